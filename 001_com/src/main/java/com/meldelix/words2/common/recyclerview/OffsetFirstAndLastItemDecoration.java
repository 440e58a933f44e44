package com.meldelix.words2.common.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemDecoration that allows for offsetting of the first and last items in a grid.
 * Apply to a linear RecyclerView to offset the first item from leading edge and the last item from
 * trailing edge by a fixed offset
 */

public class OffsetFirstAndLastItemDecoration extends RecyclerView.ItemDecoration {
    private int offset;

    /**
     * @param offset       Offset applied before the first item and after the last item
     */
    public OffsetFirstAndLastItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Only linear layouts have an orientation to offset along; other managers get no extra
        // offset.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;

        boolean isHorizontalRV = linearLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        boolean isVerticalRV = linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL;
        // Adapter position is -1 (NO_POSITION) for views being removed, so such views match
        // neither first nor last.
        boolean isFirstChild = parent.getChildAdapterPosition(view) == 0;
        // With a single item, position 0 is both first and last, but the else-if below applies
        // only the leading offset.
        boolean isLastChild = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;

        // Only the leading or trailing side is set; other sides of outRect keep whatever
        // RecyclerView passed in (zero by default).
        if (isHorizontalRV) {
            if(isFirstChild) {
                outRect.left = offset;
            } else if (isLastChild) {
                outRect.right = offset;
            }
        } else if(isVerticalRV) {
            if(isFirstChild) {
                outRect.top = offset;
            } else if (isLastChild) {
                outRect.bottom = offset;
            }
        }
    }
}
