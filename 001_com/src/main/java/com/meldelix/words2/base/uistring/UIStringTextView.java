/*
 * A TextView that also accepts a UIString and resolves it with the view's own context. The four
 * constructors pass straight through to TextView.
 */
package com.meldelix.words2.base.uistring;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
     * This is an overload, not an override. A null uiString throws NullPointerException. The text
     * is resolved only once, so a later language change needs another call to show the new text.
     */
    public void setText(UIString uiString) {
        setText(uiString.getString(getContext()));
    }
}
