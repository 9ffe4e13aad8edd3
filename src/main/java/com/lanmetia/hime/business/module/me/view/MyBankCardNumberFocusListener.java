/*
 * Focus listener for the card number field. It sets watchKeyboard and collapses the pickers
 * without moving the cursor.
 */
package com.lanmetia.hime.business.module.me.view;

import android.view.View;

class MyBankCardNumberFocusListener implements View.OnFocusChangeListener {
    final MyBankCardActivity activity;

    MyBankCardNumberFocusListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {//收起所有弹出框
        // Fires on both focus gain and loss, and only collapses the pickers.
        activity.watchKeyboard = true;
        activity.hidePickers();
    }
}
