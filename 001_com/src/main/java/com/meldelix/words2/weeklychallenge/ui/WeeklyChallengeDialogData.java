package com.meldelix.words2.weeklychallenge.ui;

import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.wwf2.free.R;

import java.util.Map;

/**
 * Display model for the weekly challenge dialog, filled in three steps: defaults from resources,
 * then server custom data overrides, then token replacement.
 */
public class WeeklyChallengeDialogData extends DialogMvpModel.DialogMvpData implements WeeklyChallengeConstants {
    @Nullable
    private String bannerText;

    @Nullable
    private String bannerImageURL;

    @DrawableRes
    private int bannerImage;

    @ColorInt
    private int bannerTextColor;

    // primary and secondary text may resolve to different text with respect to challenge state
    @Nullable
    private String primaryText;

    @ColorInt
    private int primaryTextColor;

    @Nullable
    private String secondaryText;

    @NonNull
    private WeeklyChallengeTimeLeftViewModel timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();

    @Nullable
    private ChallengeState challengeState;

    @NonNull
    private WeeklyChallengeProgressBarViewModel progressBarViewModel = new WeeklyChallengeProgressBarViewModel();

    // keep custom data values here for use with tokens
    private long progressValue;
    /**
     * Both are -1 when the custom data lacks the key, which hasLastWeekProgress treats as no
     * last-week result.
     */
    private long goalValue;

    public String getBannerText() {
        return bannerText;
    }

    public String getBannerImageURL() {
        return bannerImageURL;
    }

    @DrawableRes
    public int getBannerImage() {
        return bannerImage;
    }

