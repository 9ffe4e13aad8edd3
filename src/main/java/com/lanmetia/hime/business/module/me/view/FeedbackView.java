package com.lanmetia.hime.business.module.me.view;

/**
 * Result callbacks: setupContainers on success, onFeedbackFailed on failure.
 */
public interface FeedbackView {
    void setupContainers();

    void onFeedbackFailed();
}
