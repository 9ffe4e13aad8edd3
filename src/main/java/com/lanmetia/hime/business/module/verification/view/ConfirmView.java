/*
 * Screen callbacks for showing a message and for a successful order confirmation.
 */
package com.lanmetia.hime.business.module.verification.view;

public interface ConfirmView {
    void showToast(String msg);

    void onConfirmSuccess();
}
