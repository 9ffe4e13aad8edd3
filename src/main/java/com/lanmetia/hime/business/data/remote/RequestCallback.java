/*
 * Listener that ApiFactory drives for each request. The tag passed back lets one listener tell
 * apart several requests it started.
 */
package com.lanmetia.hime.business.data.remote;

/**
 * Outcome of one request, always on the main thread: onStart before sending, then onSuccess with the
 * reply text or onFailure, then onComplete. The tag is the one given to ApiFactory.
 */
public interface RequestCallback {
    void onStart();

    void onSuccess(Object data, String tag);

    void onFailure(Throwable t, String tag);

    void onError(Throwable t, String tag);

    void onComplete();
}
