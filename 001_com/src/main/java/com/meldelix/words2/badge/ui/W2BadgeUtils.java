/*
 * Static helpers shared by the badge views and presenters. One installs a press-and-bounce touch
 * effect on an image view; the rest work out a badge's image name and remote URL. To do that, they
 * pick a dialog section from the badge's localized custom data according to the ad flag and let
 * its badge_image_name override the badge's own image name. They then build the URL from the
 * configured base, the screen density and that name.
 */
package com.meldelix.words2.badge.ui;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.HashMap;
import java.util.Map;

public class W2BadgeUtils {
  /**
   * Scale applied while pressed and also the starting scale of the release animation: 0.8 is 80%
   * of normal size.
   */
  private static float bounceScale = 0.8f;

  public static void addBounceEffectOnTouch(@NonNull final ImageView imageView) {
    imageView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Only down, up and cancel change the scale. Moves and other actions leave it as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          imageView.setScaleX(bounceScale);
          imageView.setScaleY(bounceScale);
        } else if (event.getAction() == MotionEvent.ACTION_UP
            || event.getAction() == MotionEvent.ACTION_CANCEL) {
          // Reset the scale, then animate back up from the pressed size.
          imageView.setScaleX(1);
          imageView.setScaleY(1);
          // The view's scale is reset to 1 first because the animation's scale multiplies it; left
          // at 0.8, the view would animate from 0.64 to 0.8. The pivot is the view's centre, and
          // the overshoot carries it briefly past full size within 400 ms.
          ScaleAnimation scaleAnimation = new ScaleAnimation(
              bounceScale, 1, bounceScale, 1,
              Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);
          scaleAnimation.setDuration(400);
          scaleAnimation.setInterpolator(new OvershootInterpolator());
          imageView.startAnimation(scaleAnimation);
        }
        // Returning true consumes every touch event, so the view's own click handling doesn't
        // receive them.
        return true;
      }
    });
  }

  @Nullable
  public static String getUrlForImageName(@Nullable String imageName) {
    // A null or empty name gives a null URL, and the view holders skip loading for that.
    if (TextUtils.isEmpty(imageName)) {
      return null;
    }

    // Example: image name "star" gives the base URL, then the density string, then "/star.png".
    return Words2Config.getBadgesBaseImageUrl()
        + UIUtils.getScreenDensityString(Words2Application.getInstance())
        + "/" + imageName + ".png";
  }

  @Nullable
  public static String getImageUrl(BadgeController badgeController, boolean showAds) {
    if (badgeController == null) {
      return null;
    }

    return getUrlForImageName(getImageName(badgeController, showAds));
  }

  /** The same URL for a wfframework badge controller (the older eventchallenge.EventChallengeManager hands these). */
  @Nullable
  public static String getImageUrl(com.meldelix.wfframework.badge.BadgeController badgeController, boolean showAds) {
    if (badgeController == null) {
      return null;
    }
    // Uses the same selection as getImageName, except that the custom data is localized for the
    // device game-create language rather than the UI language.
    String imageName = badgeController.getImageName();
    Map<String, Object> dialogContent = getDialogDataForShowAdsStatus(
        badgeController.getLocalizedCustomData(LocalizationManager.getDeviceGameCreateLanguageCode()), showAds);
    if (!MapUtils.isEmpty(dialogContent)) {
      String overrideImageName = ChallengeManagerUtils.extractField(dialogContent, "badge_image_name", null, String.class);
      imageName = (overrideImageName != null) ? overrideImageName : imageName;
    }
    return getUrlForImageName(imageName);
  }

  public static String getImageName(BadgeController badgeController, boolean showAds) {
    String imageName = badgeController.imageName();
    Map<String, Object> badgeDialogData = badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());
    Map<String, Object> dialogContent = getDialogDataForShowAdsStatus(badgeDialogData, showAds);
    if (!MapUtils.isEmpty(dialogContent)) {
      String buttonName = ChallengeManagerUtils.extractField(dialogContent, "badge_image_name", null, String.class);
      if (buttonName != null) {
        imageName = buttonName;
      }
    }
    return imageName;
  }

  public static Map<String, Object> getDialogDataForShowAdsStatus(Map<String, Object> badgeDialogData, boolean showAds) {
    // Starts as an empty map so that, with ads off, the check below goes straight to the regular
    // section. With ads on, the order is badge_dialog_v3_PROMO, then badge_dialog_PROMO, then
    // badge_dialog, and the first non-empty section wins.
    Map<String, Object> dialogContent = new HashMap<>();
    if (showAds) {
      dialogContent = ChallengeManagerUtils.tryGetDataWithOverrideKey(badgeDialogData, "badge_dialog_v3_PROMO");
      if (MapUtils.isEmpty(dialogContent)) {
        dialogContent = ChallengeManagerUtils.tryGetDataWithOverrideKey(badgeDialogData, "badge_dialog_PROMO");
      }
    }
    if (MapUtils.isEmpty(dialogContent)) {
      dialogContent = ChallengeManagerUtils.tryGetDataWithOverrideKey(badgeDialogData, "badge_dialog");
    }

    return dialogContent;
  }

}
