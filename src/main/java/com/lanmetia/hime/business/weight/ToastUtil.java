/*
 * Shows short toasts with the application instance as context, so callers need no Activity;
 * showToast is just another name for show.
 */
package com.lanmetia.hime.business.weight;

import android.widget.Toast;

import com.lanmetia.hime.business.base.BaseApplication;

/**
 * Short toasts through the application, so they outlive the screen that shows them.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
