package com.lanmetia.hime.business.module.me.view;

/**
 * Result callbacks: onChangeSuccess on success, onChangeFailed on failure.
 */
public interface PasswordChangeView {
    void onChangeSuccess();
    void onChangeFailed();
}
