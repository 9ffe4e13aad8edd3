/*
 * Handles a dialog button click by dismissing the dialog and then finishing the owning
 * MyBankCardActivity. The `which` argument is ignored, so any button bound to this listener closes
 * the page.
 */
package com.lanmetia.hime.business.module.me.view;

import android.content.DialogInterface;

/**
 * 对话框点击事件：关闭对话框并结束页面
 */
class MyBankCardCancelDialogListener implements DialogInterface.OnClickListener {
    final MyBankCardActivity activity;

    MyBankCardCancelDialogListener(MyBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
