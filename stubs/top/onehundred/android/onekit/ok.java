package top.onehundred.android.onekit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.format.Formatter;
import android.widget.Toast;

import java.io.File;

/**
 * Stand-in for the maker's onekit library, which is not served: the dialog, cache and string kits
 * that the app calls, on Android's own dialogs, toasts and files.
 */
public class ok {
    private static Context context;
    private static ProgressDialog progressDialog;

    public static void init(Context context) {
        ok.context = context.getApplicationContext();
    }

    public static DialogKit dialogKit(Context context) {
        return new DialogKit(context);
    }

    public static CacheKit cacheKit() {
        return new CacheKit();
    }

    public static StringKit stringKit() {
        return new StringKit();
    }

    public static class DialogKit {
        private final Context context;

        DialogKit(Context context) {
            this.context = context;
        }

        public void showProgressDialog(String title, String message, boolean cancelable) {
            dismissProgressDialog();
            progressDialog = ProgressDialog.show(context, title, message, true, cancelable);
        }

        public void dismissProgressDialog() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        public void showShortToast(String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        public void showCommitDialog(String title, String message) {
            new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton("确定", null).show();
        }
    }

    public static class CacheKit {
        public String getTotalCacheSize() {
            long size = 0;
            for (File dir : cacheDirs()) {
                size += sizeOf(dir);
            }
            return Formatter.formatFileSize(context, size);
        }

        public void clearAllCache() {
            for (File dir : cacheDirs()) {
                File[] children = dir.listFiles();
                for (int i = 0; children != null && i < children.length; i++) {
                    delete(children[i]);
                }
            }
        }

        private File[] cacheDirs() {
            File external = context.getExternalCacheDir();
            return external == null ? new File[]{context.getCacheDir()}
                    : new File[]{context.getCacheDir(), external};
        }

        private static long sizeOf(File file) {
            File[] children = file.listFiles();
            if (children == null) {
                return file.length();
            }
            long size = 0;
            for (File child : children) {
                size += sizeOf(child);
            }
            return size;
        }

        private static void delete(File file) {
            File[] children = file.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                delete(children[i]);
            }
            file.delete();
        }
    }

    public static class StringKit {
        public boolean isEmpty(String s) {
            return s == null || s.trim().length() == 0;
        }
    }
}
