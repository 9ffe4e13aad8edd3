package com.lanmetia.hime.business.module.me.view;

import android.view.View;

class MyBankCardSecondFieldFocusListener implements View.OnFocusChangeListener {
    final MyBankCardActivity activity;

    MyBankCardSecondFieldFocusListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on both gaining and losing focus, since hasFocus is never checked.
        activity.pickerOpen = true;//打开状态
        activity.hidePickers();//隐藏菜单
        activity.bankInput.setSelection(activity.bankInput.getText().toString().trim().length());
    }
}
