/*
 * Wraps one private SharedPreferences file held in a static field. Values are written with apply
 * and read back with fixed defaults. Every other call throws NullPointerException until
 * initSharedPreferences has run.
 */
package com.lanmetia.hime.business.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored session values; initSharedPreferences must run first (BaseApplication does).
 */
public class SpUtils {

    private static SharedPreferences preferences;

    public static void initSharedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putValue(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getString right after it already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static void putValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * "" when nothing is stored.
     */
    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * -1 when nothing is stored, the same value logout writes.
     */
    public static int getInt(String key) {
        return preferences.getInt(key, -1);
    }
}
