/*
 * Keeps at most one loading dialog in a static field. showLoading closes any previous dialog
 * before showing a new one, and dismissLoading closes and forgets it, so calling either of them
 * again does no harm.
 */
package com.lanmetia.hime.business.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time; every request outcome dismisses it.
 */
public class ProgressDialogUtils {

    private static ProgressDialog dialog;

    public static void showLoading(Context context) {
        // Without this a second showLoading would leave the first dialog on screen with nothing
        // left pointing at it to close it.
        dismissLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
