/*
 * Wraps LinearLayoutManager so scrolling in each direction can be switched off, and gives smooth
 * scrolling a slower speed that stops with the target item at the start edge. The two flags add to
 * the orientation checks of the base class. smoothScrollToPosition builds a new scroller on each
 * call from the stored context.
 */
package com.meldelix.words2.ui.discover;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Set in the constructor so that, by default, horizontal scrolling is allowed and vertical
     * scrolling is blocked.
     */
    private boolean scrollHorizontallyEnabled;
    private boolean scrollVerticallyEnabled;
    private Context context;

    public CustomLinearLayoutManager(Context context) {
        super(context);

        this.context = context;
        scrollHorizontallyEnabled = true;
        scrollVerticallyEnabled = false;
    }

    public void setCanScrollHorizontally(boolean scrollHorizontallyEnabled) {
        this.scrollHorizontallyEnabled = scrollHorizontallyEnabled;
    }

    public void setCanScrollVertically(boolean scrollVerticallyEnabled) {
        this.scrollVerticallyEnabled = scrollVerticallyEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both the flag and the base class check must allow it, so turning the flag on cannot make
        // a vertical list scroll sideways.
        return scrollHorizontallyEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollVerticallyEnabled && super.canScrollVertically();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at 400 dpi this is 50 / 400 = 0.125 ms, so a
                // 1000 px scroll takes about 125 ms.
                return 50f / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                // When the scroll ends, the target item's start edge lines up with the start of
                // the list.
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
