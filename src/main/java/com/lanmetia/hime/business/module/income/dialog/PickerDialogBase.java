/*
 * Base dialog for both pickers that holds the BundleCallback receiving the chosen date.
 * setCallback must be called before the user picks, since the subclasses call callback directly.
 */
package com.lanmetia.hime.business.module.income.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;

import com.lanmetia.hime.business.module.income.week.BundleCallback;

public class PickerDialogBase extends AppCompatDialog{
    protected BundleCallback callback;
    public PickerDialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCallback(BundleCallback callback) {
        this.callback = callback;
    }
}
