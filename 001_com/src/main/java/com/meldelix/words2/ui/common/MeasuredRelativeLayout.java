/*
 * A RelativeLayout that replays its last measured size when asked to measure again with the same
 * spec pair, instead of measuring its children once more.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;

public class MeasuredRelativeLayout extends RelativeLayout {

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

    public MeasuredRelativeLayout(Context context) {
        super(context);

        widthCache = new SparseIntArray();
        heightCache = new SparseIntArray();
    }

    public MeasuredRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        widthCache = new SparseIntArray();
        heightCache = new SparseIntArray();
    }

    public MeasuredRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        widthCache = new SparseIntArray();
        heightCache = new SparseIntArray();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newWidth = widthCache.get(widthMeasureSpec, unsetValue);
        int newHeight = heightCache.get(heightMeasureSpec, unsetValue);

        // A full measure runs whenever either spec is missing from the cache or differs from the
        // last pair. Example: (W1,H1) measures, (W1,H1) again replays, (W2,H1) measures, and then
        // (W1,H1) measures once more even though both of its values are cached.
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
     * Clears both caches so the next measure is a full one. Without this, a change in content is
     * not picked up while the specs stay the same.
     */
    protected void invalidateMeasures() {
        heightCache.clear();
        widthCache.clear();
    }
}
