package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

/**
 * Linear Layout that caches its View.onMeasure() events.  Layouts that use this
 * class are subject to a caching of each MeasureSpec and MeasureSpec that was set.
 * If any document changes are made, invalidateMeasures() must be called externally.
 */
public class MeasuredLinearLayout extends LinearLayout {

    /**
     * Measured sizes are never negative, so -1 safely marks a missing cache entry.
     */
    private final int unsetValue = -1;
    private SparseIntArray heightCache = new SparseIntArray();
    private SparseIntArray widthCache = new SparseIntArray();
    // spec pair of the last full measure, the only pair the children were measured for
    private int lastWidthSpec;
    private int lastHeightSpec;

    public MeasuredLinearLayout(final Context context) {
        super(context);
    }

    public MeasuredLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Width and height are cached separately by spec; a hit for both is used only for the spec
        // pair of the last full measure, so values from different past measures are never paired.
        final int width = widthCache.get(widthMeasureSpec, unsetValue);
        final int height = heightCache.get(heightMeasureSpec, unsetValue);
        if (width != unsetValue && height != unsetValue
                && widthMeasureSpec == lastWidthSpec && heightMeasureSpec == lastHeightSpec) {
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;
            // Cache entries only grow until invalidateMeasures clears them.
            widthCache.put(widthMeasureSpec, getMeasuredWidth());
            heightCache.put(heightMeasureSpec, getMeasuredHeight());
        }
    }

    protected void invalidateMeasures() {
        this.heightCache.clear();
        this.widthCache.clear();
    }
}
