package com.lanmetia.hime.business.module.me.view;

import android.view.View;

/**
 * 第一个输入框获得焦点事件
 */
class MyBankCardFocusListener implements View.OnFocusChangeListener {
    final MyBankCardActivity activity;

    MyBankCardFocusListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus clears pickerOpen; losing it sets pickerOpen and closes the keyboard.
        if (hasFocus) {//获取焦点 隐藏选择器
            activity.pickerOpen = false;
            activity.hidePickers();
            // Cursor goes to the trimmed length, so for "ab  " it lands at 2.
            activity.nameInput.setSelection(activity.nameInput.getText().toString().trim().length());
        } else {
            activity.pickerOpen = true;
            MyBankCardActivity.hideKeyboard(activity, v);
            activity.onKeyboardChanged();
        }
    }
}
