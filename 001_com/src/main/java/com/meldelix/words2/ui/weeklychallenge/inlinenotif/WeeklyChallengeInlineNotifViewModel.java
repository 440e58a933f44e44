/*
 * Builds the title, subtitle and image for a weekly challenge inline notification from a challenge
 * controller. Each constructor picks a notification type, then runs three steps in this order.
 * setDefaultValues fills in values from string resources, processCustomViewData overrides them
 * with the controller's localized custom data where entries exist, and injectTokens substitutes
 * numbers into both strings. Defaults come first so the custom-data lookups have fallbacks, and
 * tokens come last so tokens inside custom strings are replaced too. The percent constructor
 * passes -1 for the goal counts, and the goal constructor passes -1 for the percentage.
 */
package com.meldelix.words2.ui.weeklychallenge.inlinenotif;

import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.challenge.ChallengeManagerUtils;
import com.meldelix.words2.ui.badge.W2BadgeUtils;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeInlineNotifViewModel implements WeeklyChallengeConstants {

    /**
     * The type selects which subtitle resource and which custom-data key are used.
     */
    public enum NOTIF_TYPE {
        PERCENT_COMPLETE,
        GOAL_COMPLETE,
        CHALLENGE_COMPLETE;

    }

    private String title;
    private String subtitle;
    @DrawableRes private int imageResId;
    private String imageUrl;
    /**
     * Read by processCustomViewData, both for the badge image URL and to try the promo custom-data
     * key first.
     */
    private final boolean promoEnabled;

    public WeeklyChallengeInlineNotifViewModel(@NonNull ChallengeController weeklyChallengeController, boolean useLocalization, boolean promoEnabled, float progressPercent) {
        this.promoEnabled = promoEnabled;
        // This constructor always builds a percent-complete notification.
        NOTIF_TYPE type = NOTIF_TYPE.PERCENT_COMPLETE;
        setDefaultValues(type);
        processCustomViewData(weeklyChallengeController, type, progressPercent, -1, -1, useLocalization);
        injectTokens(weeklyChallengeController, type, progressPercent, -1, -1);
    }

    public WeeklyChallengeInlineNotifViewModel(@NonNull ChallengeController weeklyChallengeController, boolean useLocalization, boolean promoEnabled) {
        this.promoEnabled = promoEnabled;
        int goalsCompleted = weeklyChallengeController.getNumGoalsCompleted();
        int goalCount = weeklyChallengeController.getGoals().size();
        NOTIF_TYPE type;
        // With 3 of 3 goals done the type is CHALLENGE_COMPLETE, and with 2 of 3 it is
        // GOAL_COMPLETE. A challenge with no goals gives 0 == 0, so it is CHALLENGE_COMPLETE.
        if (goalsCompleted == goalCount) {
            type = NOTIF_TYPE.CHALLENGE_COMPLETE;
        } else {
            type = NOTIF_TYPE.GOAL_COMPLETE;
        }
        setDefaultValues(type);
        processCustomViewData(weeklyChallengeController, type, -1, goalsCompleted, goalCount, useLocalization);
        injectTokens(weeklyChallengeController, type, -1, goalsCompleted, goalCount);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }


    /**
     * Also called after an exception to restore the title and subtitle. It leaves imageUrl alone,
     * so a badge URL set earlier is kept.
     */
    public void setDefaultValues(NOTIF_TYPE type) {
        Resources resources = Words2Application.getInstance().getResources();
        title = resources.getString(R.string.weekly_challenge_inline_notification_title);
        switch (type) {
            case PERCENT_COMPLETE:
                subtitle = resources.getString(R.string.weekly_challenge_inline_notification_subtitle);
                break;
            case GOAL_COMPLETE:
                subtitle = resources.getString(R.string.weekly_challenge_inline_notification_goal_complete_subtitle);
                break;
            case CHALLENGE_COMPLETE:
                subtitle = resources.getString(R.string.weekly_challenge_inline_notification_challenge_complete_subtitle);
                break;
        }
        // All three types use the same icon resource.
        imageResId = R.drawable.icon_weekly_challenge_inline;
    }

    public void processCustomViewData(@NonNull ChallengeController challengeController, NOTIF_TYPE type, float progressPercent, int goalsCompleted, int goalCount, boolean useLocalization) {
        try {
            // A raw Map: each entry is cast, so a value of another type throws the
            // ClassCastException handled below.
            Map localizedData = null;
            // The badge URL is used only when useLocalization is set and the controller has a
            // badge.
            if (useLocalization && challengeController.getBadge() != null) {
                imageUrl = W2BadgeUtils.getImageUrl(challengeController.getBadge(), promoEnabled);
            }
            // If this map is null, the get calls below throw a NullPointerException, which the
            // handler below catches.
            Map<String, Object> localizationMap = challengeController.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());

            // The promo key is tried first, and the plain key is used when promo is off or the
            // promo entry is absent. With promo on and localization on but no v2 promo entry, the
            // plain v2 entry is used.
            if (promoEnabled) {
                if (useLocalization) {
                    localizedData = (Map)localizationMap.get("weekly_challenge_inline_v2_PROMO");
                } else {
                    localizedData = (Map)localizationMap.get("weekly_challenge_inline_PROMO");
                }
            }
            if (localizedData == null) {
                if (useLocalization) {
                    localizedData = (Map)localizationMap.get("weekly_challenge_inline_v2");
                } else {
                    localizedData = (Map)localizationMap.get("weekly_challenge_inline");
                }
            }

            if (localizedData != null) {
                // The current title is passed as the fallback argument, so the default from
                // setDefaultValues is what extractField gets when the entry is missing.
                title = ChallengeManagerUtils.extractField(localizedData, "weekly_challenge_inline_notification_title", title, String.class);

                // Each type reads its own subtitle key, passing the current subtitle as the
                // fallback.
                switch (type) {
                    case PERCENT_COMPLETE:
                        subtitle = ChallengeManagerUtils.extractField(localizedData, "weekly_challenge_inline_notification_subtitle", subtitle, String.class);
                        break;
                    case GOAL_COMPLETE:
                        subtitle = ChallengeManagerUtils.extractField(localizedData, "weekly_challenge_inline_notification_goal_complete_subtitle", subtitle, String.class);
                        break;
                    case CHALLENGE_COMPLETE:
                        subtitle = ChallengeManagerUtils.extractField(localizedData, "weekly_challenge_inline_notification_challenge_complete_subtitle", subtitle, String.class);
                        break;
                }

                // fall back to the image URL from the custom data when no badge image was set
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = ChallengeManagerUtils.extractField(localizedData, "weekly_challenge_inline_notification_image_url", imageUrl, String.class);
                }
            }
        }
        catch(ClassCastException exception) {
            Words2Application.getInstance().caughtException(exception);
            setDefaultValues(type);
        }
        catch(NullPointerException exception) {
            Words2Application.getInstance().caughtException(exception);
            setDefaultValues(type);
        }
    }

    public void injectTokens(@NonNull ChallengeController challengeController, NOTIF_TYPE type, float progressPercent, int goalsCompleted, int goalCount) {
        // The cast truncates: 0.456 becomes 45. Goal notifications pass -1, which gives -100.
        int percent = (int)(100f * progressPercent);
        // Title and subtitle receive the same percent and goal counts.
        title = ChallengeManagerUtils.replaceTokens(title, percent, goalsCompleted, goalCount);
        subtitle = ChallengeManagerUtils.replaceTokens(subtitle, percent, goalsCompleted, goalCount);
    }
}
