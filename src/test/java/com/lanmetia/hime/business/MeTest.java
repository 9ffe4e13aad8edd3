/*
 * Tests the Me tab: its corp name, the three entries that each start their own screen, and logout
 * with the server up and with it down. openMeTab is shared with other test classes; it signs in
 * through the given base, builds the main screen and taps the tab, settling before and after so
 * the tab content has loaded.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetia.hime.business.module.login.view.LoginActivity;
import com.lanmetia.hime.business.module.main.view.MainActivity;
import com.lanmetia.hime.business.module.me.view.ChangePasswordActivity;
import com.lanmetia.hime.business.module.me.view.FeedbackActivity;
import com.lanmetia.hime.business.module.me.view.MyBankCardActivity;
import com.lanmetia.hime.business.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MeTest extends ServerTestBase {

    /** Signs in, opens Main and switches to the Me tab. */
    static MainActivity openMeTab(ServerTestBase base, String account, String password) throws Exception {
        base.signIn(account, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((ViewGroup) main.findViewById(R.id.tab_main_bottom)).getChildAt(2).performClick();
        settle();
        return main;
    }

    @Test
    public void meTabShowsCorpAndOpensEntries() throws Exception {
        MainActivity main = openMeTab(this, "shop01", "shop1234");
        assertEquals("悦来客栈", ((TextView) main.findViewById(R.id.me_corp_name_tv)).getText().toString());
        main.findViewById(R.id.me_bankcard_tv).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // started by the click just before it.
        assertEquals(MyBankCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.me_change_pwd_tv).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.me_feedback_tv).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        MainActivity main = openMeTab(this, "shop01", "shop1234");
        main.findViewById(R.id.me_logout_tv).performClick();
        // The screen finishes only after the server replies, so waitFor polls until that happens.
        waitFor(main::isFinishing);
        assertEquals("", SpUtils.getString("UserToken"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFailureKeepsSession() throws Exception {
        MainActivity main = openMeTab(this, "shop01", "shop1234");
        String token = SpUtils.getString("UserToken");
        // With the server stopped the logout request fails: the screen stays open and the stored
        // token is unchanged.
        server.stop();
        main.findViewById(R.id.me_logout_tv).performClick();
        waitFor(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        assertEquals(token, SpUtils.getString("UserToken"));
    }
}
