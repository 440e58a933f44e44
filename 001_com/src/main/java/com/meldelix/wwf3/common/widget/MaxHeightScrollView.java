package com.meldelix.wwf3.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meldelix.wwf3.R;

/* ScrollView whose height is capped by the maximum height read from its attributes,
    within the height the parent layout tries to give it
 */
public class MaxHeightScrollView extends ScrollView{

    /**
     * Stays 10000 when built without attributes or in edit mode.
     */
    public int maxHeight = 10000;


    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (! isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (! isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    @TargetApi(21)
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        if (! isInEditMode()) {
            readAttributes(context, attrs);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // If the attribute is missing, the cap falls back to 10000 pixels.
            maxHeight = attributesArray.getDimensionPixelSize(0, 10000); // 99% of all phones won't be 10000 tall
            attributesArray.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the content be shorter, but never taller than maxHeight; the parent's size
        // and mode are kept when it gives one.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight), heightMode));
    }
}
