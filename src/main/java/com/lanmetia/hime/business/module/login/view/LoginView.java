/*
 * Callbacks that LoginPresenter uses to drive the login screen; LoginActivity implements them.
 */
package com.lanmetia.hime.business.module.login.view;

public interface LoginView {
    void onLoginSuccess();
    void showError(String msg);
    void showLoading();
}
