/*
 * Clears MainActivity's exiting flag when the one-second back-press window ends; it runs on the
 * Timer's thread, and exiting is volatile so the main thread sees the write.
 */
package com.lanmetia.hime.business.module.main.view;

import java.util.TimerTask;

class ExitTask extends TimerTask {

    final MainActivity activity;

    ExitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exiting = false;
    }
}
