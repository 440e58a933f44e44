/*
 * Plain view whose only job is setting its own alpha, read from index 0 of the Overlay styleable,
 * or 0.5 when no attributes or no value are given.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.wwf3.R;

public class Overlay extends View {
    public Overlay(Context context) {
        super(context);
        applyAlpha(null);
    }

    public Overlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAlpha(attrs);
    }

    public Overlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAlpha(attrs);
    }

    /**
     * The no-attribute constructor passes null, which skips the lookup, so overlays built in code
     * are half transparent.
     */
    public final void applyAlpha(AttributeSet attrs) {
        float alpha = 0.5F;
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.Overlay);
            alpha = attributes.getFloat(0, 0.5F);
        }
        setAlpha(alpha);
    }
}
