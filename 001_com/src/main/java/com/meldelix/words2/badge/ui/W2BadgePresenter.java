/*
 * Holds the display data for one badge tile and turns taps into interactor callbacks. At
 * construction, initWithModel reads the badge controller once and caches the caption, dialog title
 * and description, and image URL; the getters only return those cached values to the view holders.
 * showAds decides which dialog section of the badge's localized custom data is used, and
 * showBadgeType decides whether the caption is prefixed with the badge type's display name.
 */
package com.meldelix.words2.badge.ui;

import android.text.TextUtils;

import com.meldelix.words2.badge.W2BadgeConstants;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class W2BadgePresenter extends RecyclerViewPresenter<W2BadgePresenter.Interactor>
    implements W2BadgeConstants, W2BadgeViewHolder.Presenter {
  public interface Interactor {
    void onClickBadge(W2BadgePresenter badge);
    void onDismiss(); //Has meaning only for badge details view holder which contains a dismiss button
  }

  private ImageLoaderManager imageLoader;

  private BadgeController badgeController;

  private String title;
  private String description;
  private String imageUrl;
  private String stringIdentifier;
  private boolean showAds;
  private boolean showBadgeType;

  public W2BadgePresenter(BadgeController badgeController,
      ImageLoaderManager imageLoader,
      boolean showBadgeType,
      boolean showAds) {
    super(W2BadgeViewHolder.class);

    this.imageLoader = imageLoader;
    this.badgeController = badgeController;
    this.showAds = showAds;
    this.showBadgeType = showBadgeType;

    // This runs inside the constructor, so in a subclass it executes before the subclass's own
    // fields are assigned.
    initWithModel();

    showOverlayWhenOffline = false;
  }

  public void initWithModel() {
    // Text shown under the badge, optionally prefixed by the badge type name
    if (showBadgeType && !TextUtils.isEmpty(badgeController.stringIdentifier())) {
      String type = context.getString(badgeController.badgeType().getDisplayNameRes());
      // Example: with showBadgeType on, a type name "Gold" and identifier "Word Master", the
      // caption becomes "Gold" on one line and "Word Master" on the next. A null or empty
      // identifier skips the prefix.
      stringIdentifier = type  + "\n" + badgeController.stringIdentifier();
    } else {
      stringIdentifier = badgeController.stringIdentifier();
    }

    Map<String, Object> customData =
        badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());

    // Without localized custom data, title, description and imageUrl are not assigned here, so on
    // the first call they stay null and no remote image is loaded.
    if (customData != null) {
      // Determine the image url.
      // By default, use the badge's own image name.
      String imageName = badgeController.imageName();
      Map<String, Object> dialogContent = W2BadgeUtils.getDialogDataForShowAdsStatus(customData, showAds);
      // With no dialog section, title and description stay unassigned, while the URL is still
      // built from the badge's own image name.
      if (!MapUtils.isEmpty(dialogContent)) {
        // Override the image name with a custom image, if one is specified in custom data
        title = ChallengeManagerUtils.extractField(dialogContent, "badge_dialog_primary_text", null, String.class);
        description = ChallengeManagerUtils.extractField(dialogContent, "badge_dialog_secondary_text", null, String.class);

        String buttonName = ChallengeManagerUtils.extractField(dialogContent, "badge_image_name", null, String.class);
        // Example: own image name "star" with badge_image_name "star_promo" in the chosen section
        // gives a URL ending in "/star_promo.png"; without that key, "star" is kept.
        imageName = buttonName != null ? buttonName : imageName;
      }
      imageUrl = W2BadgeUtils.getUrlForImageName(imageName);
    }
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  @Override
  public int getDefaultImageResId() {
    return R.drawable.badge_null;
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public String getStringIdentifier() {
    return stringIdentifier;
  }

  @Override
  public ImageLoaderManager getImageLoader() { return imageLoader; }

  @Override
  public void onClick() {
    // Taps are ignored for badges without a caption identifier or before an interactor reference
    // is set; the referenced interactor may also be gone, hence the second check.
    if (!TextUtils.isEmpty(stringIdentifier) && interactorRef != null) {
      Interactor interactor = interactorRef.get();
      if (interactor != null) {
        interactor.onClickBadge(this);
      }
    }
  }

  public void onDismiss() {
    Interactor interactor = interactorRef.get();
    if (interactor != null) {
      interactor.onDismiss();
    }
  }
}
