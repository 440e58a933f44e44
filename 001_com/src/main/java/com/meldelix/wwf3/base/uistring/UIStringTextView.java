/*
 * TextView that accepts a UIString directly and resolves it against the view's own context when
 * setText is called. The constructors only forward to the matching TextView constructors, so the
 * view can be built in code or inflated from layout XML with styles.
 */
package com.meldelix.wwf3.base.uistring;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A simple TextView variation with a {@link UIString} setter method.
 */
public class UIStringTextView extends TextView {

    public UIStringTextView(Context context) {
        super(context);
    }

    public UIStringTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UIStringTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UIStringTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The text is resolved once, so what is shown does not change if the UIString would later
     * resolve differently until setText is called again.
     */
    public void setText(UIString uiString) {
        setText(uiString.getString(getContext()));
    }
}
