/*
 * Chooses the screen that follows the splash. A saved non-empty UserToken, written by
 * LoginPresenter after a successful login, leads to MainActivity; otherwise the user goes to
 * LoginActivity. The splash activity then finishes, so back does not return to it.
 */
package com.lanmetia.hime.business.module.main.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanmetia.hime.business.module.login.view.LoginActivity;
import com.lanmetia.hime.business.util.SpUtils;

class LaunchHandler extends Handler {

    final LaunchActivity activity;

    LaunchHandler(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(SpUtils.getString("UserToken"))) {
            intent.setClass(activity, MainActivity.class);
        } else {
            intent.setClass(activity, LoginActivity.class);
        }

        activity.startActivity(intent);
        activity.finish();
    }

}
