/*
 * A horizontal carousel that shows one StoreBannerPresenter cell per banner found in the banner
 * config. The constructor reads the rotation timer length and the banner list from the config and
 * builds the cell presenters. setInteractor then passes a single banner interactor down to every
 * cell, so a click on any banner reaches the same handler.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.ui.StoreBannerCarouselViewHolder;
import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class StoreBannerCarouselPresenter extends HorizontalCarouselPresenter<StoreBannerPresenter.Interactor> {
    private List<StoreBannerDataResult.StoreBannerData> banners;
    private final StoreBannerEOSConfig config;

    @Inject
    public StoreBannerCarouselPresenter(@Named("is_tablet") boolean isTablet, StoreBannerEOSConfig config) {
        super(StoreBannerCarouselViewHolder.class, isTablet);
        this.config = config;
        // The carousel's rotation timer length is taken straight from the config's scroll speed.
        setRotationTimerLength(this.config.getScrollSpeed());
        banners = this.config.getBanners();

        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // When ListUtils reports the banner list as empty, an empty presenter list is still set,
        // which gives a carousel with no cells.
        if(!ListUtils.isEmpty(banners)) {
            for(StoreBannerDataResult.StoreBannerData banner : banners) {
                presenters.add(new StoreBannerPresenter(banner));
            }
        }

        // The cells are created in banner list order; the priority field is not used here to
        // reorder them.
        setPresenters(presenters);
    }

    @Override
    public void setInteractor(final StoreBannerPresenter.Interactor interactor) {
        super.setInteractor(interactor);
        // carouselCells belongs to the base class and is checked for null before use; each cell
        // receives the same interactor that was set on the carousel itself.
        if (carouselCells != null) {
            for (RecyclerViewPresenter recyclerViewPresenter : carouselCells) {
                recyclerViewPresenter.setInteractor(interactor);
            }
        }
    }
}
