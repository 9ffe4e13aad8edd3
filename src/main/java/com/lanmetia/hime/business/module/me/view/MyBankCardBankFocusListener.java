/*
 * Focus listener for the bank name field. It marks the keyboard as watched, collapses the pickers
 * and puts the cursor at the end of the text.
 */
package com.lanmetia.hime.business.module.me.view;

import android.view.View;

class MyBankCardBankFocusListener implements View.OnFocusChangeListener {
    final MyBankCardActivity activity;

    MyBankCardBankFocusListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on both gaining and losing focus, since hasFocus is never checked.
        activity.watchKeyboard = true;
        activity.hidePickers();//隐藏菜单
        // The position comes from the trimmed text, so trailing spaces fall after the cursor; for
        // "abc  " the cursor lands at 3.
        activity.bankInput.setSelection(activity.bankInput.getText().toString().trim().length());
    }
}
