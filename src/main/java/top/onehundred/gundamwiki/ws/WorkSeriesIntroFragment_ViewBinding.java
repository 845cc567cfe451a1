/*
 * Binds markdownView of WorkSeriesIntroFragment under the fragment's inflated view and clears it
 * again in unbind. Only the form that takes a fragment and a view exists. WorkSeriesIntroFragment
 * keeps the returned Unbinder and calls it from onDestroyView.
 */
package top.onehundred.gundamwiki.ws;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.onehundred.gundamwiki.R;

public class WorkSeriesIntroFragment_ViewBinding implements Unbinder {
    private WorkSeriesIntroFragment target;

    @UiThread
    public WorkSeriesIntroFragment_ViewBinding(WorkSeriesIntroFragment target, View source) {
        this.target = target;

        // This throws if the inflated layout has no markdown_view of type MarkdownView.
        target.markdownView = Utils.findRequiredViewAsType(source, R.id.markdown_view, "field 'markdownView'", MarkdownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkSeriesIntroFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's success callback checks this null to drop replies that arrive after the
        // view is gone.
        target.markdownView = null;
    }
}
