/*
 * Builds the texts, colours and images that the weekly challenge dialog displays for one
 * challenge. initWithModel reads the challenge state and last week's results, fills in resource
 * defaults, and lets the challenge's localized custom data override them. It then replaces tokens
 * in the three texts with progress numbers. The steps share this object's fields and must run in
 * that order: defaults and overrides branch on the state and the last-week values, and token
 * replacement needs the progress bar model and the final texts. A failure while reading the custom
 * data falls back to the defaults.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.challenge.ChallengeManagerUtils;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeProgressBarViewModel;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeTimeLeftViewModel;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeDialogData extends DialogMvpModel.DialogMvpData implements WeeklyChallengeConstants {
    // Banner fields
    private String bannerText;
    /**
     * Set to null by the defaults; only custom data gives it a value, next to the drawable
     * resource kept in bannerImage.
     */
    private String bannerImageUrl;
    private @DrawableRes int bannerImage;
    private @ColorInt int bannerTextColor;

    // Main display fields
    private ChallengeState challengeState;
    /**
     * Created with the object and filled by initWithModel; its current and target progress feed
     * token replacement.
     */
    private WeeklyChallengeProgressBarViewModel progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
    private String primaryText;
    private @ColorInt int primaryTextColor;
    private String secondaryText;
    private WeeklyChallengeTimeLeftViewModel timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();

    /**
     * Both hold -1 when the challenge's custom view data has no value for their key.
     */
    private long lastWeekGoal;
    private long lastWeekProgress;

    public String getBannerText() {
        return bannerText;
    }

    public String getBannerImageURL() {
        return bannerImageUrl;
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
     * setDefaultValues reads challengeState and the last-week fields set here, so they must come
     * first; injectTokens runs last so it works on the final texts and on the progress already
     * loaded into progressBarViewModel.
     */
    public void initWithModel(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController goal, boolean showVariant) {
        this.challengeState = challenge.getState();

        progressBarViewModel.initWithModel(challenge, goal);

        Map<String, Object> challengeCustomViewData = challenge.getCustomViewData();
        // Last week's progress and goal, -1 when missing
        lastWeekProgress = ChallengeManagerUtils.extractLong(challengeCustomViewData, "progress", -1L);
        // Example: progress 7 and goal 5 give a completed last week, progress 3 and goal 5 a
        // failed one, and a missing key leaves -1 so no last-week result counts.
        lastWeekGoal = ChallengeManagerUtils.extractLong(challengeCustomViewData, "goal_value", -1L);

        // Set Defaults
        setDefaultValues(challenge, goal, showVariant);

        // Get our string from the challenge's custom view data
        processCustomViewData(challenge, goal, showVariant);

        // Fill in tokens
        injectTokens(challenge, goal);
    }

    /**
     * Both values must be present; a -1 in either means there is no result for last week.
     */
    public boolean hasLastWeekProgress() {
        return lastWeekProgress != -1L && lastWeekGoal != -1L;
    }

    /**
     * Needs both values and progress at least equal to the goal, so reaching exactly the goal
     * counts as completed.
     */
    public boolean didCompleteLastWeekChallenge() {
        return hasLastWeekProgress() && lastWeekProgress >= lastWeekGoal;
    }

    /**
     * Also run from the error path of processCustomViewData; it resets the banner, the colours,
     * the time-left model and the texts named in the branch for the current state.
     */
    public void setDefaultValues(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController goal, boolean isVariant) {
        Resources r = Words2Application.getInstance().getResources();

        // Banner
        bannerText = r.getString(R.string.weekly_challenge_dialog_banner_text);
        bannerTextColor = r.getColor(R.color.weekly_challenge_banner);
        bannerImageUrl = null; // Do not pull from URI
        // The variant uses a different banner drawable from the standard dialog.
        if (isVariant) {
            bannerImage = R.drawable.badge_null;
        } else {
            bannerImage = R.drawable.banner_weeklychall;
        }

        // Default primary color
        primaryTextColor = r.getColor(R.color.weekly_challenge_default_primary_color);

        // The time-left model is re-initialised with the challenge and goal each time defaults are
        // applied.
        timeLeftViewModel.initWithModel(challenge, goal, R.color.weekly_challenge_time_primary_color);

        // States not listed keep their earlier texts and the default primary colour.
        switch(challengeState){
            case NEW:
                // With last week's result, the primary colour shows success or failure and the
                // progress string becomes the secondary text; the primary text is left for the
                // custom data to supply.
                if(hasLastWeekProgress()) {
                    if (didCompleteLastWeekChallenge()) {
                        primaryTextColor = r.getColor(R.color.weekly_challenge_success_primary_color);
                    } else {
                        primaryTextColor = r.getColor(R.color.weekly_challenge_fail_primary_color);
                    }
                    secondaryText = r.getString(R.string.weekly_challenge_dialog_secondary_progress);
                } else {
                    // Without last week's result, the progress string becomes the primary text
                    // instead.
                    primaryText = r.getString(R.string.weekly_challenge_dialog_secondary_progress);
                }
                break;
            case IN_PROGRESS:
                primaryText = r.getString(R.string.weekly_challenge_dialog_secondary_progress);
                break;
            // Both completion states share the blue success colour and the completion texts.
            case NEWLY_COMPLETED:
            case COMPLETED:
                primaryText = r.getString(R.string.weekly_challenge_dialog_primary);
                primaryTextColor = r.getColor(R.color.weekly_challenge_success_blue);
                secondaryText = r.getString(R.string.weekly_challenge_dialog_secondary_complete);

                break;
            default:
                break;
        }
    }

    /**
     * Looks up one block of custom data in the challenge's data for the device's default game
     * language and overwrites the defaults with the fields it holds; for most fields the current
     * value is passed as the fallback, so a missing key keeps the default.
     */
    public void processCustomViewData(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController goal, boolean isVariant) {
        try {
            Map<String, Object> customViewData = null;
            Map<String, Object> localizedCustomData = challenge.getLocalizedCustomData(LocalizationManager.getDeviceDefaultGameLanguageCode());

            // Check for the ads version of the string
            if (Words2Application.getInstance().shouldShowAds()) {
                // With ads shown, the variant tries the v3 promo key and then the v2 promo key;
                // the standard dialog tries only its own promo key.
                if (isVariant) {
                    customViewData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog_v3_PROMO");
                    if (MapUtils.isEmpty(customViewData)) {
                        /* Fall back to the v2 promo data. */
                        customViewData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog_v2_PROMO");
                    }
                } else {
                    customViewData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog_PROMO");
                }
            }

            // If there's nothing for *_PROMO, fall back to the non-promo version
            if (MapUtils.isEmpty(customViewData)) {
                // Used when no promo block was found or ads are not shown: the variant reads the
                // v2 key, the standard dialog the plain key.
                if (isVariant) {
                    customViewData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog_v2");
                } else {
                    customViewData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedCustomData, "weekly_challenge_dialog");
                }
            }

            // If data was found, let's grab the keys and overwrite the defaults.
            if (!MapUtils.isEmpty(customViewData)) {

                // A few service overrides of the default banner values.
                bannerText = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_banner_text", bannerText, String.class);
                // A block without a URL keeps the null default.
                bannerImageUrl = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_banner_image_url", bannerImageUrl, String.class);
                // Special case for parsing the hex color to a number
                String colorHexString = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_banner_color", null, String.class);
                // The colour string is converted by convertIOSColorToAndroid before parsing;
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // which lands in the catch below.
                if (colorHexString != null) {
                    bannerTextColor = Color.parseColor(ChallengeManagerUtils.convertIOSColorToAndroid(colorHexString));
                }

                // Overrides based on status
                switch(challengeState){
                    // Without last week's result the progress key overrides the primary text; with
                    // a result, the primary text is read from the success or failure key with null
                    // as the fallback, and the secondary text keeps its default when the key is
                    // absent.
                    case NEW:
                        if(!hasLastWeekProgress()) {
                            primaryText = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_secondary_progress", primaryText, String.class);
                        } else if (didCompleteLastWeekChallenge()){
                            primaryText = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_primary_new_success", null, String.class);
                            secondaryText = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_secondary_progress", secondaryText, String.class);
                        } else {
                            primaryText = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_primary_new_failed", null, String.class);
                            secondaryText = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_secondary_progress", secondaryText, String.class);
                        }
                        break;
                    case IN_PROGRESS:
                        primaryText = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_secondary_progress", primaryText, String.class);
                        break;
                    case NEWLY_COMPLETED:
                    case COMPLETED:
                        primaryText = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_primary", primaryText, String.class);
                        secondaryText = ChallengeManagerUtils.extractField(customViewData, "weekly_challenge_dialog_secondary_complete", secondaryText, String.class);
                        break;
                    default:
                        break;
                }
            } // end if customViewData
        }catch (Exception e) {
            // The error is reported to the application, then the defaults are applied again so the
            // banner values and colours return to their resource values.
            Words2Application.getInstance().caughtException(e);
            // Revert to default values
            setDefaultValues(challenge, goal, isVariant);
        }
    }

    /**
     * Each text gets the same four numbers: current and target progress from the progress bar
     * model, and last week's progress and goal, which are -1 when missing.
     */
    public void injectTokens(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController goal) {
        // The banner text goes through the same replacement, so tokens can also appear in a banner
        // text supplied by custom data.
        bannerText = ChallengeManagerUtils.replaceTokens(bannerText,
                progressBarViewModel.getCurrentProgress(), progressBarViewModel.getTargetProgress(),
                lastWeekProgress, lastWeekGoal);
        primaryText = ChallengeManagerUtils.replaceTokens(primaryText,
                progressBarViewModel.getCurrentProgress(), progressBarViewModel.getTargetProgress(),
                lastWeekProgress, lastWeekGoal);
        secondaryText = ChallengeManagerUtils.replaceTokens(secondaryText,
                progressBarViewModel.getCurrentProgress(), progressBarViewModel.getTargetProgress(),
                lastWeekProgress, lastWeekGoal);
    }
}
