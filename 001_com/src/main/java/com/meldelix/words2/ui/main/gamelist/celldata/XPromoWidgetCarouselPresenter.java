/*
 * Paging horizontal carousel for promotion widgets. It scrolls and shows a page indicator only
 * when it has more than one page, and it wraps around only on phones.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalCarouselPagingViewHolder;

import javax.inject.Inject;
import javax.inject.Named;

public class XPromoWidgetCarouselPresenter extends HorizontalCarouselPresenter {
    @Inject
    public XPromoWidgetCarouselPresenter(@Named("is_tablet") boolean isTablet) {
        super(HorizontalCarouselPagingViewHolder.class, isTablet);
    }

    @Override
    public boolean canScrollHorizontally() {
        // A null or single-item presenter list gives false, so one widget neither scrolls nor
        // shows an indicator.
        return presenters != null &&
                presenters.size() > 1;
    }

    @Override
    public boolean isCircular() {
        // tablet comes from the "is_tablet" flag passed to the superclass.
        return !tablet;
    }

    @Override
    public boolean showPageIndicator() {
        return canScrollHorizontally();
    }
}
