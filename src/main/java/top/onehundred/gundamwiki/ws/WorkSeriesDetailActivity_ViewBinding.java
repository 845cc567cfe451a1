/*
 * Assigns toolbar, tabLayout and viewPager of WorkSeriesDetailActivity from its layout, and nulls
 * them in unbind. There are no click handlers, so unbind has only fields to clear. A missing or
 * mis-typed view throws during construction.
 */
package top.onehundred.gundamwiki.ws;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.onehundred.gundamwiki.R;

public class WorkSeriesDetailActivity_ViewBinding implements Unbinder {
    private WorkSeriesDetailActivity target;

    @UiThread
    public WorkSeriesDetailActivity_ViewBinding(WorkSeriesDetailActivity target) {
        // Lookups start at the window's decor view, which holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkSeriesDetailActivity_ViewBinding(WorkSeriesDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkSeriesDetailActivity target = this.target;
        // The target field is the bound flag, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
