package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

/**
 * LinearLayout that remembers measured sizes per measure spec and skips measuring again for a spec
 * it has seen.
 */
public class MeasuredLinearLayout extends LinearLayout {

    // keyed by measure spec, the value is the size measured for that spec
    public SparseIntArray heightCache = new SparseIntArray();
    public SparseIntArray widthCache = new SparseIntArray();




    public MeasuredLinearLayout(Context context) {
        super(context);
    }

    public MeasuredLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called when the content changes, or old cached sizes keep being used.
     */
    public void invalidateMeasures() {
        heightCache.clear();
        widthCache.clear();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width and height are cached on their own, so a cached width may be paired with a height
        // measured under a different other-axis spec.
        int cachedWidthSpec = widthCache.get(widthMeasureSpec, -1);
        int cachedHeightSpec = heightCache.get(heightMeasureSpec, -1);

        // -1 means no entry; a full measure runs whenever either axis is missing.
        if (cachedWidthSpec == -1 || cachedHeightSpec == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            widthCache.put(widthMeasureSpec, getMeasuredWidth());
            heightCache.put(heightMeasureSpec, getMeasuredHeight());
        }
        else {
            setMeasuredDimension(cachedWidthSpec, cachedHeightSpec);
        }
    }


}
