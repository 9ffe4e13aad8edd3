/*
 * Shows a confirm/cancel dialog for a forgotten password and, on confirm, notifies an optional
 * listener before closing. The buttons are wired in onCreate after setContentView, because
 * findViewById only finds views once the layout is set. LoginActivity registers itself as the
 * listener and opens the dialer in onConfirm.
 */
package com.lanmetia.hime.business.module.login.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;

import com.lanmetia.hime.business.R;

public class ForgetPasswordDialog extends AppCompatDialog implements View.OnClickListener{

    private ForgetPasswordListener listener;

    public ForgetPasswordDialog(Context context) {
        super(context, R.style.FullHeightDialog);
    }

    private void bindClicks() {
        this.findViewById(R.id.login_update_pwd_sure_tv).setOnClickListener(this);
        this.findViewById(R.id.login_update_pwd_cancel_tv).setOnClickListener(this);
    }

    private void confirm() {
        // With no listener set, confirm only closes the dialog.
        if(listener != null) {
            listener.onConfirm();
        }

        // Dismiss comes after the callback, so the listener runs while the dialog is still
        // showing.
        this.dismiss();
    }

    public void setListener(ForgetPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_update_pwd_cancel_tv:
                this.dismiss();
                break;
            case R.id.login_update_pwd_sure_tv:
                confirm();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_login_update_pwd);
        bindClicks();
    }

    /**
     * Package-private, so only classes in this package, such as LoginActivity, can implement it.
     */
    interface ForgetPasswordListener {
        void onConfirm();
    }
}
