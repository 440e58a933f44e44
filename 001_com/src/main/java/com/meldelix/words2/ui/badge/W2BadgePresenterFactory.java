/*
 * Builds badge presenters that share one image loader, the injected ads flag and the injected grid
 * span size. createNullBadge wraps an empty badge controller and turns off the offline overlay.
 * The create overloads build a W2BadgeUserDataPresenter for one controller, or one for each
 * controller in a list. The same mark-seen use case and interactor are passed to every presenter
 * in that list.
 */
package com.meldelix.words2.ui.badge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.badge.usecase.MarkBadgeSeenUseCase;
import com.meldelix.words2.ui.badge.badgecase.badgeuserdata.W2BadgeUserDataPresenter;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2BadgePresenterFactory {
    private final ImageLoaderManager imageLoaderManager;
    private boolean shouldShowAds;
    private int spanSize;

    /**
     * The ads flag and span size come from the named bindings should_show_ads and badge_span_size.
     */
    @Inject
    public W2BadgePresenterFactory(ImageLoaderManager imageLoaderManager,
                                   @Named("should_show_ads") boolean shouldShowAds,
                                   @Named("badge_span_size") int spanSize) {
        this.imageLoaderManager = imageLoaderManager;
        this.shouldShowAds = shouldShowAds;
        this.spanSize = spanSize;
    }

    public W2BadgePresenter createNullBadge() {
        W2BadgePresenter presenter = new W2BadgePresenter(BadgeController.createEmptyBadgeController(),
                imageLoaderManager,
                shouldShowAds);
        // The constructor already sets the overlay field to false. This call repeats it through
        // the setter, and the presenter then gets the shared span size.
        presenter.setShowOverlayWhenOffline(false);
        presenter.setSpanSize(spanSize);
        return presenter;
    }

    public W2BadgeUserDataPresenter create(MarkBadgeSeenUseCase mbsuc, @NonNull BadgeUserDataController badgeUserDataController, W2BadgePresenter.Interactor interactor) {
        W2BadgeUserDataPresenter presenter = new W2BadgeUserDataPresenter(mbsuc, badgeUserDataController, imageLoaderManager, interactor, shouldShowAds);
        presenter.setSpanSize(spanSize);
        return presenter;
    }

    /**
     * Builds the list in the same order as the input. An empty list gives an empty result, and a
     * duplicate controller gives a second, separate presenter.
     */
    public List<RecyclerViewPresenter> create(MarkBadgeSeenUseCase mbsuc, @NonNull List<BadgeUserDataController> badgeUserDataControllers, W2BadgePresenter.Interactor interactor) {
        List<RecyclerViewPresenter> list = new ArrayList<>();
        for (BadgeUserDataController badgeUserDataController : badgeUserDataControllers) {
            list.add(create(mbsuc, badgeUserDataController, interactor));
        }
        return list;
    }
}
