/*
 * Click listener that closes the bank card screen's pickers and soft keyboard through the
 * activity's own methods.
 */
package com.lanmetia.hime.business.module.me.view;

import android.view.View;

class MyBankCardBackgroundClickListener implements View.OnClickListener {
    final MyBankCardActivity activity;

    MyBankCardBackgroundClickListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {//隐藏键盘和弹出框
        // Only hides pickers and the keyboard; nothing is sent from this listener.
        activity.hidePickers();
        activity.hideInputMethod();
    }
}
