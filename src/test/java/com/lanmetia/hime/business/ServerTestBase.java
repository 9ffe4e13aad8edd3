/*
 * Shared base for the screen tests: JUnit starts a ShopServer on the configured port before each
 * test and calls stop after it, so tests may stop the server early themselves. waitFor and settle
 * bridge the app's asynchronous network replies and Robolectric's paused main looper by
 * alternating looper idling with short real sleeps. signIn writes the SpUtils keys a login would
 * write, and follow turns a started intent into a live activity.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanmetia.hime.business.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import shopserver.ShopServer;

/**
 * Runs each test against a fresh server stand-in on the app's configured port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /**
     * Replaced for each test; tests read and change its state to set up or inspect server data.
     */
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(ShopServer.configuredPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, letting network replies arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms looper time plus 20 ms real sleep, which is about 2 s of
        // real waiting and 5 s of looper time. The condition is checked before each round, so a
        // condition already met costs no rounds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so the test fails only if the last round still missed.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Lets pending replies arrive when nothing visible marks them. */
    protected static void settle() throws InterruptedException {
        // Always runs ten rounds, 500 ms of looper time, whatever arrives.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Stores a session as a sign-in would, with a token the server issued. */
    protected void signIn(String account, String password) throws Exception {
        // The JSON is built by concatenation, so account and password are placed in it unescaped.
        // The password is encoded with the app's PasswordEncoder before it is sent.
        String body = "{\"jsonrpc\":\"2.0\",\"params\":[{\"account\":\"" + account + "\",\"password\":\""
                + com.lanmetia.hime.business.util.PasswordEncoder.encode(password) + "\"}]}";
        Request request = new Request.Builder().url("http://localhost:" + ShopServer.configuredPort() + "/shopapi/login")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            com.google.gson.JsonObject result = com.google.gson.JsonParser.parseString(response.body().string())
                    .getAsJsonObject().getAsJsonObject("result");
            // Keys and value types match what the tests read back, including CropStatus stored as
            // an int.
            SpUtils.putValue("UserToken", result.get("token").getAsString());
            SpUtils.putValue("CorpName", result.get("corp").getAsString());
            SpUtils.putValue("CropStatus", result.get("status").getAsInt());
            SpUtils.putValue("CorpCreateTime", result.get("create_time").getAsString());
        }
    }

    /** Builds the activity that the given one started last. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails unless some intent was started and it names exactly the given class.
        assertTrue("no " + type.getSimpleName() + " started", next != null
                && type.getName().equals(next.getComponent().getClassName()));
        // The intent is handed to the new activity so that its extras are available there.
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
