/*
 * Builds the title, subtitle and image of a weekly challenge inline notification in three steps:
 * default strings from resources, overrides from the challenge's localized custom data, then token
 * replacement with the progress numbers. One constructor picks goal-complete or challenge-complete
 * text from the goal counts; the other builds percent-complete text from a fraction. The promo
 * flag prefers promo-specific custom data and is passed to the badge image lookup. The V2 flag
 * selects the V2 data keys and allows a badge image.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.wwf2.free.R;

import java.util.Map;

/**
 * Silences the unchecked casts of custom-data values to maps.
 */
@SuppressWarnings("unchecked")
public class WeeklyChallengeInlineNotifViewModel implements WeeklyChallengeConstants {

    private String title;
    private String subtitle;
    private String imageUrl;
    private final boolean promo;
    @DrawableRes
    private int imageResId;

    public WeeklyChallengeInlineNotifViewModel(@NonNull ChallengeController challengeController, boolean isV2, boolean isPromo){
        this.promo = isPromo;
        // When every goal is done, the challenge-complete text is used: 5 of 5 is complete, while
        // 3 of 5 gives goal-complete. A challenge with no goals counts as 0 of 0 and so as
        // complete.
        int goalCompleted = 0;
        int numGoals = 0;

        goalCompleted = challengeController.getNumGoalsCompleted();
        numGoals = challengeController.getGoals().size();

        NOTIF_TYPE notifType;
        if (goalCompleted == numGoals) {
            notifType = NOTIF_TYPE.CHALLENGE_COMPLETE;
        } else {
            notifType = NOTIF_TYPE.GOAL_COMPLETE;
        }

        setDefaultValues(notifType);
        // The percent is -1 here, so injectTokens computes -100 as the percent token.
        processCustomViewData(challengeController, notifType, -1, goalCompleted, numGoals, isV2);
        injectTokens(challengeController, notifType, -1, goalCompleted, numGoals);
    }

    public WeeklyChallengeInlineNotifViewModel(@NonNull ChallengeController challengeController, boolean isV2, boolean isPromo, float percentComplete){
        this.promo = isPromo;
        NOTIF_TYPE notifType = NOTIF_TYPE.PERCENT_COMPLETE;
        // The goal counts are -1 here. percentComplete is a fraction, so 0.25 becomes 25 in
        // injectTokens.
        int goalCompleted = -1;
        int numGoals = -1;

        setDefaultValues(notifType);
        processCustomViewData(challengeController, notifType, percentComplete, goalCompleted, numGoals, isV2);
        injectTokens(challengeController, notifType, percentComplete, goalCompleted, numGoals);
    }

    public void setDefaultValues(NOTIF_TYPE type){
        final Resources res = Words2Application.getInstance().getResources();
        title = res.getString(R.string.weekly_challenge_inline_notification_title);

        // The title is the same for every type; only the subtitle depends on the type. imageUrl is
        // not touched here.
        switch (type){
            case PERCENT_COMPLETE:
                subtitle = res.getString(R.string.weekly_challenge_inline_notification_subtitle);
                break;
            case GOAL_COMPLETE:
                subtitle = res.getString(R.string.weekly_challenge_inline_notification_goal_complete_subtitle);
                break;
            case CHALLENGE_COMPLETE:
                subtitle = res.getString(R.string.weekly_challenge_inline_notification_challenge_complete_subtitle);
                break;
        }

        imageResId = R.drawable.icon_weekly_challenge_inline;
    }

    public void processCustomViewData(@NonNull ChallengeController challengeController, NOTIF_TYPE type, float deltaPercentProgress, int numGoalsCompleted, int totalGoals,
                                      boolean useV2UI){
        try {
            // A V2 badge URL takes precedence, because the custom-data URL below is read only
            // while imageUrl is still empty.
            if (useV2UI && challengeController.getBadge() != null) {
                imageUrl = W2BadgeUtils.getImageUrl(challengeController.getBadge(), promo);
            }

            // If this returns null, the get calls below throw a NullPointerException, which the
            // handler at the end catches.
            Map<String, Object> customViewData = challengeController.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());

            Map<String, Object> inlineNotifData = null;
            // Promo data is tried first and falls back to the regular key when absent, for both
            // the V2 and non-V2 variants.
            if (promo) {
                inlineNotifData = useV2UI ?
                        (Map<String, Object>) customViewData.get("weekly_challenge_inline_v2_PROMO") :
                        (Map<String, Object>) customViewData.get("weekly_challenge_inline_PROMO");
            }
            if (inlineNotifData == null) {
                inlineNotifData = useV2UI ?
                        (Map<String, Object>) customViewData.get("weekly_challenge_inline_v2") :
                        (Map<String, Object>) customViewData.get("weekly_challenge_inline");
            }

            if (inlineNotifData != null) {
                title = ChallengeManagerUtils.extractField(inlineNotifData, "weekly_challenge_inline_notification_title", title, String.class);

                // Only the subtitle key that matches the notification type is read.
                switch (type) {
                    case PERCENT_COMPLETE:
                        subtitle = ChallengeManagerUtils.extractField(inlineNotifData, "weekly_challenge_inline_notification_subtitle", subtitle, String.class);
                        break;
                    case GOAL_COMPLETE:
                        subtitle =
                                ChallengeManagerUtils.extractField(inlineNotifData, "weekly_challenge_inline_notification_goal_complete_subtitle",
                                        subtitle, String.class);
                        break;
                    case CHALLENGE_COMPLETE:
                        subtitle =
                                ChallengeManagerUtils.extractField(inlineNotifData, "weekly_challenge_inline_notification_challenge_complete_subtitle",
                                        subtitle, String.class);
                        break;
                }

                if(TextUtils.isEmpty(imageUrl)) {
                    imageUrl = ChallengeManagerUtils.extractField(inlineNotifData, "weekly_challenge_inline_notification_image_url", imageUrl, String.class);
                }
            }
        }catch (ClassCastException|NullPointerException e) {
            Words2Application.getInstance().caughtException(e);
            setDefaultValues(type);
        }
    }

    public void injectTokens(@NonNull ChallengeController challengeController, NOTIF_TYPE type, float deltaPercentCompleted, int numGoalsCompleted, int totalGoals){
        // The cast truncates toward zero: 0.257 gives 25, and -1 gives -100.
        final int percent = (int)(deltaPercentCompleted * 100);

        // Tokens are replaced last, so default and custom text alike get the numbers.
        title = ChallengeManagerUtils.replaceTokens(title, percent, numGoalsCompleted, totalGoals);
        subtitle = ChallengeManagerUtils.replaceTokens(subtitle, percent, numGoalsCompleted, totalGoals);
    }

    public enum NOTIF_TYPE{
        PERCENT_COMPLETE,
        GOAL_COMPLETE,
        CHALLENGE_COMPLETE
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl(){
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }
}
