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
     * Stays 0 when built from code, in edit mode, or with null attrs; onMeasure then caps height
     * at 0.
     */
    private int maxHeight;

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
        // The parent's height spec is dropped and replaced by AT_MOST maxHeight, so this view may
        // be shorter than maxHeight but never taller.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
