/*
 * Wraps a ChallengeController whose first win condition is a score condition and turns its server
 * maps into the names, URLs, colors and dialog data a score event needs. The constructor throws
 * InvalidEventChallengeDataException when there are no win conditions, when the first is of
 * another type, or when it has no interval rewards. getNativeClientData picks sponsored or
 * localized custom view data, records a name override and returns its native_client section.
 * parseNativeClientData and parseConfigData override parent hooks and fill the cached fields.
 * Several getters instead read the inherited widgetData on every call.
 */
package com.meldelix.words2.eventchallenge.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.challenge.domain.ChallengeScoreWinConditionController;
import com.meldelix.words2.challenge.domain.ChallengeWinConditionController;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.eventchallenge.ui.ScoreEventChallengeDialogData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.List;
import java.util.Map;

public class ScoreEventChallengeController extends EventChallengeController {

    /**
     * Taken from the top-level name field of the chosen custom view data; getName prefers it when
     * it is non-empty.
     */
    @Nullable private String                            nameOverride = null;
    @Nullable private String                            dooberImageUrl;
    @Nullable private String                            singularDooberName;
    @Nullable private String                            pluralDooberName;
    /**
     * The challenge_progress section under inline_notification; it may be null, and the title and
     * subtitle getters read from it on each call.
     */
    @Nullable private Map<String, Object>               progressInlineNotificationData;
    @Nullable private String                            widgetImageUrl;
    @Nullable private String                            widgetBannerImageUrl;
    /**
     * Both colors use 0 as the fallback passed to safeParseColor when the widget data has no
     * usable value.
     */
    private int progressBarBackgroundColor;
    private int progressBarFillColor;
    /**
     * Built in parseNativeClientData from the congrats_dialog section, one object for finishing
     * the whole challenge and one for a milestone.
     */
    @Nullable private ScoreEventChallengeDialogData     challengeCompleteDialogData;
    @Nullable private ScoreEventChallengeDialogData     milestoneCompleteDialogData;

    public ScoreEventChallengeController(@NonNull ChallengeController challenge, @NonNull Words2Application application, @NonNull ServerTimeProvider serverTimeProvider) throws InvalidEventChallengeDataException {
        super(challenge, application, serverTimeProvider);
        // These checks run after the parent constructor, so a bad challenge is rejected before any
        // score getter can index into the win conditions.
        if (ListUtils.isEmpty(challenge.getWinConditions())) {
            throw new InvalidEventChallengeDataException("There are no win contitions", challenge);
        }
        // Only index 0 is checked and used; getWinCondition casts that element, and this
        // instanceof test, which is also false for null, is what that cast relies on.
        if (!(challenge.getWinConditions().get(0) instanceof ChallengeScoreWinConditionController)) {
            throw new InvalidEventChallengeDataException("Win condition is invalid", challenge);
        }

        // Interval rewards are looked up for that same first win condition; an empty or missing
        // list rejects the challenge.
        if (ListUtils.isEmpty(challenge.getIntervalRewards(getWinCondition()))) {
            throw new InvalidEventChallengeDataException("There are no interval rewards", challenge);
        }
    }

    @Nullable
    @Override
    protected Map<String, Object> getNativeClientData() throws InvalidEventChallengeDataException {
        String languageCode = LocalizationManager.getDeviceUIGameLanguageCode();

        // Sponsored data is tried first, given the language and whether the application shows ads;
        // a non-empty result marks the challenge as sponsored, otherwise the plain localized
        // custom data is used.
        Map<String, Object> customViewData = ChallengeManagerUtils.getSponsoredLocalizedCustomViewData(languageCode,
                challenge.getCustomViewData(), "event_sponsored", application.shouldShowAds());

        if (!MapUtils.isEmpty(customViewData)) {
            // This class only ever sets the inherited flag to true here; it never clears it.
            sponsoredContent = true;
        } else {
            customViewData = challenge.getLocalizedCustomData(languageCode);
        }

        // If both sources come back null or empty, parsing stops with an exception instead of
        // returning null.
        if (MapUtils.isEmpty(customViewData)) {
            throw new InvalidEventChallengeDataException("Custom view data is empty", challenge);
        }

        // Read from the whole custom view map before it is narrowed to native_client; a missing
        // field leaves null, and getName then falls back to the parent.
        nameOverride = ChallengeManagerUtils.extractField(customViewData, "name", null, String.class);

        // Only the native_client section is returned, and it may be null.
        return ChallengeManagerUtils.tryGetDataWithOverrideKey(customViewData, "native_client");
    }

