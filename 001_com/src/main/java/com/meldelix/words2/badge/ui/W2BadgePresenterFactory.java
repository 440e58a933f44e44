/*
 * Builds badge presenters that share settings injected once: the image loader, the ad flag, the
 * badge-type flag and the grid span size. As a result, every presenter it makes renders the same
 * way. createNullBadge wraps an empty badge controller and attaches no interactor. The two create
 * overloads wrap user badge data and attach the given interactor and mark-seen use case.
 */
package com.meldelix.words2.badge.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W2BadgePresenterFactory {
  private final ImageLoaderManager imageLoader;
  private boolean showAds;
  private boolean showBadgeType;
  private int spanSize;

  @Inject
  public W2BadgePresenterFactory(ImageLoaderManager imageLoader, @Named("should_show_ads") boolean showAds, @Named("should_show_badge_type") boolean showBadgeType, @Named("badge_span_size") int spanSize) {
    this.imageLoader = imageLoader;
    this.showAds = showAds;
    this.showBadgeType = showBadgeType;
    this.spanSize = spanSize;
  }

  public W2BadgePresenter createNullBadge() {
    // The builder's default values describe this placeholder badge, and no interactor is attached
    // to its presenter.
    BadgeController nullBadge = BadgeController.builder().build();
    W2BadgePresenter presenter = new W2BadgePresenter(nullBadge, imageLoader, showBadgeType, showAds);
    presenter.setShowOverlayWhenOffline(false);
    presenter.setSpanSize(spanSize);
    return presenter;
  }

  public W2BadgeUserDataPresenter create(MarkBadgeSeenUseCase markBadgeSeenUseCase, @NonNull BadgeUserDataController badgeUserDataController, W2BadgePresenter.Interactor interactor) {
    W2BadgeUserDataPresenter presenter = new W2BadgeUserDataPresenter(markBadgeSeenUseCase, badgeUserDataController, imageLoader, interactor, showBadgeType, showAds);
    presenter.setSpanSize(spanSize);
    return presenter;
  }

  public List<RecyclerViewPresenter> create(MarkBadgeSeenUseCase markBadgeSeenUseCase, @NonNull List<BadgeUserDataController> badgeUserDataControllers, W2BadgePresenter.Interactor interactor) {
    List<RecyclerViewPresenter> presenters = new ArrayList<>();
    // Produces one presenter per controller, in list order. An empty list yields an empty list,
    // and every presenter gets the same interactor, use case and span size.
    for (BadgeUserDataController controller : badgeUserDataControllers) {
      presenters.add(create(markBadgeSeenUseCase, controller, interactor));
    }
    return presenters;
  }

}
