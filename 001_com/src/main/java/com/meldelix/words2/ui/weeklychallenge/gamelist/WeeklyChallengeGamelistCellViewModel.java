/*
 * Builds the display values for the weekly challenge cell in the game list. initWithModel fills
 * them in three passes. First come resource defaults, chosen by challenge state and by phone or
 * tablet. Next come overrides from the localized custom data under "weekly_challenge_widget".
 * Last, tokens are replaced in the title and message. It also prepares child view models for the
 * progress bar and time-left display, which the getters expose alongside the strings, colors and
 * icon.
 */
package com.meldelix.words2.ui.weeklychallenge.gamelist;

import android.content.res.Resources;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeProgressBarViewModel;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeTimeLeftViewModel;
import com.meldelix.words2.ui.weeklychallenge.WeeklyChallengeViewModel;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeGamelistCellViewModel implements WeeklyChallengeViewModel, WeeklyChallengeConstants {
    /**
     * Fixed at construction; selects the tablet or phone color for the title and message text.
     */
    private final boolean tablet;

    private String title;
    private String message;
    private String imageUrl;
    /**
     * Each setDefaultValues call sets this to the bundled weekly challenge icon, whatever the
     * state.
     */
    @DrawableRes private int imageResId;

    private ChallengeState challengeState;
    private WeeklyChallengeProgressBarViewModel progressBarViewModel;
    private WeeklyChallengeTimeLeftViewModel timeLeftViewModel;

    @ColorInt private int titleTextColor;
    @ColorInt private int messageTextColor;

    /**
     * Raw figures read from the challenge's custom view data, with -1 passed to extractLong as the
     * fallback.
     */
    private long progress;
    private long goalValue;

    /**
     * The child view models are created once here and reinitialized on each setDefaultValues call.
     */
    public WeeklyChallengeGamelistCellViewModel(boolean tablet) {
        this.tablet = tablet;
        this.progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
        this.timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();
    }

    public WeeklyChallengeTimeLeftViewModel getTimeLeftViewModel() {
        return timeLeftViewModel;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @DrawableRes
    public int getImageResId() {
        return imageResId;
    }

    public ChallengeState getChallengeState() {
        return challengeState;
    }

    public WeeklyChallengeProgressBarViewModel getProgressBarViewModel() {
        return progressBarViewModel;
    }

    @ColorInt
    public int getTitleTextColor() {
        return titleTextColor;
    }

    @ColorInt
    public int getMessageTextColor() {
        return messageTextColor;
    }

    public boolean isTablet() {
        return tablet;
    }

    @Override
    public void initWithModel(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController goal) {
        Map customViewData = challenge.getCustomViewData();
        // Read before the three passes because injectTokens uses both values.
        this.progress = WeeklyChallengeUtils.extractLong(customViewData, "progress", -1);
        this.goalValue = WeeklyChallengeUtils.extractLong(customViewData, "goal_value", -1);

        // Order matters here. The defaults supply the current title and message that
        // processCustomViewData passes to extractField as fallbacks. injectTokens runs last so
        // tokens are replaced in whichever text ended up in title and message, and it also needs
        // the progress-bar model that setDefaultValues initializes.
        setDefaultValues(challenge, goal);
        processCustomViewData(challenge, goal);
        injectTokens(challenge, goal);
    }

    @Override
    public void setDefaultValues(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController goal) {
        this.challengeState = challenge.getState();

        // Initializes the progress-bar model that injectTokens later reads its current and target
        // values from.
        this.progressBarViewModel.initWithModel(challenge, goal);
        this.timeLeftViewModel.initWithModel(challenge, goal, R.color.gameslist_weekly_challenge_time_remaining_text_color);

        Resources resources = Words2Application.getInstance().getResources();
        imageResId = R.drawable.icon_weekly_challenge;
        // Example: a COMPLETED challenge on a phone gets the completion title and message, both in
        // weekly_challenge_success_blue, while a NEW one on a tablet gets the progress title in
        // white. Any other state leaves the strings and colors as they were.
        switch (challenge.getState()) {
            case NEW:
            // Only the title and its color are set for these states; message keeps its previous
            // value.
            case IN_PROGRESS: 
                title = resources.getString(R.string.weekly_challenge_widget_text_progress);
                titleTextColor = tablet
                        ? resources.getColor(R.color.white)
                        : resources.getColor(R.color.creategame_section_main_text);
                break;
            case NEWLY_COMPLETED:
            case COMPLETED:
                title = resources.getString(R.string.weekly_challenge_widget_text_complete);
                message = resources.getString(R.string.weekly_challenge_widget_message_complete);
                titleTextColor = this.tablet
                        ? resources.getColor(R.color.tablet_wotd_widget_description)
                        : resources.getColor(R.color.weekly_challenge_success_blue);
                messageTextColor = this.tablet
                        ? resources.getColor(R.color.tablet_wotd_widget_description)
                        : resources.getColor(R.color.weekly_challenge_success_blue);
                break;
            default: break;
        }
    }

    @Override
    public void processCustomViewData(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController goal) {
        try {
            // A null localized map, or a non-Map value under the widget key, throws and ends in
            // the catch below.
            Map<String, Object> localizedCustomData = challenge.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
            Map weeklyChallengeWidget = (Map) localizedCustomData.get("weekly_challenge_widget");
            if (weeklyChallengeWidget != null) {
                // The fallback passed here is null, so imageUrl becomes whatever extractField
                // yields for this key.
                imageUrl = WeeklyChallengeUtils.extractField(weeklyChallengeWidget, "weekly_challenge_widget_image_url", null, String.class);

                switch (challenge.getState()) {
                    case NEW:
                    case IN_PROGRESS:
                        // The resource title set by setDefaultValues is passed as the fallback for
                        // this key.
                        title = WeeklyChallengeUtils.extractField(weeklyChallengeWidget, "weekly_challenge_widget_text_progress", title, String.class);
                        break;
                    case NEWLY_COMPLETED:
                    case COMPLETED:
                        title = WeeklyChallengeUtils.extractField(weeklyChallengeWidget, "weekly_challenge_widget_text_complete", title, String.class);
                        message = WeeklyChallengeUtils.extractField(weeklyChallengeWidget, "weekly_challenge_widget_message_complete", message, String.class);
                        break;
                    default: break;
                }
            }
        } catch (Exception e) {
            // The failure is reported and the defaults are rebuilt, so the cell still has resource
            // strings; initWithModel then goes on to injectTokens.
            Words2Application.getInstance().caughtException(e);
            setDefaultValues(challenge, goal);
        }
    }

    @Override
    public void injectTokens(@NonNull ChallengeController challenge, @NonNull ChallengeGoalController goal) {
        // Takes the current and target progress from the progress-bar model, which
        // setDefaultValues must have initialized.
        long targetProgressValue = progressBarViewModel.getCurrentProgress();
        long goalProgressValue = progressBarViewModel.getTargetProgress();

        // Title and message go through the same replacement, using the two progress-bar values and
        // the raw progress and goal_value figures (-1 for any that were absent).
        title = WeeklyChallengeUtils.replaceTokens(title, targetProgressValue, goalProgressValue, progress, goalValue);
        message = WeeklyChallengeUtils.replaceTokens(message, targetProgressValue, goalProgressValue, progress, goalValue);
    }
}
