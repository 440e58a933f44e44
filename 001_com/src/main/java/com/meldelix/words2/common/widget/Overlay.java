/*
 * A plain view whose only behavior is its alpha, set once at construction from the overlayAlpha
 * attribute, or 0.5 when it is absent or built from code.
 */
package com.meldelix.words2.common.widget;
import com.meldelix.words2.common.widget.Overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.wwf2.free.R;

public class Overlay extends View {

    public Overlay(Context context) {
        super(context);
        applyOverlayAlpha(null);
    }

    public Overlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyOverlayAlpha(attrs);
    }

    public Overlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyOverlayAlpha(attrs);
    }

    private void applyOverlayAlpha(final AttributeSet attrs) {
        float alpha;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Overlay);
            // Example: overlayAlpha 0.8 gives a view drawn at 80% opacity, and no attribute gives
            // 0.5.
            alpha = a.getFloat(R.styleable.Overlay_overlayAlpha, .5f);
        } else {  // set default alpha for the overlay
            alpha = .5f;
        }
        setAlpha(alpha);
    }
}
