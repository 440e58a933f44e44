/*
 * Contract between the carousel view holder and its data. It supplies the page cells and the flags
 * for circularity, horizontal scrolling and the indicator, and it owns the rotation timer. It also
 * resolves the current page when scrolling goes idle. hasBoundToViewHolder lets the holder set up
 * the cells only on the first bind.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface HorizontalCarouselPagingViewHolder$Presenter {
    boolean isTablet();

    int currentPageIndex();

    void startCarouselRotationTimer();

    void stopCarouselRotationTimer();

    int scrollingStateIdle(boolean scrollEventUserInvoked, int lastCompletelyVisibleItemPosition);

    List<RecyclerViewPresenter> getCarouselCells();

    int getIndex();

    boolean shouldAdvancePage();

    boolean hasBoundToViewHolder();

    void setHasBoundToViewHolder(boolean hasBound);

    void userStartedInteraction();

    boolean canScrollHorizontally();

    boolean isCircular();

    boolean showPageIndicator();
}
