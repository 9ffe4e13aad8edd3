/*
 * Routes a click on the dialog's cancel button to the builder's negative DialogInterface listener,
 * passing the dialog and BUTTON_NEGATIVE; the listener is read from the builder at click time.
 */
package com.lanmetia.hime.business.weight;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

    final NormalDialog.NormalDialogBuilder builder;

    final NormalDialog dialog;

    NegativeClickListener(NormalDialog.NormalDialogBuilder normalDialogBuilder, NormalDialog normalDialog) {
        this.builder = normalDialogBuilder;
        this.dialog = normalDialog;
    }
    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
