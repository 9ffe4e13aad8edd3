/*
 * Installs a process-wide handler for uncaught exceptions. It writes the thread name and stack
 * trace to a timestamped file, then passes the exception on to whatever handler was installed
 * before init.
 */
package com.lanmetia.hime.business.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Crash log: an uncaught exception is written to files/crash/crash-<time>.log in the app's
 * storage, then handed on to the handler that was installed before.
 */
public class CrashUtils {

    public static void init(Context context, String appId, boolean isDebug, boolean isUpload) {
        final File dir = new File(context.getFilesDir(), "crash");
        // The earlier handler is captured when init runs, so calling init again chains onto this
        // handler as well.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                // The folder is created at crash time, so it is recreated even if it was deleted
                // after init.
                dir.mkdirs();
                // The name has one-second resolution, and FileWriter truncates, so two crashes
                // within the same second leave only the later log.
                String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".log";
                try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)))) {
                    writer.println("thread: " + thread.getName());
                    throwable.printStackTrace(writer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If no handler existed before init, nothing runs after the log is written.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
