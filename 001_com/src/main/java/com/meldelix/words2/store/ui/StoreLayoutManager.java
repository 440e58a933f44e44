package com.meldelix.words2.store.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager whose smooth scroll brings the target item's start edge to the start of the
 * list.
 */
public class StoreLayoutManager extends GridLayoutManager {
    public StoreLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Invoked when a {@link RecyclerView} is asked to do a smooth scroll. The target
     * {@link RecyclerView.ViewHolder} is scrolled so that its start lines up with the start
     * of the {@link RecyclerView}.
     * @param recyclerView The {@link RecyclerView} for which the scroller is invoked.
     * @param state The {@link RecyclerView.State} of the {@link RecyclerView}.
     * @param targetPosition The target position to which the {@link RecyclerView} is asked to
     *                       scroll to.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int targetPosition) {
        // The base call starts its own scroller. The scroller started below replaces it, so the
        // custom alignment and speed take effect.
        super.smoothScrollToPosition(recyclerView, state, targetPosition);

        // The {@link StoreLayoutManager.CenterSmoothScroller} class does the alignment.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(targetPosition);

        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Returns the time in milliseconds needed to scroll one pixel.
         * @param displayMetrics {@link DisplayMetrics}
         * @return A float value which is used to calculate the amount of time needed to scroll the
         * Cell into place.
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 40 ms per inch of travel. At 160 dpi that is 0.25 ms per pixel, so a 400 px scroll
            // takes about 100 ms.
            return 40f/displayMetrics.densityDpi;
        }

        /**
         * Calculate the amount of scroll needed to align the start of the view with the start
         * of the parent.
         * @param viewStart The left of the view
         * @param viewEnd The right of the view
         * @param boxStart The left of the parent
         * @param boxEnd The right of the parent
         * @param snapPreference The edge which the view should snap to when entering the visible
         *                       area. One of SNAP_TO_START, SNAP_TO_END or SNAP_TO_ANY.
         * @return The distance to scroll.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The snap preference and both box ends are ignored, so the result is always
            // start-aligned. With a view at 250 and a box start of 0, the scroll distance is -250.
            return (boxStart - viewStart);
        }
    }
}
