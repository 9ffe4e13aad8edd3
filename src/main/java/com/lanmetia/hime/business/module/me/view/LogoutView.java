/*
 * Callback interface that MeFragment implements and hands to LogoutPresenter.
 */
package com.lanmetia.hime.business.module.me.view;

/**
 * Callbacks for the logout request's outcome.
 */
public interface LogoutView {
    void onLogoutSuccess();
    void onLogoutFailed();
}
