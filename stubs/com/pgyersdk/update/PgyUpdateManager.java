package com.pgyersdk.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pgyersdk.update.javabean.AppBean;

import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the app distribution service, which is not rebuilt. Like an app store's, it
 * answers "no update" unless a test's own call to publish() has put a newer version there.
 * downLoadApk really downloads into the cache folder; installApk starts the system's install
 * intent. The application context comes from xUtils, which the app initialises.
 */
public class PgyUpdateManager {
    private static AppBean published;
    private static Builder registered;

    /** For tests only: the newer version that the next checks find; null: none. */
    public static void publish(AppBean newer) {
        published = newer;
    }

    public static void unRegister() {
        registered = null;
    }

    public static void downLoadApk(final String url) {
        final Builder builder = registered;
        final File file = new File(x.app().getCacheDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    // In this stub, progress is never reported to onProgressUpdate, whereas the
                    // SDK reports download progress through it.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    ok = true;
                } catch (Exception e) {
                    file.delete();
                    ok = false;
                }
                final boolean successful = ok;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (builder == null || builder != registered || builder.downloadFileListener == null) {
                            return;
                        }
                        if (successful) {
                            builder.downloadFileListener.downloadSuccessful(Uri.fromFile(file));
                        } else {
                            builder.downloadFileListener.downloadFailed();
                        }
                    }
                });
            }
        }).start();
    }

    public static void installApk(Uri uri) {
        x.app().startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class Builder {
        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadFileListener;

        /**
         * In this stub, setForced, setUserCanRetry and setDeleteHistroyApk ignore their arguments,
         * unlike the SDK, which applies them.
         */
        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistoryApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            updateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            downloadFileListener = listener;
            return this;
        }

        /** Checks for an update and answers the listener on the main thread. */
        public void register() {
            registered = this;
            final AppBean newer = published;
            // No network check is made, so checkUpdateFailed is never called here, unlike the SDK,
            // which calls it when a check fails.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (newer == null) {
                        updateManagerListener.onNoUpdateAvailable();
                    } else {
                        updateManagerListener.onUpdateAvailable(newer);
                    }
                }
            });
        }
    }
}
