/*
 * Keeps the state behind an auto-rotating carousel: the cell list, a running index, the bound flag
 * and a Handler-based rotation timer. The index starts at a large multiple of the cell count, so
 * it can keep counting up while currentPageIndex maps it to a page with modulo. Each timer tick,
 * while visible, increments the index, sets the advance flag and calls updateCellSafe; the view
 * holder smooth-scrolls to that index when it is next bound. A user drag stops the timer, and the
 * following idle state adopts the user's position and restarts the timer.
 */
package com.meldelix.words2.common.recyclerview;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import android.os.Handler;

import androidx.annotation.DrawableRes;
import androidx.annotation.UiThread;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This presenter handles a carousel that can hold multiple 
 * different views inside of it
 * 
 */

public class HorizontalCarouselPresenter<Interactor> extends RecyclerViewPresenter<Interactor> implements
        HorizontalCarouselPagingViewHolder.Presenter {

    private final static String TAG = "HorizontalCarouselPresenter";

    protected boolean tablet;
    private Runnable rotationRunnable;
    private boolean boundToViewHolder;
    protected List<RecyclerViewPresenter> carouselCells;
    private @DrawableRes int radioButtonDrawableResId;
    /**
     * -1 means not yet set; the first non-empty setPresenters fills it.
     */
    protected int currentIndex = -1;
    private boolean shouldAdvance;
    /**
     * Delay between rotations in milliseconds, as Handler.postDelayed takes it; 5000 by default.
     */
    private long rotationTimerLength;
    /**
     * Created on the first start call, bound to that thread's Looper.
     */
    private Handler handler;

    @Inject
    public HorizontalCarouselPresenter(@Named("is_tablet") boolean tablet) {
        super(HorizontalCarouselPagingViewHolder.class);
        initialize(tablet);
    }

    protected HorizontalCarouselPresenter(Class<? extends ViewHolder> viewHolderClass, boolean tablet) {
        super(viewHolderClass);
        initialize(tablet);
    }

    private void initialize(boolean tablet) {
        setShowOverlayWhenOffline(false);
        this.tablet = tablet;
        rotationTimerLength = 5000L;
        radioButtonDrawableResId = R.drawable.feature_carousel_indicator_radio;
    }

    public void setRotationTimerLength(long rotationTimerLength) {
        this.rotationTimerLength = rotationTimerLength;
    }

    public void setRadioButtonDrawableResId(@DrawableRes int drawableResId) {
        this.radioButtonDrawableResId = drawableResId;
    }

    public void setPresenters(List<RecyclerViewPresenter> cells) {
        carouselCells = cells;
        // Only the first non-empty list sets the index; for 4 cells, 1073741823 % 4 = 3, so the
        // index becomes 1073741820, which is page 0.
        if (currentIndex == -1 && carouselCells.size() > 0) {
            int termsMaxInt = 1073741823;
            currentIndex = termsMaxInt - (termsMaxInt % carouselCells.size());
        }
    }

    @Override
    public int currentPageIndex() {
        // Guards the modulo against division by zero when there are no cells.
        if (carouselCells.size() == 0) {
            return 0;
        }
        return currentIndex % carouselCells.size();
    }

    @Override
    public void onBecameVisible() {
        startCarouselRotationTimer();
    }

    @Override
    public void onHidden() {
        stopCarouselRotationTimer();
        // The bound flag is reset only when actually hidden, so the next bind jumps to the index
        // rather than animating.
        if (!isVisible()) {
            boundToViewHolder = false;
        }
    }

    @Override
    public void userStartedInteraction() {
        stopCarouselRotationTimer();
    }

    @Override
    public int scrollingStateIdle(boolean mScrollEventUserInvoked, int lastItemVisible) {
        // Only a user-ended scroll moves the index; an idle after a programmatic scroll keeps it.
        if (mScrollEventUserInvoked) {
            currentIndex = lastItemVisible;
        }
        if (isCircular()) {
            startCarouselRotationTimer();
        }
        return currentPageIndex();
    }

    @Override
    public boolean hasBoundToViewHolder() {
        return boundToViewHolder;
    }

    @Override
    public List<RecyclerViewPresenter> getCarouselCells() {
        return carouselCells;
    }

    @Override
    public int getIndex() {
        return currentIndex;
    }

    @Override
    public @DrawableRes int getRadioButtonDrawableResId() {
        return radioButtonDrawableResId;
    }

    @Override
    public boolean shouldAdvancePage() {
        return shouldAdvance;
    }

    @UiThread
    protected void advanceCarouselPage() {
        // Nothing to rotate with one cell or none.
        if (carouselCells.size() <= 1) {
            return;
        }

        shouldAdvance = true;
        currentIndex++;
        updateCellSafe();
    }

    @Override
    @UiThread
    public void stopCarouselRotationTimer() {
        if (handler != null) {
            handler.removeCallbacks(rotationRunnable);
        }
    }

    @Override
    public void setHasBoundToViewHolder(boolean hasBoundToViewHolder) {
        boundToViewHolder = hasBoundToViewHolder;
    }

    @Override
    @UiThread
    public void startCarouselRotationTimer() {
        if (!isCircular()) {
            return;
        }

        if (handler == null) {
            rotationRunnable = new Runnable() {
                @Override
                public void run() {
                    // Visibility is checked when the tick runs, not when it is posted.
                    if (isVisible()) {
                        advanceCarouselPage();
                    }
                }
            };
            handler = new Handler();
        } else {
            // Removing the pending tick first keeps at most one tick queued.
            handler.removeCallbacks(rotationRunnable);
        }
        handler.postDelayed(rotationRunnable, rotationTimerLength);
    }

    @Override
    public boolean isTablet() {
        return tablet;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Horizontal scrolling is allowed exactly when there are two or more cells.
        return isCircular();
    }

    @Override
    public boolean isCircular() {
        return !ListUtils.isEmpty(carouselCells) && carouselCells.size() > 1;
    }

    public String getCarouselTypeByIndex(int index) {
        if (carouselCells == null || carouselCells.size() == 0) {
            return null;
        }

        // index is a list position from 0 to size-1, not the running index; no cells gives null.
        return carouselCells.get(index).getViewHolderClass().getSimpleName();
    }

    public int getItemCount() {
        return carouselCells.size();
    }

    @Override
    public boolean autoRotateDisabled() {
        // Fixed defaults that subclasses may override.
        return false;
    }

    @Override
    public boolean showPageIndicator() {
        return true;
    }
}
