package com.lanmetia.hime.business.module.me.view;

/**
 * Result callbacks: setupContainers on success, onChangeFailed on failure.
 */
public interface PasswordChangeView {
    void setupContainers();
    void onChangeFailed();
}
