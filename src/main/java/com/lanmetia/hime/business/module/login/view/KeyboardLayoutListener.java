/*
 * Infers whether the soft keyboard is open from how much shorter the login container is than the
 * root view, and hides or shows the login header when that changes. The keyboardShown flag on
 * LoginActivity makes each state change call hideHead or showHead only once, not on every layout
 * pass.
 */
package com.lanmetia.hime.business.module.login.view;

import android.util.Log;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final LoginActivity activity;

    KeyboardLayoutListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int rootViewHeight = activity.containerLayout.getRootView().getHeight();
        int viewHeight = activity.containerLayout.getHeight();
        // Example: a root of 1920 and a container of 1100 give 820, which is above 500, so the
        // header is hidden; a container of 1700 gives 220, so the header comes back. A difference
        // of 0 or less changes nothing.
        int heightDiff = rootViewHeight - viewHeight;

        Log.i("yzmhand", "height:" + heightDiff);
        if (heightDiff > 500) {
            if (!activity.keyboardShown) {
                activity.hideHead();
                activity.keyboardShown = true;
            }
        } else if (heightDiff > 0) {
            if (activity.keyboardShown) {
                activity.keyboardShown = false;
                activity.showHead();
            }
        }
    }
}
