/*
 * Checks the app's uncaught-exception handler. A crash on a new thread must leave exactly one log
 * file under files/crash that names the exception, and must reach the earlier default handler
 * exactly once with the same Throwable. The recording handler is set in @BeforeClass, before
 * Robolectric creates the application that installs the app's own handler, and the old default is
 * restored after the class.
 */
package com.lanmetia.hime.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The crash handler is the one the app installs when it starts: the handler set here, before the
 * app is created, is the one it must hand the crash on to.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {
    /**
     * Static because the recording handler is a static lambda, set before any test instance
     * exists.
     */
    private static final List<Throwable> handedOn = new ArrayList<>();
    private static Thread.UncaughtExceptionHandler original;

    @BeforeClass
    public static void recordHandedOn() {
        original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
    }

    @AfterClass
    public static void restore() {
        // The default handler is JVM-wide, so it is put back for the test classes that run later.
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void crashIsLoggedThenHandedOn() throws Exception {
        RuntimeException crash = new IllegalStateException("boom in test");
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        // The default handler runs on the crashing thread before that thread dies, and join
        // returns only after it has died, so the log and the record exist when the asserts run.
        thread.join();
        Context app = RuntimeEnvironment.getApplication();
        File[] logs = new File(app.getFilesDir(), "crash").listFiles();
        assertEquals(1, logs.length);
        assertTrue(Files.readString(logs[0].toPath()).contains("IllegalStateException: boom in test"));
        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));
    }
}
