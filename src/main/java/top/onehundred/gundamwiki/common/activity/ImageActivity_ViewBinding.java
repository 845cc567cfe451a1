/*
 * Connects ImageActivity's three view fields to the views with matching ids under a root view, and
 * clears them again on unbind.
 */
package top.onehundred.gundamwiki.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.onehundred.gundamwiki.R;
import top.onehundred.onelib.views.ZoomImageView;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.tvNameCn = Utils.findRequiredViewAsType(source, R.id.tv_name_cn, "field 'tvNameCn'", TextView.class);
    target.tvNameEn = Utils.findRequiredViewAsType(source, R.id.tv_name_en, "field 'tvNameEn'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding these views after unbind.
    target.tvNameCn = null;
    target.tvNameEn = null;
    target.ivImage = null;
  }
}
