/*
 * Extends RecyclerView so the grid picks its column count from its measured width. The width of
 * one column is read from the android:columnWidth XML attribute or set in code. At creation it
 * installs a GridLayoutManager with one span. Each measure pass then divides the width by the
 * column width to reset the span count.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitGridRecyclerView extends RecyclerView
{
    public GridLayoutManager gridLayoutManager;
    /**
     * The value -1 means no column width is set, and onMeasure then leaves the span count alone. A
     * value read from XML is in pixels.
     */
    public int columnWidth = -1;

    public final void initAttributes(Context context, AttributeSet attrs)
    {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };

            // Only the single platform attribute in attrsArray is looked up, so index 0 in the
            // TypedArray refers to it.
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        // The grid starts with one span. onMeasure replaces this once a width is known.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setAutoMeasureEnabled(true);
        setLayoutManager(gridLayoutManager);

    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public AutofitGridRecyclerView(Context context)
    {
        super(context);
        initAttributes(context, null);
    }

    public AutofitGridRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutofitGridRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec)
    {
        // The width must be measured first, because the span count below is computed from
        // getMeasuredWidth.
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0)
        {
            int width = getMeasuredWidth();
            // Integer division rounds down. For example, 1080 / 300 gives 3 columns. A view
            // narrower than one column, such as 200 / 300 = 0, is clamped to 1 span.
            int spanCount = Math.max(1, width / columnWidth);
            gridLayoutManager.setSpanCount(spanCount);
        }

    }
}
