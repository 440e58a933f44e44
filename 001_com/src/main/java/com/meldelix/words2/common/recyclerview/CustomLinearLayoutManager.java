/*
 * A linear layout manager whose scrolling can be switched off per axis and whose smooth scrolls
 * run at an adjustable speed. The flags start as horizontal on and vertical off. Each override
 * also requires the base class to allow that axis, which depends on orientation. So a default
 * vertical list reports no scrolling at all until setCanScrollVertically(true) is called.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean horizontalScrollEnabled;
    private boolean verticalScrollEnabled;
    /**
     * Milliseconds per inch used by the smooth scroller, where larger values scroll slower. At 480
     * dpi, 50 gives about 0.104 ms per pixel, so a 1000 px scroll takes roughly 104 ms.
     */
    public float scrollSpeed = 50f;
    private Context context;

    public CustomLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
        horizontalScrollEnabled = true;
        verticalScrollEnabled = false;
    }

    public void setCanScrollHorizontally(boolean enabled)
    {
        horizontalScrollEnabled = enabled;
    }
    public void setCanScrollVertically(boolean enabled)
    {
        verticalScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontalScrollEnabled && super.canScrollHorizontally();
    }
    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled && super.canScrollVertically();
    }

    /**
     * Accepts a long but stores it as a float.
     */
    public void setScrollSpeed(long scrollSpeed)
    {
        this.scrollSpeed = (float)scrollSpeed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on every call and reads scrollSpeed when it runs, so a speed
        // change applies to the next scroll.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
                return scrollSpeed / (float)displayMetrics.densityDpi;
            }

            // On horizontal scrolls, the target item's start edge lines up with the list's start
            // instead of the nearest edge.
            @Override protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
