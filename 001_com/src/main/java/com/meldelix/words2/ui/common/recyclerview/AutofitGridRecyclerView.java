/*
 * Lays items out in a grid whose column count follows the view's width. The constructors read an
 * optional column width from the layout attributes and install a one-column GridLayoutManager.
 * Each measure pass then divides the measured width by that column width to reset the span count.
 */
package com.meldelix.words2.ui.common.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AutofitGridRecyclerView extends RecyclerView {

    /**
     * Pixel width of one column, read from android:columnWidth; it stays -1 when the attribute is
     * absent, which leaves the grid at one column.
     */
    private int columnWidth = -1;
    private GridLayoutManager layoutManager;

    public AutofitGridRecyclerView (Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AutofitGridRecyclerView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutofitGridRecyclerView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes (Context context, AttributeSet attrs) {
        if(attrs != null){
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Index 0 is the only slot, because the attribute array holds just the columnWidth
            // entry.
            columnWidth = array.getDimensionPixelSize( 0, -1);
            array.recycle();
        }

        layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setAutoMeasureEnabled(true);
        setLayoutManager(layoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // For example, 1080 px wide with 300 px columns gives 3 columns, while a 200 px width
            // gives 0, which is raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }
}
