/*
 * Covers the change-password and feedback screens, reached from the Me tab through follow. The
 * password test checks the length and match errors, then that a fresh login refuses the old
 * password and accepts the new one. The feedback tests check blank input, a sent message recorded
 * in the server state, and a failure toast when the server is stopped. type and text are lookups
 * used on both screens.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.lanmetia.hime.business.module.login.view.LoginActivity;
import com.lanmetia.hime.business.module.main.view.MainActivity;
import com.lanmetia.hime.business.module.me.view.ChangePasswordActivity;
import com.lanmetia.hime.business.module.me.view.FeedbackActivity;
import com.lanmetia.hime.business.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class PasswordFeedbackTest extends ServerTestBase {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void changePasswordThenSignInWithNewOne() throws Exception {
        MainActivity main = MeTest.openMeTab(this, "shop01", "shop1234");
        main.findViewById(R.id.me_change_pwd_tv).performClick();
        ChangePasswordActivity pwd = follow(main, ChangePasswordActivity.class);
        type(pwd, R.id.edit_pwd_one, "abc12");
        pwd.findViewById(R.id.tv_confrim).performClick();
        // A five-character password is rejected before the second field is looked at.
        assertEquals(pwd.getString(R.string.pwd_shot), text(pwd, R.id.tv_pwd_error));
        type(pwd, R.id.edit_pwd_one, "newpass88");
        type(pwd, R.id.edit_pwd_two, "newpass89");
        pwd.findViewById(R.id.tv_confrim).performClick();
        assertEquals(pwd.getString(R.string.pwd_isnot_eques), text(pwd, R.id.tv_pwd_error));
        type(pwd, R.id.edit_pwd_two, "newpass88");
        pwd.findViewById(R.id.tv_confrim).performClick();
        waitFor(pwd::isFinishing);
        assertEquals(pwd.getString(R.string.change_pwd_ok), ShadowToast.getTextOfLatestToast());
        // A successful change also finishes the main screen and starts login from it, which is why
        // the login screen is followed from main.
        assertTrue(main.isFinishing());
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.login_username_et, "shop01");
        type(login, R.id.login_pwd_et, "shop1234");
        login.findViewById(R.id.login_btn).performClick();
        // The old password now fails at the server, which shows the change reached it.
        waitFor(() -> text(login, R.id.login_error_refer_tv).equals("账号或密码错误"));
        type(login, R.id.login_pwd_et, "newpass88");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackSentClosesEmptyToasts() throws Exception {
        MainActivity main = MeTest.openMeTab(this, "shop01", "shop1234");
        main.findViewById(R.id.me_feedback_tv).performClick();
        FeedbackActivity fb = follow(main, FeedbackActivity.class);
        // Whitespace alone counts as empty: a toast appears and nothing is sent.
        type(fb, R.id.et_sugesion, "   ");
        fb.findViewById(R.id.rl_right_text).performClick();
        assertEquals(fb.getString(R.string.input_sugesion), ShadowToast.getTextOfLatestToast());
        type(fb, R.id.et_sugesion, "希望增加导出功能");
        fb.findViewById(R.id.rl_right_text).performClick();
        waitFor(fb::isFinishing);
        assertEquals(fb.getString(R.string.feedback_ok), ShadowToast.getTextOfLatestToast());
        // The server holds only the second message in account 0's feedback list, so the blank
        // input never reached it.
        assertEquals("[希望增加导出功能]", server.state.accounts.get(0).feedback.toString());
    }

    @Test
    public void feedbackFailureToasts() throws Exception {
        signIn("shop01", "shop1234");
        // Built directly rather than through main, so only the stored token ties this screen to
        // the session.
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        server.stop();
        type(fb, R.id.et_sugesion, "你好");
        fb.findViewById(R.id.rl_right_text).performClick();
        waitFor(() -> fb.getString(R.string.feedback_error).equals(ShadowToast.getTextOfLatestToast()));
        // A failed send keeps the screen open.
        assertFalse(fb.isFinishing());
    }
}
