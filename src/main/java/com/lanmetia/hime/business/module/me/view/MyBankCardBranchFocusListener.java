/*
 * Focus listener for the branch field, the same as the bank field's listener but acting on
 * branchInput.
 */
package com.lanmetia.hime.business.module.me.view;

import android.view.View;

/**
 * 第三个输入框获得焦点事件
 */
class MyBankCardBranchFocusListener implements View.OnFocusChangeListener {
    final MyBankCardActivity activity;

    MyBankCardBranchFocusListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on focus gain and loss alike; cursor goes to the end of the trimmed text.
        activity.watchKeyboard = true;
        activity.hidePickers();
        activity.branchInput.setSelection(activity.branchInput.getText().toString().trim().length());
    }
}
