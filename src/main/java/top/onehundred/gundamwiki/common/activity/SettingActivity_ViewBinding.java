/*
 * Wires SettingActivity's views. Each bound field is looked up under a root view. Each clickable
 * view gets a debouncing listener, which filters rapid repeat clicks, and that listener calls the
 * matching handler. Views with listeners are also kept in private fields so unbind can detach
 * them. The five share icons have no field in the activity and all go to onShareClicked, which
 * tells them apart by the clicked view's id.
 */
package top.onehundred.gundamwiki.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.onehundred.gundamwiki.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the View
   * fields below.
   */
  private View btnUpdateView;

  private View llClearView;

  private View llFeedbackView;

  private View wechatView;

  private View circleView;

  private View qqView;

  private View qzoneView;

  private View sinaView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view serves as root here, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped so the same reference can be cast into
    // the field and also given the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The description text goes into the error thrown when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onUpdateClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // The listener calls the handler through the captured final target, not through the field that
    // unbind nulls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClicked();
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClearClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onFeedbackClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClicked();
      }
    });
    // Share icons are looked up only to attach a listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onShareClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onShareClicked can choose the platform by its id.
        target.onShareClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle, "method 'onShareClicked'");
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onShareClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qzone, "method 'onShareClicked'");
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "method 'onShareClicked'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding these views after unbind.
    target.toolbar = null;
    target.tvVersion = null;
    target.btnUpdate = null;
    target.tvCache = null;
    target.llClear = null;
    target.llFeedback = null;

    // Removing each listener stops clicks from reaching the activity after unbind; each stored
    // view reference is then dropped.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
  }
}
