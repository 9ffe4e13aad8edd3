/*
 * Empties LoginActivity's error text when run; showError posts it on that same view with a 2 s
 * delay.
 */
package com.lanmetia.hime.business.module.login.view;

class ClearErrorTask implements Runnable {

    final LoginActivity activity;

    ClearErrorTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.errorText.setText("");
    }
}