    @Override
    protected void parseNativeClientData(Map<String, Object> nativeClientData) {
        // The parent's parsing runs before the score-specific fields below are read.
        super.parseNativeClientData(nativeClientData);

        Map<String, Object> dooberNameData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "doober_name");
        // The doober names are assigned only when a doober_name section exists, so otherwise they
        // keep earlier values, null on first parse; with the section present, a missing key gives
        // "".
        if (dooberNameData != null) {
            singularDooberName = ChallengeManagerUtils.extractField(dooberNameData, "singular", "", String.class);
            pluralDooberName = ChallengeManagerUtils.extractField(dooberNameData, "plural", "", String.class);
        }

        Map<String, Object> congratsDialog = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "congrats_dialog");
        // createDialogData is called even when congrats_dialog or a subsection is missing, since
        // its parameter is @Nullable, so a dialog data object is built either way.
        challengeCompleteDialogData = createDialogData(ChallengeManagerUtils.tryGetDataWithOverrideKey(congratsDialog, "challenge_complete"));
        milestoneCompleteDialogData = createDialogData(ChallengeManagerUtils.tryGetDataWithOverrideKey(congratsDialog, "milestone_complete"));

        Map<String, Object> inlineNotificationMap = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "inline_notification");
        // Two-level lookup: the inline_notification section first, then its challenge_progress
        // subsection.
        progressInlineNotificationData = ChallengeManagerUtils.tryGetDataWithOverrideKey(inlineNotificationMap, "challenge_progress");

        // Each image URL combines a base URL and an image name from widgetData, with "" defaults,
        // into a density-specific URL for this application.
        widgetImageUrl = UIUtils.getVariableDensityImageUrl(application,
                ChallengeManagerUtils.extractField(widgetData, "game_event_widget_image_base_url", "", String.class),
                ChallengeManagerUtils.extractField(widgetData, "game_event_widget_image_name", "", String.class));
        widgetBannerImageUrl = UIUtils.getVariableDensityImageUrl(application,
                ChallengeManagerUtils.extractField(widgetData, "widget_banner_base_url", "", String.class),
                ChallengeManagerUtils.extractField(widgetData, "widget_banner_image_name", "", String.class));
        // Colors arrive as strings; null is passed when the key is absent, and safeParseColor
        // returns the 0 fallback for it.
        progressBarBackgroundColor = Utils.safeParseColor(ChallengeManagerUtils.extractField(widgetData, "widget_progress_bar_background_color", null, String.class), 0);
        progressBarFillColor = Utils.safeParseColor(ChallengeManagerUtils.extractField(widgetData, "widget_progress_bar_fill_color", null, String.class), 0);
    }

    @Override
    protected void parseConfigData() throws InvalidEventChallengeDataException {
        super.parseConfigData();

        Map<String, Object> configData = challenge.getConfigData();
        // Unlike the widget images, the doober image reads from the challenge's config data and
        // uses null rather than "" for missing parts.
        dooberImageUrl = UIUtils.getVariableDensityImageUrl(application,
                ChallengeManagerUtils.extractField(configData, "doober_image_base_url", null, String.class),
                ChallengeManagerUtils.extractField(configData, "doober_image_name", null, String.class));
    }

    /**
     * Reads the five dialog fields from one map, each defaulting to null, and packs them through
     * the builder.
     */
    private static ScoreEventChallengeDialogData createDialogData(@Nullable Map<String, Object> data) {
        return ScoreEventChallengeDialogData.builder()
                .title(ChallengeManagerUtils.extractField(data, "title", null, String.class))
                .subtitle(ChallengeManagerUtils.extractField(data, "subtitle", null, String.class))
                .centerAnimationUrl(ChallengeManagerUtils.extractField(data, "center_animation_file_url", null, String.class))
                .particleAnimationUrl(ChallengeManagerUtils.extractField(data, "particle_animation_file_url", null, String.class))
                .message(ChallengeManagerUtils.extractField(data, "message", null, String.class))
                .build();
    }

    @Override
    public String getName() {
        // TextUtils.isEmpty treats null and "" the same, so either one falls back to the parent's
        // name.
        if (!TextUtils.isEmpty(nameOverride)) {
            return nameOverride;
        } else {
            return super.getName();
        }
    }

    @Nullable
    public String getProgressInlineNotificationTitle() {
        // Read from the stored section on each call rather than cached at parse time.
        return ChallengeManagerUtils.extractField(progressInlineNotificationData, "title", null, String.class);
    }

    @Nullable
    public String getProgressInlineNotificationSubtitle() {
        return ChallengeManagerUtils.extractField(progressInlineNotificationData, "subtitle", null, String.class);
    }

    public ScoreEventChallengeDialogData getChallengeCompleteDialogData() {
        return challengeCompleteDialogData;
    }

    public ScoreEventChallengeDialogData getMilestoneCompleteDialogData() {
        return milestoneCompleteDialogData;
    }

    public int getProgressBarBackgroundColor() {
        return progressBarBackgroundColor;
    }

    public int getProgressBarFillColor() {
        return progressBarFillColor;
    }

    @Nullable
    public String getUpcomingEventText() {
        // These three texts are read from widgetData on each call, so they reflect its current
        // contents.
        return ChallengeManagerUtils.extractField(widgetData, "game_event_upcoming_text", null, String.class);
    }

    @Nullable
    public String getUpcomingEventTitle() {
        return ChallengeManagerUtils.extractField(widgetData, "game_event_upcoming_title", null, String.class);
    }

    @Nullable
    public String getEventCompleteText() {
        return ChallengeManagerUtils.extractField(widgetData, "game_event_complete_text", null, String.class);
    }

    @Override
    @Nullable
    public String getWidgetImageUrl() {
        return widgetImageUrl;
    }

    public String getWidgetBannerImageUrl() {
        return widgetBannerImageUrl;
    }

    @NonNull
    public List<ChallengeIntervalRewardController> getScoreChallengeIntervalRewards() {
        // Uses the same lookup the constructor validated as non-empty.
        return challenge.getIntervalRewards(getWinCondition());
    }

    @NonNull
    public ChallengeScoreWinConditionController getWinCondition() {
        // Always the first win condition; the constructor's instanceof check is what keeps this
        // cast from failing.
        return (ChallengeScoreWinConditionController) challenge.getWinConditions().get(0);
    }

    @Override
    public float getCompletionPercent(boolean updateIfExpired) {
        ChallengeWinConditionController win = getWinCondition();
        // Completion is the score condition's own percent; the parent's calculation is used only
        // if that condition is null.
        return win != null ? win.getCompletionPercent() : super.getCompletionPercent(true);
    }

    @Nullable
    public String getDooberImageUrl() {
        return dooberImageUrl;
    }

    public String getDooberName(long value) {
        // Exactly 1 picks the singular name; 0, negatives and anything above 1 pick the plural, so
        // 0 gives plural, 1 singular and 5 plural.
        if (value == (long) 1) {
            return singularDooberName;
        } else {
            return pluralDooberName;
        }
    }
}
