/*
 * Provides a text-entry row for the form framework. FormView's attribute constructor calls
 * initAttrs to read android:inputType, then inflates form_text_view and calls initView, which
 * applies that input type to the EditText.
 */
package top.onehundred.onelib.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import top.onehundred.onelib.R;

public class FormTextView extends FormView {

    /**
     * Has no field initializer. That matters because the value is assigned inside the superclass
     * constructor, and an initializer would run afterwards and overwrite it. It is 0 when the
     * attribute is absent, and also with the one-argument constructor, which never calls
     * initAttrs.
     */
    int inputType;

    EditText editText;

    @Override
    int getLayoutId() {
        return R.layout.form_text_view;
    }

    public FormTextView(@NonNull Context context) {
        super(context);
    }

    public FormTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void initAttrs(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FormTextView);
        inputType = typedArray.getInt(R.styleable.FormTextView_android_inputType, 0);
        typedArray.recycle();
    }

    @Override
    void initView(View convertView) {
        editText = (EditText) convertView.findViewById(R.id.et_text);
        // This runs during the superclass constructor after initAttrs, so inputType already holds
        // the parsed value here.
        editText.setInputType(inputType);
    }
}