    @ColorInt
    public int getBannerTextColor() {
        return bannerTextColor;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    @ColorInt
    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public WeeklyChallengeTimeLeftViewModel getTimeLeftViewModel() {
        return timeLeftViewModel;
    }

    public ChallengeState getChallengeState() {
        return challengeState;
    }

    public WeeklyChallengeProgressBarViewModel getProgressBarViewModel() {
        return progressBarViewModel;
    }

    /**
     * Order matters: challengeState and the progress values must be set before setDefaultValues
     * and processCustomViewData branch on them, and tokens are replaced last so override texts get
     * them too.
     */
    public void initWithModel(@NonNull ChallengeController controller, @NonNull ChallengeGoalController challengeGoalController, boolean isWeeklyBadgeRewardVariant) {
        challengeState = controller.getState();

        progressBarViewModel.initWithModel(controller, challengeGoalController);

        Map<String, Object> customData = controller.getCustomViewData();

        progressValue = ChallengeManagerUtils.extractLong(customData, "progress", -1L);
        goalValue = ChallengeManagerUtils.extractLong(customData, "goal_value", -1L);

        setDefaultValues(controller, challengeGoalController, isWeeklyBadgeRewardVariant);
        processCustomViewData(controller, challengeGoalController, isWeeklyBadgeRewardVariant);

        injectTokens(controller, challengeGoalController);
    }

    public boolean hasLastWeekProgress() {
        // Either value left at its -1 default means last week's result is unknown.
        return progressValue != -1 && goalValue != -1;
    }

    public boolean didCompleteLastWeekChallenge() {
        // Meeting the goal exactly counts as complete, e.g. progress 10 with goal 10.
        return hasLastWeekProgress() && progressValue >= goalValue;
    }

    /**
     * Resets every field to resource values; it also serves as the fallback when custom data
     * processing throws.
     */
    public void setDefaultValues(@NonNull ChallengeController controller, @NonNull ChallengeGoalController challengeGoalController, boolean isWeeklyBadgeRewardVariant) {
        Resources res = Words2Application.getInstance().getResources();

        bannerText = res.getString(R.string.weekly_challenge_dialog_banner_text);
        bannerTextColor = res.getColor(R.color.weekly_challenge_banner);
        bannerImageURL = null;
        if (isWeeklyBadgeRewardVariant) {
            bannerImage = R.drawable.badge_null;
        } else {
            bannerImage = R.drawable.banner_weeklychall;
        }

        primaryTextColor = res.getColor(R.color.weekly_challenge_default_primary_color);

        timeLeftViewModel.initWithModel(controller, challengeGoalController, R.color.weekly_challenge_time_primary_color);

        // A null challengeState throws here, since switching on a null enum reference fails.
        switch (challengeState) {
            case NEW:
                // With a known last-week result, the color shows success or failure and the
                // progress line moves to the secondary text; otherwise it is the primary text.
                if (hasLastWeekProgress()) {
                    if (didCompleteLastWeekChallenge()) {
                        primaryTextColor = res.getColor(R.color.weekly_challenge_success_primary_color);
                    } else {
                        primaryTextColor = res.getColor(R.color.weekly_challenge_fail_primary_color);
                    }

                    secondaryText = res.getString(R.string.weekly_challenge_dialog_secondary_progress);
                } else {
                    primaryText = res.getString(R.string.weekly_challenge_dialog_secondary_progress);
                }
                break;
            case IN_PROGRESS:
                primaryText = res.getString(R.string.weekly_challenge_dialog_secondary_progress);
                break;
            case COMPLETED:
            case NEWLY_COMPLETED:
                primaryText = res.getString(R.string.weekly_challenge_dialog_primary);
                primaryTextColor = res.getColor(R.color.weekly_challenge_success_blue);
                secondaryText = res.getString(R.string.weekly_challenge_dialog_secondary_complete);
                break;
        }
    }

    /**
     * Picks server override data: the PROMO variants only when ads are shown, the v3 PROMO falling
     * back to v2 PROMO for the badge variant, then the plain keys if no PROMO data was found.
     */
    public void processCustomViewData(@NonNull ChallengeController controller, @NonNull ChallengeGoalController challengeGoalController, boolean isWeeklyBadgeRewardVariant) {
        try {
            String gameLanguage = LocalizationManager.getDeviceUIGameLanguageCode();

            Map<String, Object> localizedCustomData = controller.getLocalizedCustomData(gameLanguage);

            Map<String, Object> data = null;
            if (Words2Application.getInstance().shouldShowAds()) {
                if (isWeeklyBadgeRewardVariant) {
                    data = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog_v3_PROMO");
                    if (MapUtils.isEmpty(data)) {
                        data = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog_v2_PROMO");
                    }
                } else {
                    data = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog_PROMO");
                }
            }

            // Also reached when ads are off, since data is still null then.
            if (MapUtils.isEmpty(data)) {
                if (isWeeklyBadgeRewardVariant) {
                    data = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog_v2");
                } else {
                    data = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog");
                }
            }

            if (!MapUtils.isEmpty(data)) {
                bannerText = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_banner_text", bannerText, String.class);
                bannerImageURL = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_banner_image_url", bannerImageURL, String.class);

                // Server colors use an iOS format and are converted before parsing; a bad value
                // makes parseColor throw, which resets everything through the catch.
                String bannerColor = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_banner_color", null, String.class);
                if (bannerColor != null) {
                    bannerColor = ChallengeManagerUtils.convertIOSColorToAndroid(bannerColor);
                    bannerTextColor = Color.parseColor(bannerColor);
                }


                switch (challengeState) {
                    case NEW:
                        if (!hasLastWeekProgress()) {
                            primaryText = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_secondary_progress", primaryText, String.class);
                        } else if (didCompleteLastWeekChallenge()) {
                            // Here the default is null, so when the key is missing the primary
                            // text ends up null, not the resource value.
                            primaryText = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_primary_new_success", null, String.class);
                            secondaryText = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_secondary_progress", secondaryText, String.class);
                        } else {
                            primaryText = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_primary_new_failed", null, String.class);
                            secondaryText = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_secondary_progress", secondaryText, String.class);
                        }
                        break;
                    case IN_PROGRESS:
                        primaryText = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_secondary_progress", primaryText, String.class);
                        break;
                    case COMPLETED:
                    case NEWLY_COMPLETED:
                        primaryText = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_primary", primaryText, String.class);
                        secondaryText = ChallengeManagerUtils.extractField(data, "weekly_challenge_dialog_secondary_complete", secondaryText, String.class);
                        break;
                }
            }
        } catch (Exception ex) {
            Words2Application.getInstance().caughtException(ex);
            setDefaultValues(controller, challengeGoalController, isWeeklyBadgeRewardVariant);
        }
    }

    /**
     * Replaces tokens in all three texts with the progress bar's current and target values and
     * last week's progress and goal.
     */
    public void injectTokens(@NonNull ChallengeController controller, @NonNull ChallengeGoalController challengeGoalController) {
        bannerText = ChallengeManagerUtils.replaceTokens(bannerText, progressBarViewModel.getCurrentProgress(), progressBarViewModel.getTargetProgress(), progressValue, goalValue);
        primaryText = ChallengeManagerUtils.replaceTokens(primaryText, progressBarViewModel.getCurrentProgress(), progressBarViewModel.getTargetProgress(), progressValue, goalValue);
        secondaryText = ChallengeManagerUtils.replaceTokens(secondaryText, progressBarViewModel.getCurrentProgress(), progressBarViewModel.getTargetProgress(), progressValue, goalValue);
    }
}
