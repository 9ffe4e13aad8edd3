/*
 * Loads the bundled area list once into static memory, then serves it to any number of loader
 * instances. The application must call the static load(Context) before an instance's load(), and
 * each instance needs setCallback first.
 */
package com.lanmetia.hime.business.data.local;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanmetia.hime.business.api.loader.AreaLoadCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Province and city list from assets/area.json: the application reads the file once at start, and
 * each loader hands the text to its callback on a later pass of the main loop, so the screen's
 * views exist by then and the reply comes before any server reply asked for afterwards.
 */
public class AreaLoader {

    /**
     * Shared by every loader; only the static load writes it, and it stays null if reading failed.
     */
    private static String areaJson;

    private static Throwable loadError;

    private AreaLoadCallback callback;

    /**
     * Reads the whole asset in 8 KB chunks. It decodes the text only once all bytes are collected,
     * so a multi-byte UTF-8 character split across two chunks still decodes correctly.
     */
    public static void load(Context context) {
        try (InputStream in = context.getAssets().open("area.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            areaJson = out.toString("UTF-8");
        } catch (IOException e) {
            // The error is kept rather than thrown, so a later instance load can report it through
            // onError.
            loadError = e;
        }
    }

    public void setCallback(AreaLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Calls onStart at once on the calling thread, then posts the result, so the reply always
     * arrives on a later main-loop pass even when the text is already in memory.
     */
    public void load() {
        callback.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (areaJson != null) {
                    callback.onSuccess(areaJson);
                } else {
                    // If the static load never ran, both fields are still null, and onError
                    // receives null.
                    callback.onError(loadError);
                }
            }
        });
    }
}
