/*
 * Exercises the login screen against the server that ServerTestBase starts: local input checks,
 * the server's refusal, a network failure once the server is stopped, a successful sign-in that
 * stores the session in SpUtils, and the forgot-password dialog. The attempt helper fills both
 * fields, taps the button and returns the error view, which each test then reads. Every test
 * shares the one activity held in the login field.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmetia.hime.business.module.login.view.LoginActivity;
import com.lanmetia.hime.business.module.main.view.MainActivity;
import com.lanmetia.hime.business.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class LoginTest extends ServerTestBase {

    /**
     * Each test sets this before it calls attempt, and attempt dereferences it.
     */
    private LoginActivity login;

    private TextView attempt(String account, String password) {
        ((EditText) login.findViewById(R.id.login_username_et)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login.findViewById(R.id.login_error_refer_tv);
    }

    @Test
    public void badInputShowsItsMessageForTwoSeconds() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each attempt overwrites the earlier message, so every check reads only the text its own
        // attempt set. The account is checked first, so an empty account is reported even when the
        // password is valid.
        assertEquals("账号不能为空", attempt("", "shop1234").getText().toString());
        assertEquals("密码不能为空", attempt("shop01", "").getText().toString());
        assertEquals("请输入正确格式账号", attempt("shop<01", "shop1234").getText().toString());
        assertEquals("请输入正确格式账号", attempt("shop01", "密码shop1234").getText().toString());
        assertEquals("请输入6-16位正确格式密码", attempt("shop01", "shop1234shop1234x").getText().toString());
        // The error clears itself after two seconds: it is still shown at 1900 ms and is empty
        // after 100 ms more.
        TextView error = attempt("shop01", "shop1");
        assertEquals("请输入6-16位正确格式密码", error.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals("请输入6-16位正确格式密码", error.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("", error.getText().toString());
    }

    @Test
    public void serverRefusalAndNetworkErrorAreShown() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView error = attempt("shop01", "shop12");
        waitFor(() -> "账号或密码错误".equals(error.getText().toString()));
        // Lets the refusal message's clearing delay run out first, so a pending clear from the
        // first attempt is not still queued while waitFor polls for the network message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.stop();
        attempt("shop01", "shop1234");
        waitFor(() -> "网络异常".equals(error.getText().toString()));
        // A failed request stores no token.
        assertEquals("", SpUtils.getString("UserToken"));
    }

    @Test
    public void goodPairStoresSessionAndOpensMain() throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        attempt("shop02", "shop5678");
        // The activity finishes only once the reply has arrived, so the stored values are read
        // only after that point.
        waitFor(login::isFinishing);
        assertFalse(SpUtils.getString("UserToken").isEmpty());
        assertEquals("云上茶舍", SpUtils.getString("CorpName"));
        assertEquals(2, SpUtils.getInt("CropStatus"));
        assertEquals("1706760000", SpUtils.getString("CorpCreateTime"));
        follow(login, MainActivity.class);
    }

    @Test
    public void forgotPasswordDialsOrCloses() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgetpwd_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.login_update_pwd_cancel_tv).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without starting anything, while the confirm button starts a
        // dial intent carrying the number asserted below.
        assertNull(shadowOf(login).getNextStartedActivity());
        login.findViewById(R.id.login_forgetpwd_tv).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.login_update_pwd_sure_tv).performClick();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
    }
}
