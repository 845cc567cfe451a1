/*
 * Hides the soft keyboard for an activity by asking the input method manager to close input on the
 * window token of the activity's decor view.
 */
package top.onehundred.onelib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtils {
    /**
     * 隐藏软键盘
     *
     * @param activity activity
     */
    public static void closeInoutDecorView(Activity activity) {
        // peekDecorView returns null until the decor view exists, so this expects an activity
        // whose window has already been set up.
        View view = activity.getWindow().peekDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
