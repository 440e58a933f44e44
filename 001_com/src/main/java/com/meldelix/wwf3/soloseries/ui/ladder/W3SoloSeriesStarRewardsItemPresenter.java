/*
 * Holds what one star-reward cell in a recycler list shows, built around an immutable data record.
 * The badge image URL is resolved once, in the constructor. This happens only when a badge
 * controller is present and it returns localized custom data for the device UI language. The
 * controller's image name can be replaced by a "badge_image_name" entry from the ads-status part
 * of that data. The view holder named in the super call reads the getters when it binds.
 * badgeImageUrl stays null when there is no badge or no custom data.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import java.util.Map;

@AutoFactory
public class W3SoloSeriesStarRewardsItemPresenter extends RecyclerViewPresenter {
  private W3SoloSeriesStarRewardsItemPresenterData    data;
  private ImageLoaderManager                          imageLoaderManager;
  private String                                      badgeImageUrl;
  private W3SoloSeriesEventController                 eventController;

  public W3SoloSeriesStarRewardsItemPresenter(W3SoloSeriesStarRewardsItemPresenterData data,
                                              @Provided SoloSeriesStateManager soloSeriesStateManager,
                                              @Provided ImageLoaderManager imageLoaderManager) {
    super(W3SoloSeriesStarRewardsItemViewHolder.class);
    this.data = data;
    this.imageLoaderManager = imageLoaderManager;
    // The current ladder event is read once, here. Its sponsored-content flag chooses which
    // ads-status variant of the badge data is consulted below.
    this.eventController =   soloSeriesStateManager.getCurrentLadderEvent();

    if (this.data.badgeController() != null) {
      // Null custom data skips URL resolution entirely, so hasBadge can be true while
      // getBadgeImageUrl returns null; the view holder guards against that with an empty check.
      Map<String, Object> customData = this.data.badgeController().getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());
      if (customData != null) {
        String imageName = this.data.badgeController().imageName();

        Map<String, Object> localizedCustomDataForShowAdsStatus = W2BadgeUtils.getDialogDataForShowAdsStatus(customData, this.eventController.usingSponsoredContent());

        if (!MapUtils.isEmpty(localizedCustomDataForShowAdsStatus)) {
          // an image name in the ads-status data overrides the badge's default image
          String badgeImageName = ChallengeManagerUtils.extractField(localizedCustomDataForShowAdsStatus, "badge_image_name", null, String.class);
          if (badgeImageName != null ) {
            imageName = badgeImageName;
          }
        }

        // Whichever name survived is turned into the URL. For example, a controller name "a" with
        // an override "b" in the ads-status map yields the URL for "b".
        this.badgeImageUrl = W2BadgeUtils.getUrlForImageName(imageName);
      }
    }
  }

  /**
   * This is the same null test as in the constructor; the view holder switches between its two
   * layouts on this result.
   */
  public boolean hasBadge() {
    return this.data.badgeController() != null;
  }

  public int getStarThreshold() {
    return this.data.starThreshold();
  }

  public int getMysteryBoxLargeResId() {
    return this.data.mysteryBoxType().getLargeImageResId();
  }

  public int getMysteryBoxDlbImageResId() {
    return this.data.mysteryBoxType().getDlbImageResId();
  }

  public String getBadgeImageUrl() {
    return this.badgeImageUrl;
  }

  public int getTextColorResId() {
    return this.data.textColorResId();
  }

  public ImageLoaderManager getImageLoaderManager() {
    return this.imageLoaderManager;
  }

  /**
   * Every item takes a single span, with or without a badge.
   */
  @Override
  public int getSpanSize() {
    return 1;
  }
}
