/*
 * Runs one GET against the API host, on a new thread for each call. It passes a 200 body to the
 * subclass's parse and posts the outcome to the main looper, so the listener's callbacks run on
 * the main thread. Subclasses supply the path and keep the parsed result in their own fields,
 * which the caller reads in onSuccess. Three cases become an error message: a non-200 status, an
 * exception thrown before a status arrived, and an exception thrown after it.
 */
package top.onehundred.gundamwiki.api;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import top.onehundred.android.oneapi.APIListener;
import top.onehundred.gundamwiki.common.Constants;

/**
 * Requests API_HOSTNAME + getPath() off the main thread, hands the body to parse and reports to
 * the listener on the main thread.
 */
public abstract class BaseAPI {

    protected abstract String getPath();

    /** Reads the fields of the API from the JSON body; throws on bad JSON. */
    protected abstract void parse(String json);

    public void get(final APIListener listener) {
        // Created on the calling thread but bound to the main looper, so the callbacks land on the
        // main thread whichever thread calls get.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // -1 stays only if the exception comes before getResponseCode returns, which lets
                // the catch tell a connection failure from a failure while reading or parsing. For
                // example, a 200 with bad JSON reports code 200 and the data-error prefix.
                int code = -1;
                String msg;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(Constants.API_HOSTNAME + getPath()).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        msg = "服务器错误：" + code;
                    } else {
                        parse(read(connection.getInputStream()));
                        // A null msg is the success signal that the posted runnable checks.
                        msg = null;
                    }
                } catch (Exception e) {
                    msg = (code == -1 ? "网络连接失败：" : "数据错误：") + e.getMessage();
                }
                // Copied into final locals so the anonymous runnable can capture them.
                final int errorCode = code;
                final String errorMsg = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (errorMsg == null) {
                            listener.onSuccess();
                        } else {
                            listener.onError(errorCode, errorMsg);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decodes the body as UTF-8 only once every byte is in, so a multibyte character split
        // across two reads stays whole.
        return out.toString("UTF-8");
    }
}
