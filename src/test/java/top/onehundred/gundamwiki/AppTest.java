package top.onehundred.gundamwiki;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import top.onehundred.gundamwiki.common.Constants;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in on the port that the build points API_HOSTNAME at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        // Uses the port of API_HOSTNAME, so the app's requests reach this server.
        server.start(URI.create(Constants.API_HOSTNAME).getPort());
    }

    /**
     * Libraries keep state for the process, which here outlives the test: xUtils' application,
     * and Glide's loads, which a new main looper would never answer.
     */
    @After
    public void stopServerAndLibraries() throws Exception {
        server.stop();
        // tearDown is not public, so reflection is needed to call it.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        // Clears xUtils' application, so the next test's application can set it again.
        app.set(null, null);
    }

    /** Runs the main looper, where the background requests answer, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds at most before the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs what is queued on the main looper, including the answers that BaseAPI posts
            // there.
            shadowOf(getMainLooper()).idle();
            try {
                // Gives the request threads time to finish between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The first RecyclerView under root, or null. */
    public static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        // Depth-first, so the first list in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the rows that the list shows. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only attached children, so this is the rows on screen and not the whole adapter. A null
        // list gives no rows.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
