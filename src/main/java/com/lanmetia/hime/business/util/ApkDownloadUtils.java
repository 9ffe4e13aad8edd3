/*
 * Starts the system download of an update package and returns right away; the DownloadManager does
 * the transfer in the background.
 */
package com.lanmetia.hime.business.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Hands the new version's APK to the system DownloadManager.
 */
public class ApkDownloadUtils {

    /**
     * Returns the DownloadManager id of the queued download, which the caller needs to query or
     * cancel it later.
     */
    public static long download(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("HiMe");
        request.setMimeType("application/vnd.android.package-archive");
        // The notification shows while the download runs and stays after it finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file always goes to the app's external Downloads folder as update.apk, so every
        // update uses the same name.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }
}
