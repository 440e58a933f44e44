/*
 * Badge presenter backed by a user's badge record. It shows the underlying badge exactly as
 * W2BadgePresenter does, and when the tile becomes visible it marks an unseen badge as seen
 * through the use case.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.imageloader.ImageLoaderManager;

public class W2BadgeUserDataPresenter extends W2BadgePresenter {
  private final BadgeUserDataController controller;
  private final MarkBadgeSeenUseCase markBadgeSeenUseCase;

  public W2BadgeUserDataPresenter(MarkBadgeSeenUseCase markBadgeSeenUseCase, BadgeUserDataController controller, ImageLoaderManager imageLoader, W2BadgePresenter.Interactor interactor, boolean showBadgeType, boolean showAds) {
    super(controller.badgeController(), imageLoader, showBadgeType, showAds);

    this.markBadgeSeenUseCase = markBadgeSeenUseCase;
    this.controller = controller;
    this.setInteractor(interactor);
  }


  @Override
  public void onBecameVisible() {
    // If the badge is new, then mark it as seen when marked as visible.
    if (controller.isUnseen()) {
      // The use case runs on each visibility call for as long as the controller reports the badge
      // as unseen; once it reports seen, later calls do nothing.
      markBadgeSeenUseCase.execute(controller);
    }
  }
}
