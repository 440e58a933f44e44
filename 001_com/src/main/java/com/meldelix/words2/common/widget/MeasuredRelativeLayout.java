package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;

/**
 * Relative Layout that caches its View.onMeasure() events.  Layouts that use this
 * class are subject to a caching of each MeasureSpec and MeasureSpec that was set.
 * If any document changes are made, invalidateMeasures() must be called externally.
 */
public class MeasuredRelativeLayout extends RelativeLayout {

    /**
     * Measured sizes are never negative, so -1 safely marks a missing cache entry.
     */
    private final int unsetValue = -1;
    private SparseIntArray heightCache = new SparseIntArray();
    private SparseIntArray widthCache = new SparseIntArray();
    // spec pair of the last full measure, the only pair the children were measured for
    private int lastWidthSpec;
    private int lastHeightSpec;

    public MeasuredRelativeLayout(final Context context) {
        super(context);
    }

    public MeasuredRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Width and height are looked up on their own specs; a hit on both for the spec pair of the
        // last full measure skips measuring the children entirely.
        final int width = widthCache.get(widthMeasureSpec, unsetValue);
        final int height = heightCache.get(heightMeasureSpec, unsetValue);
        if (width != unsetValue && height != unsetValue
                && widthMeasureSpec == lastWidthSpec && heightMeasureSpec == lastHeightSpec) {
            setMeasuredDimension(width, height);
        } else {
            // The measured values are stored only after super.onMeasure, so getMeasuredWidth and
            // getMeasuredHeight hold the new result.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;
            widthCache.put(widthMeasureSpec, getMeasuredWidth());
            heightCache.put(heightMeasureSpec, getMeasuredHeight());
        }
    }

    /**
     * Call after any change to content or children, or stale sizes keep being reused.
     */
    protected void invalidateMeasures() {
        this.heightCache.clear();
        this.widthCache.clear();
    }
}
