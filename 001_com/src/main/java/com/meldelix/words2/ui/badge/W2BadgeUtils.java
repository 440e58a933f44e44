/*
 * Helpers for showing badges. The first adds a press-and-bounce touch effect that pauses and then
 * restarts a GlimmerAnimator. The rest turn a badge image name into a URL built from the
 * configured badge base URL, the screen density string and a ".png" suffix. They also pick the
 * badge dialog data according to the ads flag, and any "badge_image_name" override in that data
 * replaces the controller's image name.
 */
package com.meldelix.words2.ui.badge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.challenge.ChallengeManagerUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class W2BadgeUtils {

    /**
     * The pressed-down scale factor, where 0.8 shrinks the view to 80%. It is static and not
     * final, so a change here affects every badge that uses the bounce effect.
     */
    static float bounceScale = 0.8f;
    public static void addBounceEffectOnTouch(@NonNull final ImageView imageView, @NonNull final GlimmerAnimator animator) {
        // This replaces any touch listener already set on the view.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On press, the glimmer stops and the view shrinks to bounceScale immediately.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    animator.stop();
                    imageView.setScaleX(bounceScale);
                    imageView.setScaleY(bounceScale);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // On release or cancel, the scale resets to 1 and a 400 ms ScaleAnimation runs
                    // from 0.8 to 1 about the view's centre, overshooting a little before it
                    // settles.
                    imageView.setScaleX(1);
                    imageView.setScaleY(1);
                    Animation scaleAnimation = new ScaleAnimation(bounceScale, 1, bounceScale, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(400);
                    scaleAnimation.setInterpolator(new OvershootInterpolator());
                    scaleAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Calling stop then start rebuilds the glimmer's bitmaps and restarts
                            // it from the beginning after the bounce.
                            animator.stop();
                            animator.start();
                        }
                    });
                    imageView.startAnimation(scaleAnimation);
                }
                // Returning true consumes every event, so the view's own touch handling, click
                // listeners included, does not run.
                return true;
            }
        });
    }

    /** The badge image's URL for an image name; null for none. */
    @Nullable
    public static String getUrlForImageName(@Nullable String imageName) {
        return buildImageUrl(imageName);
    }

    @Nullable
    static String buildImageUrl(@Nullable String imageFileName) {
        // A null or empty name gives null. Otherwise, for a base URL B, a density string D and the
        // name "star", the result is B + D + "/star.png".
        if (TextUtils.isEmpty(imageFileName)) {
            return null;
        } else {
            Words2Application app = Words2Application.getInstance();
            StringBuilder sb = new StringBuilder();
            sb.append(Words2Config.getBadgesBaseImageUrl() )
                    .append(UIUtils.getScreenDensityString(app))
                    .append("/")
                    .append(imageFileName)
                    .append(".png");
            return sb.toString();
        }
    }

    @Nullable
    public static String getImageUrl(BadgeController badgeController, boolean shouldShowOnlyAds) {
        String imageUrl = null;
        if (badgeController != null) {
            String badgeImageName = badgeController.getImageName();

            Map<String, Object> badgeData = badgeController.getLocalizedCustomData(
                    LocalizationManager.getDeviceGameCreateLanguageCode());
            Map<String, Object> dialogData = W2BadgeUtils.getDialogDataForShowAdsStatus(badgeData,shouldShowOnlyAds);
            if (!MapUtils.isEmpty(dialogData)) {
                String overrideImageName = ChallengeManagerUtils.extractField(dialogData, "badge_image_name", null, String.class);
                badgeImageName = (overrideImageName != null) ? overrideImageName : badgeImageName;
            }
            imageUrl = W2BadgeUtils.buildImageUrl(badgeImageName);
        }
        return imageUrl;
    }

    /**
     * Returns the badge dialog data, preferring the promo versions when ads are shown
     * and falling back to the default dialog data.
     */
    public static Map<String, Object> getDialogDataForShowAdsStatus(final Map<String, Object> badgeData, boolean shouldShowOnlyAds) {
        Map<String, Object> data = new HashMap<>();
        // With ads shown, the v3 promo key is tried first and then the older promo key. The
        // default "badge_dialog" key is used only if both give an empty result.
        if (shouldShowOnlyAds) {
            // check for the show only ads version first
            data = ChallengeManagerUtils.tryGetDataWithOverrideKey(badgeData, "badge_dialog_v3_PROMO");
            if (MapUtils.isEmpty(data)) {
                // and then the other promo version
                data = ChallengeManagerUtils.tryGetDataWithOverrideKey(badgeData, "badge_dialog_PROMO");
            }
        }
        // This also covers the case where shouldShowOnlyAds is false, because data is still the
        // empty map from above. So the default key is the only lookup.
        if (MapUtils.isEmpty(data)) {
            // fallback to the default
            data = ChallengeManagerUtils.tryGetDataWithOverrideKey(badgeData, "badge_dialog");
        }
        return data;
    }
}
