package com.lanmetia.hime.business.module.me.view;

/**
 * Callbacks to show and hide a progress indicator.
 */
public interface ProgressView {
    void showProgress();
    void hideProgress();
}
