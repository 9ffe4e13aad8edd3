/*
 * Contract between AreaLoader and a screen that needs the area list. AreaLoader calls onStart
 * right away inside its load method, then exactly one of onSuccess or onError on a later pass of
 * the main loop.
 */
package com.lanmetia.hime.business.api.loader;

/**
 * Receives the province and city list as the JSON text of the app's area file.
 */
public interface AreaLoadCallback {
    void onStart();

    void onSuccess(String response);

    void onError(Throwable throwable);
}
