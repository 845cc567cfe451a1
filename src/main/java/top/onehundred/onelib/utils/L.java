/*
 * Thin logging wrappers that tag each debug and error message with the same TAG constant.
 */
package top.onehundred.onelib.utils;

import android.util.Log;

public class L {
    public static final String TAG = "stuaa";

    public static void d(String msg){
        Log.d(TAG, msg);
    }

    public static void e(String msg){
        Log.e(TAG, msg);
    }
}
