/*
 * Drives the launch screen under Robolectric's paused main looper and checks where it routes. With
 * no stored token it opens the login screen; with a token stored by signIn it opens the main
 * screen only after a delay. Delays posted by the launch screen run only when the test idles the
 * looper.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanmetia.hime.business.module.login.view.LoginActivity;
import com.lanmetia.hime.business.module.main.view.LaunchActivity;
import com.lanmetia.hime.business.module.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends ServerTestBase {

    @Test
    public void launchWithoutTokenOpensLogin() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchWithStoredTokenOpensMainAfterTwoSeconds() throws Exception {
        signIn("shop01", "shop1234");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // At 1900 ms nothing has started yet, and the next 100 ms crosses the two-second mark, so
        // a shorter or longer delay fails one of the two checks.
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        follow(launch, MainActivity.class);
    }
}
