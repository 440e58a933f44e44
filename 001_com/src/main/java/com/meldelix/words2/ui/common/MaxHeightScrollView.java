/*
 * A ScrollView whose height is capped at a maxHeight taken from XML; the cap works by rewriting
 * the parent's height spec before the normal measure runs.
 */
package com.meldelix.words2.ui.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meldelix.wwf2.free.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * Used when the attribute is absent, without attributes, or in edit mode.
     */
    private final int defaultMaxHeight = 10000;
    /**
     * In pixels; it keeps the default unless a constructor with attributes reads a value.
     */
    private int maxHeight = defaultMaxHeight;

    public MaxHeightScrollView(Context context) {
        // maxHeight keeps its default here.
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skipped in edit mode, so layout previews always use the default cap.
        if (!isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arrayAttributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // A missing attribute falls back to the default cap.
            this.maxHeight = arrayAttributes.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, defaultMaxHeight);
            arrayAttributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap is combined with the parent's height spec, keeping its mode when it has a size.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Example with a maxHeight of 800: EXACTLY 1200 becomes EXACTLY 800, AT_MOST 500 stays
        // AT_MOST 500, and UNSPECIFIED becomes AT_MOST 800.
        int newHeightMeasureSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), this.maxHeight), heightMode);

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
