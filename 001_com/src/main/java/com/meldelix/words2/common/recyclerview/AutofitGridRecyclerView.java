/*
 * Lets a RecyclerView grid pick its column count from a target column width. The width comes from
 * the android columnWidth XML attribute or from setColumnWidth. Each measure pass divides the
 * measured width by it and sets the span count on the GridLayoutManager that is installed during
 * construction.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides a mechanism to automatically adjust the number of colums in a RecyclerView
 * based on a target column width.
 */
public class AutofitGridRecyclerView extends RecyclerView {
    private GridLayoutManager gridLayoutManager;
    /**
     * Target column width in pixels. Any value that is not above zero leaves the span count alone,
     * so the grid keeps its starting single column.
     */
    private int columnWidth = -1;

    public AutofitGridRecyclerView(Context context) {
        super(context);

        configure(context, null);
    }

    public AutofitGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        configure(context, attrs);
    }

    public AutofitGridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configure(context, attrs);
    }

    private void configure(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // If the attribute is absent this yields -1, which turns auto-fitting off.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setAutoMeasureEnabled(true);
        setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (columnWidth > 0) {
            // Integer division rounds down. For example, a width of 1080 px with 300 px columns
            // gives 3 spans, and a view narrower than one column still gets 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }

    /**
     * The new width is only used on the next measure pass; this setter does not request a layout
     * itself.
     */
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }
}
