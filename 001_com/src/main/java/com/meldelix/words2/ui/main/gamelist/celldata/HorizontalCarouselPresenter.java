/*
 * Drives a horizontally paging carousel of child cell presenters that advances itself on a timer.
 * setPresenters installs the cells and seeds a large absolute page index. The paging view holder
 * reads getIndex, currentPageIndex and shouldAdvancePage, and reports each settled scroll through
 * scrollingStateIdle. A Handler-posted runnable bumps the index and refreshes the cell after
 * rotationTimerLength milliseconds, but only while the carousel is visible and has more than one
 * cell. Lifecycle and visibility callbacks start or stop that timer, and both timer methods are
 * marked to run on the UI thread.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.os.Handler;
import android.support.annotation.UiThread;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalCarouselPagingViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalCarouselPagingViewHolder$Presenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class HorizontalCarouselPresenter<Interactor> extends RecyclerViewPresenter<Interactor> implements HorizontalCarouselPagingViewHolder$Presenter {
    private static final String TAG = HorizontalCarouselPresenter.class.getSimpleName();

    /**
     * One presenter per page, and null until setPresenters runs. currentPageIndex, setPresenters
     * and the rotation runnable call size() on it directly, so setPresenters must come first.
     */
    protected List<RecyclerViewPresenter> presenters;

    protected boolean tablet;
    private long rotationTimerLength;
    private Runnable rotationRunnable;
    private Handler timerHandler;
    /**
     * Set by the view holder through setHasBoundToViewHolder and cleared in onHidden.
     */
    private boolean boundToViewHolder;
    int index = -1; // absolute page index, -1 until presenters are set
    /**
     * Set to true by each timer tick before the cell refresh and never reset in this class. The
     * holder reads it through shouldAdvancePage.
     */
    boolean advancePage;

    @Inject
    public HorizontalCarouselPresenter(@Named("is_tablet") boolean tablet) {
        super(HorizontalCarouselPagingViewHolder.class);
        configure(tablet);
    }

    protected HorizontalCarouselPresenter(Class<? extends ViewHolder> viewHolderClass, boolean tablet) {
        super(viewHolderClass);
        configure(tablet);
    }

    private void configure(boolean tablet) {
        setShowOverlayWhenOffline(false);
        this.tablet = tablet;
        // The default rotation delay is five seconds, in milliseconds.
        this.rotationTimerLength = 5 * 1000;
    }

    /**
     * Sets the delay before each carousel rotation.
     * @param rotationTimerLength delay in milliseconds
     */
    public void setRotationTimerLength(long rotationTimerLength) {
        this.rotationTimerLength = rotationTimerLength;
    }

    @Override
    public void onViewActive() {
        // Only circular carousels, meaning two or more cells, rotate, and only while visible.
        if (isVisible() && isCircular()) {
            startCarouselRotationTimer();
        }
    }

    @Override
    public void onViewPaused() {
        stopCarouselRotationTimer();
    }

    @Override
    public void userStartedInteraction() {
        stopCarouselRotationTimer();
    }

    /**
     * Stores the new index when the holder was bound and restarts the rotation timer
     * for circular carousels.
     *
     * @return The page index within the carousel cells
     */
    @Override
    public int scrollingStateIdle(boolean boundHolder, int newIndex) {
        // The reported index is adopted only when the reporting holder is bound. Otherwise the
        // stored index is kept and only the timer is restarted.
        if (boundHolder) {
            index = newIndex;
        }

        if (isCircular()) {
            startCarouselRotationTimer();
        }
        return this.currentPageIndex();
    }


    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        this.presenters = presenters;
        if ((index == -1) && (this.presenters.size() > 0)) {
            // Seeded only once, while the index is still -1, so later calls keep the current
            // position. It starts near the middle of the int range, rounded down to a multiple of
            // the cell count, so it maps to page 0 and can move either way for a long time.
            // Example: with 4 cells, 1073741823 % 4 is 3, so the index becomes 1073741820 and
            // currentPageIndex returns 0.
            index = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2 % this.presenters.size());
        }
    }

    @Override
    public int currentPageIndex() {
        // Turns the absolute index into a cell position. An empty list returns 0, so no modulo by
        // zero happens.
        return presenters.size() == 0?0:index % presenters.size();
    }

    @Override
    public boolean hasBoundToViewHolder() {
        return boundToViewHolder;
    }

    @Override
    public List<RecyclerViewPresenter> getCarouselCells() {
        return presenters;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public boolean shouldAdvancePage() {
        return advancePage;
    }

    @Override
    @UiThread
    public void stopCarouselRotationTimer() {
        // There is nothing to cancel until the first start has created the handler.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(rotationRunnable);
        }
    }

    @Override
    @UiThread
    public void startCarouselRotationTimer() {
        if (isCircular()) {
            if (timerHandler == null) {
                // The runnable and the Handler are created lazily on the first start. new
                // Handler() binds to the calling thread's looper, which is why this must be called
                // on the UI thread.
                rotationRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // A tick while hidden does nothing and schedules nothing. A later start
                        // call posts again.
                        if (!isVisible()) {
                            return;
                        }

                        // Each post fires once. The runnable does not repost itself, so further
                        // rotation depends on a later start call, for example from
                        // scrollingStateIdle once the page settles.
                        if (presenters.size() > 1) {
                            advancePage = true;
                            ++index;
                            updateCellSafe();
                        }
                    }
                };
                timerHandler = new Handler();
            } else {
                // Any pending tick is dropped before reposting, so at most one tick is queued.
                timerHandler.removeCallbacks(rotationRunnable);
            }

            timerHandler.postDelayed(rotationRunnable, rotationTimerLength);
        }
    }

    @Override
    public void setHasBoundToViewHolder(boolean boundToViewHolder) {
        this.boundToViewHolder = boundToViewHolder;
    }

    @Override
    protected void onBecameVisible() {
        startCarouselRotationTimer();
    }

    @Override
    protected void onHidden() {
        stopCarouselRotationTimer();
        // Cleared so that a view holder binds afresh after the carousel is shown again.
        boundToViewHolder = false;
    }

    @Override
    public boolean isTablet() {
        return tablet;
    }

    @Override
    public boolean canScrollHorizontally() {
        // A carousel with a single cell cannot be swiped.
        return isCircular();
    }

    @Override
    public boolean isCircular() {
        return !ListUtils.isEmpty(presenters) && presenters.size() > 1;
    }

    @Override
    public boolean showPageIndicator() {
        return true;
    }

    /**
     * Returns the simple name of the view holder class of the cell at the given position.
     *
     * @param position index into the carousel cells
     * @return the view holder class name, or null when there are no cells
     */
    public String getCarouselTypeByIndex(final int position) {
        // position must be below the cell count, because it goes straight to List.get.
        return presenters == null || presenters.size() == 0?null:presenters.get(position).getViewHolderClass().getSimpleName();
    }
}
