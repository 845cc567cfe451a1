/*
 * Abstract base for form rows that puts a subclass-supplied layout inside this FrameLayout. The
 * attribute constructor reads formIcon first. It then lets the subclass read its own attributes
 * through initAttrs, and only after that calls loadView. loadView asks getLayoutId for the layout,
 * hands the inflated view to initView and then adds it. These hooks run inside the superclass
 * constructor, before any subclass field initializers.
 */
package top.onehundred.onelib.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import top.onehundred.onelib.R;

public abstract class FormView extends FrameLayout {

    /**
     * Resource id from formIcon, or -1 when the attribute is unset. It stays 0 when the
     * one-argument constructor is used.
     */
    private int icon;

    private String fieldName;
    private String title;
    private boolean require;
    private String defaultValue;
    private boolean readOnly;
    private String suffix;

    public FormView(@NonNull Context context) {
        super(context);
        loadView(context);
    }

    public FormView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FormView);
        icon = ta.getResourceId(R.styleable.FormView_formIcon, -1);
        ta.recycle();
        initAttrs(context, attrs);
        loadView(context);
    }

    void loadView(Context context) {
        // attachToRoot is false so that initView works on the inflated root before addView
        // attaches it. Passing this as parent still lets the XML root's layout params apply.
        View inflate = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        initView(inflate);
        addView(inflate);
    }

    abstract void initAttrs(Context context, AttributeSet attrs);

    abstract void initView(View inflate);

    abstract int getLayoutId();
}
