/*
 * Sets a view's visibility; the bank card screen uses it for its pickers.
 */
package com.lanmetia.hime.business.util;

import android.view.View;

/**
 * Shows and hides the bank card screen's pickers.
 */
public class KeyboardUtil {

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hideView(View view) {
        // Uses GONE rather than INVISIBLE, so the hidden picker frees its layout space.
        view.setVisibility(View.GONE);
    }
}
