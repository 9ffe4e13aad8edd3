package com.lanmetia.hime.business.module.me.view;

/**
 * Result callbacks: onFeedbackSuccess on success, onFeedbackFailed on failure.
 */
public interface FeedbackView {
    void onFeedbackSuccess();

    void onFeedbackFailed();
}
