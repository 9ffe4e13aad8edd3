// Stand-in for the analytics SDK, written for this project: does nothing and sends nothing.
package com.b.a;

import android.content.Context;

public class b_2 {
    public enum a_2 {E_UM_NORMAL}

    public static void b(boolean debug) {
    }

    public static void a(Context context, a_2 type) {
    }

    public static void a(boolean enabled) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void a(String page) {
    }

    public static void b(String page) {
    }
}
