package com.lanmetia.hime.business.module.login.view;

public interface LoginView {
    void setupContainers();
    void showError(String msg);
    void showLoading();
}
