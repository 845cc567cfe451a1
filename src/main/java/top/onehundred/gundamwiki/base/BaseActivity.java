/*
 * Shared base for the app's screens. It implements the IBaseView progress, message and dialog
 * calls through onekit's dialog kit, and it makes the toolbar's home button finish the screen. It
 * also opens a feedback form behind a storage-permission request. feedbackTask either opens the
 * form at once or asks for the permission. EasyPermissions, which receives the results in
 * onRequestPermissionsResult, calls feedbackTask again after a grant because of its request-code
 * annotation.
 */
package top.onehundred.gundamwiki.base;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.pgyersdk.feedback.PgyerFeedbackManager;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.onehundred.android.onekit.ok;
import top.onehundred.gundamwiki.R;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
    @Override
    public void showProgress() {
        // Same as showProgress with an empty message.
        showProgress("");
    }

    @Override
    public void showProgress(String message) {
        ok.dialogKit(this).showProgressDialog("", message, true);
    }

    @Override
    public void dismissProgress() {
        ok.dialogKit(this).dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        ok.dialogKit(this).showShortToast(message);
    }

    @Override
    public void showDialog(String message) {
        ok.dialogKit(this).showCommitDialog("", message);
    }

    public Activity getActivity() {
        return this;
    }

    /* 以布局中的toolbar为标题栏，并显示返回按钮 */
    protected void showBackButton() {
        // Needs a view with id toolbar in the layout that was already set. getSupportActionBar is
        // non-null only after setSupportActionBar.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pairs with showBackButton: the up arrow closes this screen instead of navigating to a
        // parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results is what lets EasyPermissions call the annotated method after a
        // grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The 1 here must match the request code given to requestPermissions below, or a grant will
     * not run this method again.
     */
    @AfterPermissionGranted(1)
    public void feedbackTask() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            feedback();
        } else {
            EasyPermissions.requestPermissions(getActivity(), "当前应用缺少读写权限，请去设置界面开启当前应用权限！", 1, perms);
        }
    }

    private void feedback() {
       new PgyerFeedbackManager.PgyerFeedbackBuilder()
               .setShakeInvoke(false)
               .setBarBackgroundColor("#007be5")
               .setBarButtonPressedColor("#007be5")
               .setColorPickerBackgroundColor("#007be5")
               .setBarImmersive(true)
               .setDisplayType(PgyerFeedbackManager.TYPE.ACTIVITY_TYPE)
               .builder()
               .invoke();
    }
}
