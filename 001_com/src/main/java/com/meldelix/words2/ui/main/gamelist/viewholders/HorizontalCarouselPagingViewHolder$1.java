/*
 * Scroll listener that turns the carousel's scroll states into presenter calls and analytics. When
 * a drag begins (state 1), it marks the scroll as user driven and tells the presenter. When
 * scrolling settles (state 0), it asks the presenter for the page index from the last visible item
 * and checks that page's radio indicator. It then reports the page's carousel type when that type
 * is not empty, and resets the user flag.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.meldelix.words2.ui.main.gamelist.celldata.HorizontalCarouselPresenter;

final class HorizontalCarouselPagingViewHolder$1 extends RecyclerView.OnScrollListener{
    final HorizontalCarouselPagingViewHolder carouselHolder;

    HorizontalCarouselPagingViewHolder$1(HorizontalCarouselPagingViewHolder vh) {
        carouselHolder = vh;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        synchronized(this) {
            if(newState == 0) {
                if(carouselHolder.mPresenter != null) {
                    // The flag is read here before it is reset below, so the presenter can tell a
                    // user swipe from an automatic page change.
                    int newPageIndex = ((HorizontalCarouselPagingViewHolder$Presenter) carouselHolder.mPresenter).scrollingStateIdle(carouselHolder.mScrollEventUserInvoked, carouselHolder.mLayoutManager.findLastVisibleItemPosition());
                    carouselHolder.updatePagerIndicator(newPageIndex);
                    String carouselType = ((HorizontalCarouselPresenter)carouselHolder.mPresenter).getCarouselTypeByIndex(newPageIndex);
                    if(!TextUtils.isEmpty(carouselType)) {
                        carouselHolder.mTrackHelper.countFeatureCarouselScrolled(newPageIndex, carouselType);
                    }

                    carouselHolder.mScrollEventUserInvoked = false;
                }
            } else if(newState == 1 && carouselHolder.mPresenter != null) {
                carouselHolder.mScrollEventUserInvoked = true;
                ((HorizontalCarouselPagingViewHolder$Presenter) carouselHolder.mPresenter).userStartedInteraction();
            }

        }
    }
}
