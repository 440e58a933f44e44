/*
 * On a CenteringRecyclerView's first layout, it centers the first visible cell horizontally. On
 * the first layout anywhere in the process, it also divides the shared fling threshold by the
 * screen density.
 */
package com.meldelix.words2.ui.discover;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;

final class CenteringRecyclerViewInitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Static, so the division happens once per process; a second view never divides the already
     * scaled value again.
     */
    private static boolean thresholdScaled;

    final CenteringRecyclerView recyclerView;

    CenteringRecyclerViewInitialLayoutListener(CenteringRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onGlobalLayout() {
        // The threshold is scaled only once, because the field is static and shared by all
        // instances.
        if (!thresholdScaled) {
            thresholdScaled = true;
            // For example, a threshold of 3000 on a density 2.0 screen becomes 1500; the int cast
            // drops any fraction.
            CenteringRecyclerView.flingVelocityThreshold = (int) (CenteringRecyclerView.flingVelocityThreshold / recyclerView.getResources().getDisplayMetrics().density);
        }

        // The listener removes itself so the initial centering runs only once per view.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The layout manager must be a LinearLayoutManager; with no items this position is
        // NO_POSITION, no view is found and nothing scrolls.
        int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
        View nextCell = layoutManager.findViewByPosition(firstVisibleIndex);

        if (nextCell != null) {
            int currentCellWidth = nextCell.getWidth();
            int currentCellRight = nextCell.getRight();
            // Negating this offset aligns the first visible cell to the center of the view when it
            // is first shown.
            int offsetBetweenFirstViewOriginAndAlignment = currentCellWidth + ((recyclerView.getWidth() - currentCellWidth) / 2) - currentCellRight;
            recyclerView.scrollBy(-offsetBetweenFirstViewOriginAndAlignment, 0);
        }
    }
}
