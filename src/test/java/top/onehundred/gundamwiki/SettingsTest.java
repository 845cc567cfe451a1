/*
 * Exercises the settings screen and the actions around it. The screen is opened from
 * MainActivity's menu item 1, and the tests check that it shows the cache size, checks for updates
 * through PgyUpdateManager, clears cache files, asks for storage permission before feedback, and
 * shares through ShareAction to each platform. The helpers tap and then idle the main looper so
 * posted work runs before the asserts. Some tests start instead from a mobile suit screen reached
 * through BrowseTest. Update tests publish a version, confirm it, then wait with waitFor for the
 * download's outcome.
 */
package top.onehundred.gundamwiki;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.pgyersdk.feedback.FeedbackActivity;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.javabean.AppBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import top.onehundred.gundamwiki.common.Constants;
import top.onehundred.gundamwiki.common.activity.SettingActivity;
import top.onehundred.gundamwiki.ms.MobileSuitDetailActivity;
import top.onehundred.gundamwiki.wxapi.WXEntryActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {
    /**
     * The permission the feedback tests grant up front or have the rationale shown for.
     */
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    Application app;

    @Before
    public void application() {
        app = RuntimeEnvironment.getApplication();
    }

    /** A tap, then the main looper, which also lets the next debounced tap through. */
    static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    SettingActivity openSettings() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Clicking menu item 1 should start SettingActivity, which BrowseTest.next hands back from
        // main.
        shadowOf(main).clickMenuItem(1);
        return BrowseTest.next(main, SettingActivity.class);
    }

    /** Checks for an update with a version published whose file is at url, and installs it. */
    SettingActivity update(String url) {
        // Publishing version 2.0 makes the check find a newer version, with its notes and the
        // given file url.
        PgyUpdateManager.publish(new AppBean("2.0", "更快的列表", url));
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.btn_update));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is a support AlertDialog, so its title is looked up under the appcompat
        // alertTitle id rather than the platform one.
        assertEquals("有新版本：2.0", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        assertEquals("更快的列表", ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // Confirming starts the download from url; the caller checks how it ends.
        tap(((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        // Clears the published version again so later update checks within the test find nothing
        // new.
        PgyUpdateManager.publish(null);
        return settings;
    }

    @Test
    public void settingsShowTheCacheSizeAndTheUpArrowCloses() {
        SettingActivity settings = openSettings();
        // With nothing cached yet, the shown size equals formatFileSize of 0.
        assertEquals(Formatter.formatFileSize(app, 0), text(settings, R.id.tv_cache));
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void updateCheckWithNoNewVersionSaysSo() {
        SettingActivity settings = openSettings();
        // This is a plain click without idling, so the ProgressDialog is still the latest dialog
        // until the looper delivers the check's answer.
        settings.findViewById(R.id.btn_update).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // Idling delivers the answer, shown as an alert with the up-to-date message.
        shadowOf(getMainLooper()).idle();
        assertEquals("当前已是最新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void newVersionIsDownloadedAndInstalled() {
        update(Constants.API_HOSTNAME + "/files/gundamwiki.apk");
        // The install intent appears only once the asynchronous download has written the file.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        // The intent carries the APK mime type and points at a non-empty downloaded file.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void failedDownloadSaysSo() {
        // No file named missing.apk is expected on the server, so the download ends with the
        // failure message.
        update(Constants.API_HOSTNAME + "/files/missing.apk");
        waitFor(() -> "下载失败".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        File cached = new File(app.getExternalCacheDir(), "image.cache");
        // Writes 2048 bytes into the external cache folder so the shown size is above zero.
        new FileOutputStream(cached).write(new byte[2048]);
        SettingActivity settings = openSettings();
        assertNotEquals(Formatter.formatFileSize(app, 0), text(settings, R.id.tv_cache));
        tap(settings.findViewById(R.id.ll_clear));
        // Clearing asks for confirmation first; only the positive button deletes the files and
        // resets the shown size.
        tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals(Formatter.formatFileSize(app, 0), text(settings, R.id.tv_cache));
    }

    @Test
    public void feedbackAsksForStorageWithTheRationaleThenOpens() {
        // Makes shouldShowRequestPermissionRationale true, so tapping feedback shows the rationale
        // dialog before any request is made.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.ll_feedback));
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前应用缺少读写权限，请去设置界面开启当前应用权限！", shadowOf(rationale).getMessage());
        tap(rationale.getButton(DialogInterface.BUTTON_POSITIVE));
        // The request uses request code 1, which the result delivered below has to repeat.
        assertEquals(1, shadowOf(settings).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started ACTION_REQUEST_PERMISSIONS
        // activity. The null check after it shows that feedback has not been opened before the
        // grant.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(app).grantPermissions(STORAGE);
        // Robolectric does not answer a permission request by itself, so the granted result is
        // delivered by hand.
        settings.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackFromTheSuitOpensAtOnceWithThePermission() {
        // The permission is granted up front, so no dialog comes between the tap and the feedback
        // intent.
        shadowOf(app).grantPermissions(STORAGE);
        MobileSuitDetailActivity suit = BrowseTest.openSuit(0, 0);
        tap(suit.findViewById(R.id.iv_feedback));
        Intent feedback = shadowOf(app).getNextStartedActivity();
        // The started intent is built into a FeedbackActivity to check that the screen opens a
        // dialog with the feedback title.
        Robolectric.buildActivity(FeedbackActivity.class, feedback).setup();
        assertEquals("意见反馈", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void eachIconSharesTheAppLinkToItsPlatform() {
        SettingActivity settings = openSettings();
        // The icons are ordered like SHARE_MEDIA.values(), so icon i must share to the i-th
        // platform.
        int[] icons = {R.id.iv_wechat, R.id.iv_circle, R.id.iv_qq, R.id.iv_qzone, R.id.iv_sina};
        for (int i = 0; i < icons.length; i++) {
            int toasts = ShadowToast.shownToastCount();
            tap(settings.findViewById(icons[i]));
            assertEquals(SHARE_MEDIA.values()[i], ShareAction.lastPlatform);
            // Each tap shows two toasts, and the second one is the success message.
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
        // After the loop lastMedia holds what the last icon shared: the app link as a UMWeb with
        // the launcher icon as thumbnail.
        UMWeb web = (UMWeb) ShareAction.lastMedia;
        assertEquals("高达图鉴", web.title);
        assertEquals("机动战士高达图鉴", web.description);
        assertEquals(R.mipmap.ic_launcher, web.thumb.resId);
    }

    @Test
    public void suitShareSendsTheCaptureAndRestoresTheScreen() {
        MobileSuitDetailActivity suit = BrowseTest.openSuit(0, 0);
        tap(suit.findViewById(R.id.iv_share));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The share panel lists five platforms, and item 3 must map to QZONE.
        assertEquals(5, shadowOf(panel).getItems().length);
        shadowOf(panel).clickOnItem(3);
        assertEquals(SHARE_MEDIA.QZONE, ShareAction.lastPlatform);
        UMImage image = (UMImage) ShareAction.lastMedia;
        // The suit is shared as a captured bitmap with the launcher icon as thumbnail.
        assertTrue(image.bitmap != null && image.thumb.resId == R.mipmap.ic_launcher);
        // After the capture, the control bar must be visible again and the bottom text set to its
        // caption.
        assertEquals(View.VISIBLE, suit.findViewById(R.id.ll_control).getVisibility());
        assertEquals("Mobile Suit Illustrated", text(suit, R.id.tv_bottom));
    }

    @Test
    public void weChatCallbackScreenCloses() {
        // WXEntryActivity finishes as soon as it is set up.
        assertTrue(Robolectric.setupActivity(WXEntryActivity.class).isFinishing());
    }
}
