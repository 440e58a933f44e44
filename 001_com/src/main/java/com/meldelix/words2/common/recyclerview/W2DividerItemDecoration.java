/*
 * Divider decoration for RecyclerView lists that loads the recyclerview_divider drawable and keeps
 * its own reference to it through setDrawable. It can skip the space reserved after the last
 * adapter item and can also draw one extra divider above the topmost child.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.wwf2.free.R;

/**
 * DividerItemDecoration provides item decorations for use in recyclerviews
 * <p>
 * The divider drawable used is the recyclerview_divider drawable
 */
public class W2DividerItemDecoration extends DividerItemDecoration {
    private Drawable divider;
    private boolean drawTopDivider;
    private boolean includeLastItem;

    /**
     * Uses neither the top divider nor spacing after the last item.
     */
    public W2DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, false, false);
    }

    public W2DividerItemDecoration(Context context, int orientation, boolean drawTopDivider, boolean includeLastItem) {
        super(context, orientation);
        Drawable drawable = context.getResources().getDrawable(R.drawable.recyclerview_divider);
        setDrawable(drawable);

        this.drawTopDivider = drawTopDivider;
        this.includeLastItem = includeLastItem;
    }

    /**
     * Overriding keeps divider in step with the superclass drawable, including the one set by the
     * constructor, because onDrawOver needs its bounds and intrinsic height.
     */
    @Override
    public void setDrawable(@NonNull Drawable drawable) {
        super.setDrawable(drawable);
        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Don't draw a divider on the last view unless requested
        if (!includeLastItem && parent.getChildAdapterPosition(view) >= (parent.getAdapter().getItemCount() - 1)) {
            return;
        }

        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (!drawTopDivider) {
            return;
        }

        // Draw a divider on the top of the first view
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Index 0 is the first laid-out child, not necessarily adapter position 0, so after
        // scrolling the line sits on whichever child is at the top; an empty list draws nothing.
        View child = parent.getChildAt(0);
        if (child == null) {
            return;
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The line starts at the child's top edge minus its top margin and is as tall as the
        // drawable's intrinsic height.
        final int top = child.getTop() - params.topMargin;
        final int bottom = top + divider.getIntrinsicHeight();

        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
    }
}
