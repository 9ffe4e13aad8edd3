/*
 * Routes a click on the dialog's confirm button to the builder's positive DialogInterface
 * listener, passing the dialog and BUTTON_POSITIVE; the listener is read from the builder when
 * clicked.
 */
package com.lanmetia.hime.business.weight;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final NormalDialog.NormalDialogBuilder builder;

    final NormalDialog dialog;

    PositiveClickListener(NormalDialog.NormalDialogBuilder normalDialogBuilder, NormalDialog normalDialog) {
        this.builder = normalDialogBuilder;
        this.dialog = normalDialog;
    }
    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
