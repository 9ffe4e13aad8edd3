/*
 * Focus listener for the name field, the only bank card field whose listener checks the focus
 * direction. Gaining focus clears watchKeyboard. Losing focus sets watchKeyboard, closes the
 * keyboard and tells the activity about the change.
 */
package com.lanmetia.hime.business.module.me.view;

import android.view.View;

/**
 * 第一个输入框获得焦点事件
 */
class MyBankCardNameFocusListener implements View.OnFocusChangeListener {
    final MyBankCardActivity activity;

    MyBankCardNameFocusListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus clears watchKeyboard; losing it sets watchKeyboard and closes the keyboard.
        if (hasFocus) {//获取焦点 隐藏选择器
            activity.watchKeyboard = false;
            activity.hidePickers();
            // Cursor goes to the trimmed length, so for "ab  " it lands at 2.
            activity.nameInput.setSelection(activity.nameInput.getText().toString().trim().length());
        } else {
            activity.watchKeyboard = true;
            MyBankCardActivity.hideKeyboard(activity, v);
            // Runs after hideKeyboard and after watchKeyboard is set, so the activity sees the
            // updated flag when it reacts.
            activity.onKeyboardChanged();
        }
    }
}
