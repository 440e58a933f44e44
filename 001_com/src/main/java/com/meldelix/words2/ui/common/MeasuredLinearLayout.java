/*
 * A LinearLayout that skips measuring its children again when asked to measure with the same spec
 * pair as last time, and replays the stored size instead.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

public class MeasuredLinearLayout extends LinearLayout {

    /**
     * Marks a missing cache entry; measured sizes are never negative, so it can't collide with a
     * real size.
     */
    private final int unsetValue = -1;

    private SparseIntArray heightCache;
    private SparseIntArray widthCache;
    // spec pair of the last full measure, the only pair the children were measured for
    private int lastWidthSpec;
    private int lastHeightSpec;

    public MeasuredLinearLayout(Context context) {
        super(context);

        widthCache = new SparseIntArray();
        heightCache = new SparseIntArray();
    }

    public MeasuredLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        widthCache = new SparseIntArray();
        heightCache = new SparseIntArray();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newWidth = widthCache.get(widthMeasureSpec, unsetValue);
        int newHeight = heightCache.get(heightMeasureSpec, unsetValue);

        // A full measure runs unless both specs are cached and equal the last pair. Example:
        // (W1,H1) measures, (W1,H1) again replays, (W2,H1) measures, and (W1,H1) then measures
        // again because the last pair has changed.
        if (newWidth == unsetValue || newHeight == unsetValue
                || widthMeasureSpec != lastWidthSpec || heightMeasureSpec != lastHeightSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;

            widthCache.put(widthMeasureSpec, getMeasuredWidth());
            heightCache.put(heightMeasureSpec, getMeasuredHeight());
        } else {
            setMeasuredDimension(newWidth, newHeight);
        }
    }

    /**
     * Call this when the content changes size; otherwise a repeat of the same specs keeps
     * returning the old size.
     */
    protected void invalidateMeasures() {
        heightCache.clear();
        widthCache.clear();
    }
}
