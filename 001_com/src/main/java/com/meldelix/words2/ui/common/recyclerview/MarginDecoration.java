/*
 * Gives every item in a RecyclerView the same fixed offsets on each side, set once through either
 * constructor.
 */
package com.meldelix.words2.ui.common.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public MarginDecoration(int margin) {
        left = margin;
        top = margin;
        right = margin;
        bottom = margin;
    }

    public MarginDecoration(int margin_left, int margin_top, int margin_right, int margin_bottom) {
        left = margin_left;
        top = margin_top;
        right = margin_right;
        bottom = margin_bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets of neighbouring items add up, so a uniform margin of 8 leaves 16 px between two
        // items but 8 px at the list edges.
        outRect.set(left, top, right, bottom);
    }
}
