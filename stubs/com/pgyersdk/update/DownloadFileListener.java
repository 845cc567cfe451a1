package com.pgyersdk.update;

import android.net.Uri;

/**
 * Part of the app distribution stand-in (see PgyUpdateManager): how a download went.
 */
public interface DownloadFileListener {
    void downloadFailed();

    void downloadSuccessful(Uri uri);

    void onProgressUpdate(Integer... integers);
}
