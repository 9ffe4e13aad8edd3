package com.lanmetia.hime.business.module.me.view;

import android.view.ViewTreeObserver;

class BankCardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MyBankCardActivity activity;
    BankCardLayoutListener(MyBankCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        // Forwards every layout pass; onKeyboardChanged returns early unless watchKeyboard is set.
        activity.onKeyboardChanged();
    }
}
