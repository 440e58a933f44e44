/*
 * Gives each item of a RecyclerView the same fixed insets, either one margin on all four sides or
 * a separate value per side.
 */
package com.meldelix.words2.common.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int bottom;
    private int top;
    private int left;
    private int right;

    public MarginDecoration(int margin) {
        left = margin;
        right = margin;
        top = margin;
        bottom = margin;
    }

    public MarginDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets add up between neighbours: a margin of 8 leaves 16 pixels between two adjacent
        // items.
        outRect.set(left, top, right, bottom);
    }
}
