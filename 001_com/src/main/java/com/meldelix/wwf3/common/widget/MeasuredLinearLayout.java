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

    // keyed by measure spec, the value is the other-axis spec of the latest measure with that spec
    private final SparseIntArray heightSpecForWidthSpec = new SparseIntArray();
    private final SparseIntArray widthSpecForHeightSpec = new SparseIntArray();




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
        heightSpecForWidthSpec.clear();
        widthSpecForHeightSpec.clear();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width and height are cached on their own; cached sizes are only used when both came
        // from the same latest measure with this exact spec pair.
        int cachedWidthSpec = widthCache.get(widthMeasureSpec, -1);
        int cachedHeightSpec = heightCache.get(heightMeasureSpec, -1);
        boolean measuredTogether = heightSpecForWidthSpec.get(widthMeasureSpec, -1) == heightMeasureSpec
                && widthSpecForHeightSpec.get(heightMeasureSpec, -1) == widthMeasureSpec;

        // -1 means no entry; a full measure runs whenever either axis is missing.
        if (cachedWidthSpec == -1 || cachedHeightSpec == -1 || !measuredTogether) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            widthCache.put(widthMeasureSpec, getMeasuredWidth());
            heightCache.put(heightMeasureSpec, getMeasuredHeight());
            heightSpecForWidthSpec.put(widthMeasureSpec, heightMeasureSpec);
            widthSpecForHeightSpec.put(heightMeasureSpec, widthMeasureSpec);
        }
        else {
            setMeasuredDimension(cachedWidthSpec, cachedHeightSpec);
        }
    }


}
