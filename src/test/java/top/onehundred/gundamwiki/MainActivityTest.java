/*
 * Drives MainActivity under Robolectric against the inherited test server. A launch fills the list
 * in fl_content with three series. A server stopped before launch yields a toast starting with the
 * network-failure text. A recreate after the server stops still shows the three rows loaded
 * before.
 */
package top.onehundred.gundamwiki;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    @Test
    public void launchShowsTheSeriesFromTheServer() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The load is asynchronous, so waitFor polls until the list holds three rows before the
        // titles are compared.
        waitFor(() -> rows(findList(activity.findViewById(R.id.fl_content))).size() == 3);
        assertEquals(Arrays.asList("机动战士高达", "机动战士高达SEED", "机动战士高达00"),
                rows(findList(activity.findViewById(R.id.fl_content))));
    }

    @Test
    public void launchWithTheServerDownShowsTheError() {
        // The server is stopped before the activity starts, so its very first request fails.
        server.stop();
        Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络连接失败"));
    }

    @Test
    public void recreatedListKeepsTheSeriesWhenTheServerIsDown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> rows(findList(controller.get().findViewById(R.id.fl_content))).size() == 3);
        server.stop();
        // With the server stopped, the three rows counted after recreate cannot come from a new
        // request.
        controller.recreate();
        // Waiting for the failure toast makes sure the failed reload has finished before the rows
        // are counted.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(3, rows(findList(controller.get().findViewById(R.id.fl_content))).size());
    }
}
