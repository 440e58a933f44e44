/*
 * Presents one badge from the user's badge data in the badge case. The controller's badge goes to
 * the shared badge presenter for display, and the badge is marked seen when the row becomes
 * visible while the controller still reports it unseen.
 */
package com.meldelix.words2.ui.badge.badgecase.badgeuserdata;

import com.meldelix.wfframework.badge.BadgeUserDataController;
import com.meldelix.words2.badge.usecase.MarkBadgeSeenUseCase;
import com.meldelix.words2.ui.badge.W2BadgePresenter;
import com.meldelix.words2.ui.badge.W2BadgePresenter.Interactor;
import com.meldelix.words2.imageloader.ImageLoaderManager;

public class W2BadgeUserDataPresenter extends W2BadgePresenter {
  private final MarkBadgeSeenUseCase markBadgeSeenUseCase;
  private final BadgeUserDataController badgeUserDataController;

  public W2BadgeUserDataPresenter(MarkBadgeSeenUseCase markBadgeSeenUseCase,
      BadgeUserDataController badgeUserDataController, ImageLoaderManager imageLoaderManager,
      W2BadgePresenter.Interactor interactor, boolean shouldShowAds) {
    // The badge is read from the controller once, here, and handed to the base presenter along
    // with the image loader and ads flag.
    super(badgeUserDataController.getBadge(), imageLoaderManager, shouldShowAds);

    this.markBadgeSeenUseCase = markBadgeSeenUseCase;
    this.badgeUserDataController = badgeUserDataController;

    setInteractor(interactor);
  }

  @Override
  public void onBecameVisible() {
    // The check keeps an already-seen badge from running the use case again each time the row
    // comes back into view.
    if (this.badgeUserDataController.isUnseen()) {
      this.markBadgeSeenUseCase.execute(this.badgeUserDataController);
    }
  }
}
