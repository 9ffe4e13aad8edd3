/*
 * Delayed task that opens the soft keyboard on the feedback input. java.util.Timer runs it once,
 * on the timer's own background thread, when FeedbackActivity's 500 ms delay expires.
 */
package com.lanmetia.hime.business.module.me.view;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class FeedbackTimerTask extends TimerTask {
    private final FeedbackActivity activity;
    FeedbackTimerTask(FeedbackActivity activity){
        this.activity = activity;

    }
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.feedbackInput.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.feedbackInput, 0);
    }
}
