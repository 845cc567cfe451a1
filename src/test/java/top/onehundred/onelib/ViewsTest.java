/*
 * Drives onelib views inside a host MainActivity. It covers the zooming image screen through
 * synthetic touches, FormTextView attributes, the auto-turning banner, flow layout height, the
 * editable image grid, icon fonts and SelectDialog. host can replace the content and then idles
 * the main looper so layout and posted work finish. touch builds multi-pointer MotionEvents from
 * x, y pairs. Images are loaded from a URL on the API host, so their arrival is awaited with
 * waitFor.
 */
package top.onehundred.onelib;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.xutils.common.util.DensityUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.onehundred.gundamwiki.AppTest;
import top.onehundred.gundamwiki.MainActivity;
import top.onehundred.gundamwiki.common.Constants;
import top.onehundred.onelib.activity.ImageActivity;
import top.onehundred.onelib.form.FormTextView;
import top.onehundred.onelib.model.Banner;
import top.onehundred.onelib.utils.ViewUtils;
import top.onehundred.onelib.views.FlowLayoutManager;
import top.onehundred.onelib.views.IconView;
import top.onehundred.onelib.views.ImageGridView;
import top.onehundred.onelib.views.ZoomImageView;
import top.onehundred.onelib.views.select.ISelectItem;
import top.onehundred.onelib.views.select.SelectDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViewsTest extends AppTest {
    /**
     * A file under /files/ on the API host; the grid test adds a query to make a distinct second
     * URL.
     */
    static final String IMAGE = Constants.API_HOSTNAME + "/files/placeholder.png";

    static Activity host(View content) {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // With null the activity keeps its own content and serves only as a Context.
        if (content != null) {
            activity.setContentView(content);
        }
        // Idling runs layout and any posted work, so sizes and children are ready for the asserts.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** A touch of one or more fingers at x, y pairs, time ms after the gesture began. */
    static void touch(View view, long time, int action, float... xy) {
        // Each pointer takes two values, so there are xy.length / 2 pointers, and an odd trailing
        // value is ignored.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so pointer 1 of a POINTER_DOWN is the second x, y
            // pair.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event has down time 1000, so time counts from the start of the gesture. The other
        // arguments are plain defaults: no meta or button state, precision 1, touch screen source.
        view.dispatchTouchEvent(MotionEvent.obtain(1000, 1000 + time, action, properties.length, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    static void doubleTap(View view, long time) {
        // Two taps at one point 100 ms apart, well inside the platform's 300 ms double-tap
        // timeout.
        touch(view, time, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, time + 10, MotionEvent.ACTION_UP, 100, 100);
        touch(view, time + 100, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, time + 110, MotionEvent.ACTION_UP, 100, 100);
    }

    @Test
    public void imageScreenLoadsTheImageAndZoomsByDoubleTapAndPinch() {
        Activity caller = host(null);
        ImageActivity.intentTo(caller, IMAGE);
        // The screen is built from the intent that intentTo started, so it receives the same image
        // extra.
        Activity screen = Robolectric.buildActivity(ImageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ZoomImageView image = (ZoomImageView) screen.findViewById(R.id.iv_image);
        waitFor(() -> image.getDrawable() != null);
        doubleTap(image, 0);
        // The first double tap zooms from 1 to 2.
        assertEquals(2f, image.getScaleX(), 0.01);
        touch(image, 1000, MotionEvent.ACTION_DOWN, 100, 200);
        // Adds a second finger; the pointer index goes into the action's upper bits.
        touch(image, 1010, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 200, 200, 200);
        for (int i = 1; i <= 5; i++) {
            // The finger spacing grows by 80 per step, from 100 to 500, five times the start. The
            // expected 4 is below 2 × 5, so the zoom does not follow the spread one to one.
            touch(image, 1010 + 20 * i, MotionEvent.ACTION_MOVE, 100 - 40 * i, 200, 200 + 40 * i, 200);
        }
        assertEquals(4f, image.getScaleX(), 0.01);
        // Cancel ends the pinch, so the next double tap is read as a new gesture.
        touch(image, 1200, MotionEvent.ACTION_CANCEL, 0, 200, 300, 200);
        doubleTap(image, 2000);
        // A double tap from a zoomed state returns the scale to 1.
        assertEquals(1f, image.getScaleX(), 0.01);
    }

    @Test
    public void formTextViewTakesTheInputTypeOfItsAttributes() {
        // The inputType "number" must reach the inner EditText, which is child 0.
        FormTextView form = new FormTextView(host(null), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.inputType, "number")
                .addAttribute(R.attr.formIcon, "@mipmap/img_upload").build());
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) form.getChildAt(0)).getInputType());
    }

    @Test
    public void bannerShowsThePagesWithDotsAndTurnsWithOneTimer() {
        // The banner takes one host as its Context and is then made the content of a second host.
        ConvenientBanner banner = new ConvenientBanner(host(null), null);
        host(banner);
        List<Banner> banners = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            banners.add(new Banner());
            banners.get(i).image = IMAGE;
        }
        // initBanner builds one page per Banner, three here, from their image URLs.
        ViewUtils.initBanner(banner, banners);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        LinearLayout dots = (LinearLayout) banner.getChildAt(1);
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals(3, dots.getChildCount());
        // At page 0, dot 0 shows circle_white and dot 1 circle_primary, so the current page's dot
        // is the white one.
        assertEquals(R.drawable.circle_white, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.circle_primary, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        // The dot row is aligned to the banner's right edge.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) dots.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        // Each 5 s of looper time turns one page, wrapping from page 2 back to page 0.
        for (int page : new int[]{1, 2, 0}) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(page, pager.getCurrentItem());
        }
        // Calling initBanner again must not add a second timer: 5 more seconds move the pager by
        // one page only, from 0 to 1.
        ViewUtils.initBanner(banner, banners);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void flowHeightWrapsTheRowsAndPaddings() {
        LinearLayout parent = new LinearLayout(host(null));
        RecyclerView list = new RecyclerView(parent.getContext());
        // 8 px of padding at top and bottom; a width of 250 fits two 100-wide items per row.
        list.setPadding(0, 8, 0, 8);
        // The list starts 10 high, so the final height comes from wrapFlowHeight.
        parent.addView(list, new LinearLayout.LayoutParams(250, 10));
        FlowLayoutManager flow = new FlowLayoutManager();
        list.setLayoutManager(flow);
        list.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) {
                TextView item = new TextView(group.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 40));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        ViewUtils.wrapFlowHeight(list, flow);
        host(parent);
        // Five items make rows of 2, 2 and 1, each 40 high, for 120; the 16 px of padding brings
        // the list to 136.
        assertEquals(120, flow.getTotalHeight());
        assertEquals(136, list.getHeight());
    }

    @Test
    public void imageGridAddsRemovesAndOpensImages() {
        ImageGridView grid = new ImageGridView(host(null));
        // A one-element array lets the lambda record that the listener was called.
        boolean[] added = {false};
        grid.setOnAddImageClickedListener(() -> added[0] = true);
        grid.getImages().addAll(Arrays.asList(IMAGE, IMAGE + "?2"));
        grid.setEditable(true);
        Activity activity = host(grid);
        // Editable with two images, the grid has three columns: the two images, then the add cell
        // as child 2.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View add = grid.getChildAt(2);
        assertEquals(R.mipmap.img_upload, shadowOf(((ImageView) add.findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId());
        // The add cell has no close button.
        assertEquals(View.GONE, add.findViewById(R.id.iv_close).getVisibility());
        add.performClick();
        assertTrue(added[0]);
        // The removal shows up only after the looper has run the grid's update.
        grid.getChildAt(0).findViewById(R.id.iv_close).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(IMAGE + "?2"), grid.getImages());
        // What remains is one image plus the add cell.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).performClick();
        // Tapping an image starts a screen with its URL in the "image" extra.
        assertEquals(IMAGE + "?2", shadowOf(activity).getNextStartedActivity().getStringExtra("image"));
    }

    @Test
    public void iconViewTakesTheSolidOrTheRegularFont() {
        Activity activity = host(null);
        Typeface solid = new IconView(activity).getTypeface();
        // isRegular true selects the regular font, while the plain constructor gives the solid
        // one.
        IconView regular = new IconView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.isRegular, "true").build());
        assertNotEquals(solid, regular.getTypeface());
        assertEquals("fontawesome-solid.otf", shadowOf(solid).getFontDescription().getFamilyName());
        assertEquals("fontawesome-regular.otf", shadowOf(regular.getTypeface()).getFontDescription().getFamilyName());
    }

    /**
     * A minimal ISelectItem: the key as given, and "value " plus the key as the text shown in the
     * list.
     */
    static class Item implements ISelectItem {
        final String key;

        Item(String key) {
            this.key = key;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getValue() {
            return "value " + key;
        }
    }

    @Test
    public void selectDialogChecksTheSelectedAndReturnsTheTapped() {
        MainActivity activity = (MainActivity) host(null);
        List<Item> items = Arrays.asList(new Item("a"), new Item("b"), new Item("c"));
        ISelectItem[] chosen = {null};
        // items.get(1) is passed as the preselected item, so its radio button starts checked.
        SelectDialog dialog = SelectDialog.newInstance("机体", items, item -> chosen[0] = item, items.get(1));
        dialog.show(activity.getSupportFragmentManager(), "select");
        shadowOf(getMainLooper()).idle();
        // The dialog window is 90% of the screen width, truncated to an int.
        assertEquals((int) (DensityUtil.getScreenWidth() * 0.9), dialog.getDialog().getWindow().getAttributes().width);
        RecyclerView list = findList(dialog.getView());
        assertEquals("value a", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText());
        assertFalse(((RadioButton) list.getChildAt(0).findViewById(R.id.rb_check)).isChecked());
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.rb_check)).isChecked());
        list.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(items.get(2), chosen[0]);
        // Tapping an item reports it through the callback and dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void selectDialogSurvivesRotation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<Item> items = Arrays.asList(new Item("a"), new Item("b"));
        ISelectItem[] chosen = {null};
        SelectDialog.newInstance("机体", items, item -> chosen[0] = item, null)
                .show(controller.get().getSupportFragmentManager(), "select");
        shadowOf(getMainLooper()).idle();
        // recreate rebuilds the activity; the dialog is found again by its tag and must still call
        // the listener given before.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        SelectDialog dialog = (SelectDialog) controller.get().getSupportFragmentManager().findFragmentByTag("select");
        assertTrue(dialog.getDialog().isShowing());
        findList(dialog.getView()).getChildAt(1).performClick();
        assertEquals(items.get(1), chosen[0]);
    }
}
