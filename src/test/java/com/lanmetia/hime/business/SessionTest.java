/*
 * Checks two session-wide reactions of the main screen. An invalid stored token finishes every
 * open screen and routes to login. The version check shows an update dialog only when the server
 * reports a newer version. Server data is changed through server.state between the two main
 * screens so the second one sees the change.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.lanmetia.hime.business.module.login.view.LoginActivity;
import com.lanmetia.hime.business.module.main.view.MainActivity;
import com.lanmetia.hime.business.module.main.view.UpdateDialog;
import com.lanmetia.hime.business.module.me.view.FeedbackActivity;
import com.lanmetia.hime.business.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


public class SessionTest extends ServerTestBase {

    @Test
    public void expiredTokenClosesEveryScreenAndOpensLogin() throws Exception {
        signIn("shop01", "shop1234");
        // The token is replaced after a real sign-in, so the corp fields stay set while the server
        // refuses the token.
        SpUtils.putValue("UserToken", "expired");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feedback screen, built first, must finish as well, so the expiry reaches screens
        // other than main.
        waitFor(main::isFinishing);
        assertTrue(feedback.isFinishing());
        // showedToast searches every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.change_pwd_token_timeout)));
        assertEquals("", SpUtils.getString("UserToken"));
        follow(main, LoginActivity.class);
    }

    @Test
    public void newerVersionOffersDownloadEqualOneDoesNot() throws Exception {
        signIn("shop01", "shop1234");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // With the server's initial version, no update dialog appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // The first main screen is destroyed so that only the second one reacts to the new
        // version.
        first.pause().stop().destroy();
        // version is the number compared, while version_code is the text shown in the dialog
        // title, as the assertion below shows.
        server.state.version.version = 2;
        server.state.version.version_code = "1.1";
        server.state.version.remark = "修复若干问题";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本1.1升级", ((TextView) dialog.findViewById(R.id.update_app_title)).getText().toString());
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.update_app_content)).getText().toString());
        dialog.findViewById(R.id.update_app_btn).performClick();
        // Tapping the button queues exactly one download request, for the server's download_url.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(server.state.version.download_url, shadowOf(downloads.getRequest(0)).getUri().toString());
    }
}
