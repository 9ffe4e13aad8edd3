/*
 * Boots the app the way a launcher would and follows its screens until 30 rounds pass without a
 * new one. It then prints the last screen's visible texts and saves a PNG of it. Each round idles
 * the looper and sleeps so that network replies and timed navigation fire; open builds each
 * started intent into an activity, and collect walks the view tree depth-first. The server is
 * stopped in finally even if a screen fails to build.
 */
package com.lanmetia.hime.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * Starts the app in its host, Robolectric (README: the start command): the server stand-in runs,
 * the launcher activity comes from the manifest, each screen it opens is followed, and the screen
 * reached is printed and drawn to target/screen.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(ShopServer.configuredPort());
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Activity activity = open(intent);
            // quiet counts rounds with no new screen and resets whenever one opens, so the walk
            // ends only after 30 idle rounds in a row, about 3 s of looper time and 1.5 s of real
            // sleep.
            for (int quiet = 0; quiet < 30; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                Intent next = shadowOf(activity).getNextStartedActivity();
                // Intents without a component, such as a dial action, are not followed.
                if (next != null && next.getComponent() != null) {
                    activity = open(next);
                    quiet = 0;
                } else {
                    quiet++;
                }
            }
            View decor = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(decor, texts);
            System.out.println("Screen: " + activity.getClass().getName());
            System.out.println("Texts: " + texts);
            // The decor view was laid out for the configured 360x640 dp at xhdpi, so the bitmap is
            // about 720x1280 pixels, and native graphics mode makes the draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect. The file path is
                // relative to the working directory, so target must exist there.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png");
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so only explicit intents can be
        // opened here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and everything under them are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // When the text is empty the hint is added instead, in brackets, so empty fields still
            // show what they ask for; a view with neither adds nothing.
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
