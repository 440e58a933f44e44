/*
 * Carousel presenter for cross-promotion widgets: it scrolls and shows a page indicator only when
 * there are two or more cells, and it wraps around on phones but not on tablets.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPagingViewHolder;
import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class XPromoWidgetCarouselPresenter extends HorizontalCarouselPresenter {
    @Inject
    public XPromoWidgetCarouselPresenter(@Named("is_tablet") boolean isTablet) {
        super(HorizontalCarouselPagingViewHolder.class, isTablet);
    }

    @Override
    public boolean canScrollHorizontally() {
        // A null or single-cell list disables scrolling, and with it the page indicator.
        return carouselCells != null && carouselCells.size() > 1;
    }

    @Override
    public boolean isCircular() {
        return !tablet;
    }

    @Override
    public boolean showPageIndicator() {
        return canScrollHorizontally();
    }
}
