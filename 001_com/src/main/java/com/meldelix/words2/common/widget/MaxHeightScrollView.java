package com.meldelix.words2.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meldelix.wwf2.free.R;

/**
 * ScrollView whose height never goes past the maxHeight attribute.
 */
public class MaxHeightScrollView extends ScrollView {

    /**
     * Used when the attribute is absent, so height is capped at 10000 pixels.
     */
    private final int defaultMaxHeight = 10000;
    /**
     * Keeps the default when built from code, in edit mode, or with null attrs.
     */
    private int maxHeight = defaultMaxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            readMaxHeight(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            readMaxHeight(context, attrs);
        }
    }

    @TargetApi(21)
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!isInEditMode()) {
            readMaxHeight(context, attrs);
        }
    }

    private void readMaxHeight(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, defaultMaxHeight);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap is combined with the parent's height spec, keeping its mode when it has a size,
        // so this view may be shorter than maxHeight but never taller.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightMeasureSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight), heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
