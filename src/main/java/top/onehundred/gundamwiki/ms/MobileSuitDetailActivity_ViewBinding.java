/*
 * Wires the @BindView fields and @OnClick handlers of MobileSuitDetailActivity to the views of its
 * layout, and clears them again in unbind. The constructor looks each id up under a source view
 * and throws if a required view is missing or has the wrong type. It keeps the two click views so
 * that unbind can detach their listeners. The target field doubles as the bound flag: the
 * constructor sets it and the first unbind nulls it.
 */
package top.onehundred.gundamwiki.ms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.onehundred.gundamwiki.R;

public class MobileSuitDetailActivity_ViewBinding implements Unbinder {
    private MobileSuitDetailActivity target;

    private View shareView;
    private View feedbackView;

    @UiThread
    public MobileSuitDetailActivity_ViewBinding(MobileSuitDetailActivity target) {
        // The activity form searches from the window's decor view, so lookups cover the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileSuitDetailActivity_ViewBinding(final MobileSuitDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception thrown when the id is absent or the
        // view is of another type.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.tvNameCn = Utils.findRequiredViewAsType(source, R.id.tv_name_cn, "field 'tvNameCn'", TextView.class);
        target.tvNameJp = Utils.findRequiredViewAsType(source, R.id.tv_name_jp, "field 'tvNameJp'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.markdownView = Utils.findRequiredViewAsType(source, R.id.markdown_view, "field 'markdownView'", MarkdownView.class);
        // One local is reused for both click views; each is also kept in a field so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClicked'");
        shareView = view;
        // A DebouncingOnClickListener filters repeated taps before onShareClicked is called, so a
        // quick double tap does not start two captures.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'onFeedbackClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileSuitDetailActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvModel = null;
        target.tvNameCn = null;
        target.tvNameJp = null;
        target.llContent = null;
        target.llControl = null;
        target.tvBottom = null;
        target.markdownView = null;

        // Listeners are removed so the views no longer call into the activity after unbind.
        shareView.setOnClickListener(null);
        shareView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
