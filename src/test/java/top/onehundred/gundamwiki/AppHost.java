package top.onehundred.gundamwiki;

import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/**
 * The start, not a test (surefire does not run it): starts the API stand-in on 127.0.0.1, points
 * API_HOSTNAME at it, launches the launcher in Robolectric, the app's host here, and prints what
 * the screen shows once the list has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer();
        // Port 0 lets the system pick a free port, which start returns.
        System.setProperty("api.hostname", "http://127.0.0.1:" + server.start(0));
        Result result = new JUnitCore().run(AppHost.class);
        server.stop();
        if (!result.wasSuccessful()) {
            System.err.println(result.getFailures().get(0).getTrace());
        }
        // The exit status tells a caller whether the screen loaded.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits until the list shows rows, so the printout holds the loaded list and not an empty
        // screen.
        AppTest.waitFor(() -> !AppTest.rows(AppTest.findList(activity.findViewById(R.id.fl_content))).isEmpty());
        System.out.println("[" + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle() + "]");
        for (String row : AppTest.rows(AppTest.findList(activity.findViewById(R.id.fl_content)))) {
            System.out.println("  " + row);
        }
    }
}
