package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with the same per-spec measure cache as MeasuredLinearLayout.
 */
public class MeasuredRelativeLayout extends RelativeLayout {

    // keyed by measure spec, the value is the size measured for that spec
    public SparseIntArray heightCache = new SparseIntArray();
    public SparseIntArray widthCache = new SparseIntArray();

    // spec pair of the last full measure, the only pair the children were measured for
    private int lastWidthSpec;
    private int lastHeightSpec;


    public MeasuredRelativeLayout(Context context) {
        super(context);
    }

    public MeasuredRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int cachedWidthSpec = widthCache.get(widthMeasureSpec, -1);
        int cachedHeightSpec = heightCache.get(heightMeasureSpec, -1);

        // Any miss on either axis, or a spec pair other than the last measured one, causes a full
        // measure, and both caches are refilled from its result.
        if (cachedWidthSpec == -1 || cachedHeightSpec == -1
                || widthMeasureSpec != lastWidthSpec || heightMeasureSpec != lastHeightSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;

            widthCache.put(widthMeasureSpec, getMeasuredWidth());
            heightCache.put(heightMeasureSpec, getMeasuredHeight());
        }
        else {
            setMeasuredDimension(cachedWidthSpec, cachedHeightSpec);
        }


    }

    /**
     * Call after children or content change, so stale sizes are not reused.
     */
    public void invalidateMeasures() {
        heightCache.clear();
        widthCache.clear();
    }



}
