/*
 * Checks onelib utilities inside the app's test setup. They cover DataManager's beans and lists in
 * shared preferences, its database table, the image style ViewUtils adds to HTML and its loadHtml,
 * the L logger, the keyboard helper and the log line JSHook.share writes. Suit is a small
 * annotated table type used both as a shared bean and as a database row.
 */
package top.onehundred.onelib;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.util.Arrays;
import java.util.List;

import top.onehundred.gundamwiki.AppTest;
import top.onehundred.gundamwiki.MainActivity;
import top.onehundred.onelib.utils.DataManager;
import top.onehundred.onelib.utils.L;
import top.onehundred.onelib.utils.SoftKeyboardUtils;
import top.onehundred.onelib.utils.ViewUtils;
import top.onehundred.onelib.web.JSHook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UtilsTest extends AppTest {

    /**
     * A table entity whose id is not generated, so the tests choose ids and a save with an
     * existing id updates that row.
     */
    @Table(name = "suit")
    public static class Suit {
        @Column(name = "id", isId = true, autoGen = false)
        public int id;
        @Column(name = "name")
        public String name;

        /**
         * Kept public and empty so instances can be created by reflection when rows or beans are
         * read back.
         */
        public Suit() {
        }

        Suit(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Joins the names with single spaces, for example A and B give "A B"; an empty list gives an
     * empty string.
     */
    static String names(List<Suit> suits) {
        StringBuilder names = new StringBuilder();
        for (Suit suit : suits) {
            names.append(suit.name).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void sharedBeansAndListsAreSavedReadAndCleared() {
        DataManager.setSharedBean("suit", new Suit(1, "高达"));
        DataManager.setSharedList("suits", Arrays.asList(new Suit(2, "扎古"), new Suit(3, "强袭")));
        assertEquals("高达", DataManager.getSharedBean("suit", Suit.class).name);
        assertEquals("扎古 强袭", names(DataManager.getSharedList("suits", Suit.class)));
        // Stores the unparsable value "{" directly, so getSharedBean must return null rather than
        // throw.
        DataManager.getSharedPreference().edit().putString("broken", "{").commit();
        assertNull(DataManager.getSharedBean("broken", Suit.class));
        // Storing null makes the list read back empty, not null.
        DataManager.setSharedList("suits", null);
        assertTrue(DataManager.getSharedList("suits", Suit.class).isEmpty());
        DataManager.clearAllShared();
        assertNull(DataManager.getSharedBean("suit", Suit.class));
    }

    @Test
    public void databaseSavesUpdatesListsAndDeletes() {
        for (String name : new String[]{"高达", "扎古", "强袭"}) {
            // Each id is the current row count plus one, giving 1, 2 and 3 for the three names.
            assertTrue(DataManager.saveOrUpdateData(new Suit(DataManager.getDataList(Suit.class).size() + 1, name)));
        }
        // Id 1 already exists, so this replaces the first name in place instead of adding a fourth
        // row.
        assertTrue(DataManager.saveOrUpdateData(new Suit(1, "高达Mk-II")));
        assertEquals("高达Mk-II 扎古 强袭", names(DataManager.getDataList(Suit.class)));
        // Ordered by id with true and limited to 2, this returns ids 3 then 2, so true gives
        // descending order here.
        assertEquals("强袭 扎古", names(DataManager.getDataList(Suit.class, "id", true, 2)));
        assertTrue(DataManager.deleteData(Suit.class));
        assertTrue(DataManager.getDataList(Suit.class).isEmpty());
    }

    @Test
    public void imageStyleWrapsOnlyImageContentAndLoadHtmlLoadsIt() {
        // Null passes through, and HTML without an img tag is returned unchanged.
        assertNull(ViewUtils.addWrapScreenImageStyle(null));
        assertEquals("<p>高达</p>", ViewUtils.addWrapScreenImageStyle("<p>高达</p>"));
        String styled = ViewUtils.addWrapScreenImageStyle("<img src=\"a.png\">");
        // The style attribute goes into the img tag and a style block follows it; the actual
        // string is passed as the failure message.
        assertTrue(styled, styled.startsWith("<img style=\"width:100%;height:auto;\" src=\"a.png\"><style>body{"));
        WebView web = new WebView(Robolectric.setupActivity(MainActivity.class));
        ViewUtils.loadHtml(web, styled);
        // loadHtml hands the string unchanged to loadDataWithBaseURL.
        assertEquals(styled, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void logKeyboardAndJsHookWorkAsWritten() {
        L.d("debug");
        L.e("error");
        // Both calls log under L.TAG, and Robolectric captures each of them.
        assertEquals(2, ShadowLog.getLogsForTag(L.TAG).size());
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard first so that closing it has something to hide.
        keyboard.showSoftInput(activity.getWindow().getDecorView(), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        SoftKeyboardUtils.closeInoutDecorView(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        new JSHook(activity).share("app", "高达", "pic.png", "http://a");
        // share logs its four arguments comma-joined after "share:" under the JSHook tag.
        assertEquals("share:app,高达,pic.png,http://a", ShadowLog.getLogsForTag("JSHook").get(0).msg);
    }
}
