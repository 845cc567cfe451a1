/*
 * Settings screen that shows the cache size and shares a fixed web link to one of five social
 * platforms. It checks for and installs updates through PgyUpdateManager, clears the cache after
 * confirmation and opens feedback. Clicks reach the handlers through the view binding. The update
 * manager registered in onUpdateClicked is unregistered in onDestroy. Each step of the update flow
 * closes the progress dialog the step before it opened.
 */
package top.onehundred.gundamwiki.common.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;

import top.onehundred.android.onekit.ok;
import top.onehundred.gundamwiki.R;
import top.onehundred.gundamwiki.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.tv_version)TextView tvVersion;
    @BindView(R.id.btn_update)Button btnUpdate;
    @BindView(R.id.tv_cache)TextView tvCache;
    @BindView(R.id.ll_clear)LinearLayout llClear;
    @BindView(R.id.ll_feedback)LinearLayout llFeedback;

    /**
     * Starts the screen with no extras, because it reads nothing from its Intent.
     */
    public static void intentTo(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        showBackButton();

        // Fills the cache label at creation; onClearClicked calls this again after clearing.
        loadCacheSize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register() call in onUpdateClicked when the screen goes away.
        PgyUpdateManager.unRegister();
    }

    private void loadCacheSize() {
        // Any exception while reading the size is only printed, and the label keeps its previous
        // text.
        try {
            tvCache.setText(ok.cacheKit().getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_wechat,R.id.iv_circle,R.id.iv_qq,R.id.iv_qzone,R.id.iv_sina})
    public void onShareClicked(View view) {
        // WEIXIN is the starting value, so an id not handled by the switch still shares to WeChat.
        SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
        switch (view.getId()){
            case R.id.iv_wechat:  media = SHARE_MEDIA.WEIXIN;break;
            case R.id.iv_circle:  media = SHARE_MEDIA.WEIXIN_CIRCLE;break;
            case R.id.iv_qq:  media = SHARE_MEDIA.QQ;break;
            case R.id.iv_qzone:  media = SHARE_MEDIA.QZONE;break;
            case R.id.iv_sina:  media = SHARE_MEDIA.SINA;break;
            default:break;
        }
        // Every platform gets the same link, title, launcher-icon thumbnail and description; only
        // the target platform differs.
        UMWeb web = new UMWeb("https://www.pgyer.com/APP_ID");
        web.setTitle("高达图鉴");//标题
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));  //缩略图
        web.setDescription("机动战士高达图鉴");//描述
        new ShareAction(this)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        showMessage("开始分享");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showMessage("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showMessage("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showMessage("取消分享");
                    }
                })
                .share();  // 分享消息
    }

    @OnClick(R.id.btn_update)
    public void onUpdateClicked() {
        // The progress opened here is closed in each check callback: no update, update found, or
        // check failed.
        showProgress("正在检查更新...");
        // A new builder is built and registered on each click, with no forced update, no retry
        // prompt and no deletion of old APKs.
        new PgyUpdateManager.Builder()
                .setForced(false)                //设置是否强制提示更新,非必须
                .setUserCanRetry(false)         //更新失败是否提示重试,非必须
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新是回调此方法
                        dismissProgress();
                        // Closes progress before showing the dialog, so the two are never on
                        // screen together.
                        showDialog("当前已是最新版本");
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        //有更新回调此方法
                        dismissProgress();
                        // Cancel passes a null listener and only closes the dialog. Only the
                        // positive button starts a download.
                        new AlertDialog.Builder(SettingActivity.this)
                                .setTitle("有新版本："+appBean.getVersionName())
                                .setMessage(appBean.getReleaseNote())
                                .setNegativeButton("取消",null)
                                .setPositiveButton("安装更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reopens progress for the download; downloadSuccessful or
                                        // downloadFailed closes it.
                                        showProgress("正在下载...");
                                        //下载Apk
                                        PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                    }
                                })
                                .create()
                                .show();
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        dismissProgress();
                        //更新检测失败回调
                        Log.e("pgy", "check update failed "+e.getMessage());
                        showDialog("检查更新失败");
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        dismissProgress();
                        //下载失败
                        showDialog("下载失败");
                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {
                        dismissProgress();
                        // Progress is closed first, then the downloaded file's Uri is handed to
                        // the installer.
                        PgyUpdateManager.installApk(uri);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        // Download progress is only logged, not shown in the progress dialog.
                        Log.e("pgyer", "update download apk progress"+Arrays.toString(integers));
                    }
                })
                .register();
    }

    @OnClick(R.id.ll_clear)
    public void onClearClicked() {
        // Clearing waits for confirmation; choosing Cancel leaves the cache untouched.
        new AlertDialog.Builder(this)
                .setMessage("确定要清除所有缓存数据吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ok.cacheKit().clearAllCache();
                        showMessage("缓存已清除");
                        // Reloads the label so it shows the size left after clearing.
                        loadCacheSize();
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.ll_feedback)
    public void onFeedbackClicked() {
        feedbackTask();
    }
}
