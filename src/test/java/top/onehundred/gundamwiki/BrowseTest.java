/*
 * Walks the app from the launcher list through a series and its suits to a suit's detail and the
 * image screen. Each step taps a row, takes the intent the previous activity sent from
 * Robolectric's shadow and asserts its target class. It then builds that activity from the same
 * intent, so the extras travel as they do in the app. waitFor pumps the main looper while the
 * background requests answer, and markdown waits for the last HTML loaded into the markdown view.
 */
package top.onehundred.gundamwiki;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import br.tiagohm.markdownview.MarkdownView;
import top.onehundred.gundamwiki.common.activity.ImageActivity;
import top.onehundred.gundamwiki.ms.MobileSuitDetailActivity;
import top.onehundred.gundamwiki.ws.WorkSeriesDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Series → suits → detail → image, each screen started from the intent that the one before sent.
 */
public class BrowseTest extends AppTest {

    /** Taps the row at position of the list under root, and builds the screen that it asks for. */
    static <T extends Activity> ActivityController<T> tapRow(Activity from, View root, int position, Class<T> expected) {
        // Rows appear only after the request answers, so this waits until the row at position
        // exists.
        waitFor(() -> rows(findList(root)).size() > position);
        // getChildAt counts only attached views, so position has to be among the rows laid out.
        findList(root).getChildAt(position).performClick();
        return started(from, expected);
    }

    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Returned without being created, so callers can drive the lifecycle themselves, such as
        // setup, recreate or destroy.
        return Robolectric.buildActivity(expected, intent);
    }

    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return started(from, expected).setup().get();
    }

    static ActivityController<WorkSeriesDetailActivity> seriesScreen(int position) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        return tapRow(main, main.findViewById(R.id.fl_content), position, WorkSeriesDetailActivity.class);
    }

    static WorkSeriesDetailActivity openSeries(int position) {
        return seriesScreen(position).setup().get();
    }

    static MobileSuitDetailActivity openSuit(int series, int suit) {
        WorkSeriesDetailActivity detail = openSeries(series);
        // findList returns the first RecyclerView under the pager, which the test expects to be
        // the suits list.
        return tapRow(detail, detail.findViewById(R.id.viewPager), suit, MobileSuitDetailActivity.class).setup().get();
    }

    static String markdown(Activity activity) {
        MarkdownView view = (MarkdownView) activity.findViewById(R.id.markdown_view);
        // Loading is asynchronous, so this waits until the shadow records a loadDataWithBaseURL
        // call.
        waitFor(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void seriesOpensTitledWithTabsOnTheSuits() {
        WorkSeriesDetailActivity detail = openSeries(1);
        assertEquals("机动战士高达SEED", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.tabLayout);
        assertEquals("故事介绍", tabs.getTabAt(0).getText());
        assertEquals("机体", tabs.getTabAt(1).getText());
        // The second tab, the suits, is the one selected when the screen opens.
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void storyTabRendersTheIntroFromMarkdown() {
        String html = markdown(openSeries(1));
        assertTrue(html, html.contains("<h1>机动战士高达SEED</h1>") && html.contains("<strong>自然人</strong>"));
    }

    @Test
    public void suitsTabListsThatSeriesSuitsOnly() {
        WorkSeriesDetailActivity detail = openSeries(2);
        View page = detail.findViewById(R.id.viewPager);
        waitFor(() -> !rows(findList(page)).isEmpty());
        // Series 2 lists exactly these two suits in this order; no suit of another series may
        // appear.
        assertEquals(Arrays.asList("能天使高达", "00高达"), rows(findList(page)));
    }

    @Test
    public void seriesRecreatedAfterRotationStillLoadsItsIntroAndSuits() {
        ActivityController<WorkSeriesDetailActivity> controller = seriesScreen(2).setup();
        markdown(controller.get());
        // recreate destroys the activity and builds a new one, as a rotation does; the intro and
        // suits must load again into the new instance.
        controller.recreate();
        assertTrue(markdown(controller.get()).contains("<h1>机动战士高达00</h1>"));
        View page = controller.get().findViewById(R.id.viewPager);
        waitFor(() -> !rows(findList(page)).isEmpty());
        assertEquals(Arrays.asList("能天使高达", "00高达"), rows(findList(page)));
    }

    @Test
    public void leavingASeriesBeforeItsIntroArrives() {
        // Destroys the first series screen right after setup, before its intro can arrive; the
        // next series screen must still show its own intro.
        seriesScreen(0).setup().pause().stop().destroy();
        assertTrue(markdown(openSeries(1)).contains("<h1>机动战士高达SEED</h1>"));
    }

    @Test
    public void suitShowsNamesImageAndIntro() {
        MobileSuitDetailActivity suit = openSuit(1, 0);
        assertEquals("GAT-X105 Strike Gundam", ((TextView) suit.findViewById(R.id.tv_model)).getText().toString());
        assertEquals("强袭高达", ((TextView) suit.findViewById(R.id.tv_name_cn)).getText().toString());
        assertEquals("ストライクガンダム", ((TextView) suit.findViewById(R.id.tv_name_jp)).getText().toString());
        // The image loads asynchronously, so this waits for a drawable before reading the intro.
        waitFor(() -> ((ImageView) suit.findViewById(R.id.iv_image)).getDrawable() != null);
        String html = markdown(suit);
        assertTrue(html, html.contains("<strong>背包</strong>") && html.contains("font-family"));
    }

    @Test
    public void suitWithAnEmptyIntroHidesIt() {
        MobileSuitDetailActivity suit = openSuit(2, 0);
        // An empty intro hides the markdown view instead of rendering it.
        waitFor(() -> suit.findViewById(R.id.markdown_view).getVisibility() == View.GONE);
    }

    @Test
    public void imageOpensTheImageScreenWithTheNames() {
        MobileSuitDetailActivity suit = openSuit(0, 1);
        // Waiting for the intro means the suit's data has arrived before the image is tapped.
        markdown(suit);
        suit.findViewById(R.id.iv_image).performClick();
        // Builds and sets up the image screen from the intent that the tap sent.
        ImageActivity image = next(suit, ImageActivity.class);
        assertEquals("夏亚专用扎古II", ((TextView) image.findViewById(R.id.tv_name_cn)).getText().toString());
        assertEquals("MS-06S Char's Zaku II", ((TextView) image.findViewById(R.id.tv_name_en)).getText().toString());
    }
}
