/*
 * Text view that draws Font Awesome glyphs from its text. The constructors that take attributes
 * read the isRegular flag. Every constructor then loads the regular or solid font file from assets
 * and centers the text. setRegular changes the flag at runtime and reloads the typeface, so the
 * same text then uses the other face.
 */
package top.onehundred.onelib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import top.onehundred.onelib.R;

public class IconView extends AppCompatTextView {
    /**
     * Chooses the asset font: true selects the regular face and false the solid one.
     */
    boolean isRegular = false;

    /**
     * Without attributes isRegular stays false, so the solid font is used.
     */
    public IconView(Context context) {
        super(context);
        initView(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        isRegular = typedArray.getBoolean(R.styleable.IconView_isRegular, false);
        typedArray.recycle();
        initView(context);
    }

    /**
     * This constructor reads isRegular from attrs and the given style.
     */
    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconView, defStyleAttr, 0);
        isRegular = typedArray.getBoolean(R.styleable.IconView_isRegular, false);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        setFontAwesome(context);
        setGravity(Gravity.CENTER);
    }

    /**
     * Reloads the typeface right away, so the change shows without re-creating the view.
     */
    public void setRegular(boolean regular) {
        isRegular = regular;
        setFontAwesome(getContext());
    }

    private void setFontAwesome(Context context) {
        // Reads the font file from assets on every call, including each setRegular.
        // createFromAsset throws if the asset is missing.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(),
                isRegular ? "fontawesome-regular.otf" : "fontawesome-solid.otf");
        setTypeface(iconfont);
    }
}
