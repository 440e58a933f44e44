/*
 * Wraps a generic ChallengeController as an event challenge and exposes the server-supplied event
 * texts, URLs and colours to the rest of the event code. Construction runs a fixed pipeline: fetch
 * the localized custom data for the device UI game language, take its native_client section,
 * reject empty data unless a subclass allows it, then parse the widget and congrats-dialog maps
 * and the challenge config. Most other methods delegate state, goals, rewards and times to the
 * wrapped challenge, with start and end checks made against the server-adjusted clock.
 */
package com.meldelix.words2.eventchallenge.domain;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.challenge.domain.ChallengeRewardController;
import com.meldelix.words2.common.utils.MapUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.List;
import java.util.Map;

public class EventChallengeController {

    /**
     * Always false in this class; only a subclass can set it, and usingSponsoredContent reports
     * it.
     */
    protected boolean sponsoredContent = false;

    protected ChallengeController challenge;

    /**
     * Raw data from customviewdata
     */
    protected Map<String, Object> widgetData;
    /**
     * Sub-map of the native client data under congrats_dialog, read by the congrats dialog
     * getters; null when the native client data was empty.
     */
    protected Map<String, Object> congratsDialogData;

    private ServerTimeProvider serverTimeProvider;
    protected Words2Application application;

    /**
     * Null means no colour was configured; otherwise it holds the parsed colour int.
     */
    protected Integer webViewNavBarColor;

    /**
     * Version from the challenge config, 0.0 when absent.
     */
    protected double configVersion;

    /**
     * These steps run inside the constructor, so overrides of getNativeClientData, the allowEmpty
     * checks and the parse methods execute before a subclass's own field initializers and
     * constructor body; they must not rely on subclass fields being set.
     */
    public EventChallengeController(@NonNull ChallengeController challenge, @NonNull Words2Application application,
                                    @NonNull ServerTimeProvider serverTimeProvider) throws InvalidEventChallengeDataException {
        this.challenge = challenge;
        this.application = application;
        this.serverTimeProvider = serverTimeProvider;

        Map<String, Object> nativeClientData = getNativeClientData();

        // getNativeClientData already throws on empty custom view data; this check throws on an
        // empty native_client section, each unless the matching allowEmpty method returns true.
        if (!allowEmptyNativeClientData() && MapUtils.isEmpty(nativeClientData)) {
            throw new InvalidEventChallengeDataException("Native Client Data is empty", challenge);
        }

        parseNativeClientData(nativeClientData);
        parseConfigData();
    }

    /**
     * Child classes can override this to parse additional fields as necessary
     */
    protected void parseNativeClientData(Map<String, Object> nativeClientData) {
        // Reached with empty data only when allowEmptyNativeClientData is true; the widget and
        // congrats maps then stay null.
        if (MapUtils.isEmpty(nativeClientData)) {
            return;
        }

        this.widgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "game_events_widget");
        this.congratsDialogData = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "congrats_dialog");
    }

    protected void parseConfigData() throws InvalidEventChallengeDataException {
        Map<String, Object> config = this.challenge.getConfigData();
        String webViewNavBarColor = ChallengeManagerUtils.extractField(config, "web_view_nav_bar_color", null, String.class);
        //noinspection WrongConstant
        this.webViewNavBarColor = !TextUtils.isEmpty(webViewNavBarColor) ? Utils.safeParseColor(webViewNavBarColor, Color.TRANSPARENT) : null;
        this.configVersion = ChallengeManagerUtils.extractField(config, "version", 0.0, Double.class);
    }

    /**
     * @return the underlying challenge
     */
    public ChallengeController getChallenge() { return this.challenge; }

    public long getChallengeId() { return this.challenge.getChallengeId(); }

    public ChallengeState getState() { return this.challenge.getState(); }

    public String getName() {
        return challenge.getName();
    }

    public boolean usingSponsoredContent() {
        return this.sponsoredContent;
    }

    // Methods affiliated with *serverCustomView*

    @Nullable
    public String getWidgetTitle() {
        return ChallengeManagerUtils.extractField(widgetData, "game_event_widget_title", null, String.class);
    }

    @Nullable
    public String getEventTitle() {
        return ChallengeManagerUtils.extractField(widgetData, "game_event_title", null, String.class);
    }

    @Nullable
    public String getEventProgressBannerTitle() {
        return ChallengeManagerUtils.extractField(widgetData, "game_event_progress_banner_title", null, String.class);
    }

    @Nullable
    public String getEventSubtitle() {
        return ChallengeManagerUtils.extractField(widgetData, "game_event_subtitle", null, String.class);
    }

    @Nullable
    public String getWidgetImageUrl() {
        return ChallengeManagerUtils.extractField(widgetData, "game_event_widget_image_url", null, String.class);
    }

    @Nullable
    public String getWebUrl() {
        return ChallengeManagerUtils.extractField(widgetData, "game_events_web_url", null, String.class);
    }

    @Nullable
    public String getCongratsDialogTitle() {
        return ChallengeManagerUtils.extractField(congratsDialogData, "title", null, String.class);
    }

    @Nullable
    public String getCongratsDialogSubtitle() {
        return ChallengeManagerUtils.extractField(congratsDialogData, "subtitle", null, String.class);
    }

    /**
     * Get a map of string,data used by the native client
     * Can be overriden by a sub class if required
     * @return map of native client data
     */
    @Nullable
    protected Map<String, Object> getNativeClientData() throws InvalidEventChallengeDataException {
        // Ensure custom view data exists
        Map<String, Object> customViewData = this.challenge.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());
        // The language is read once during construction, so the parsed texts do not follow a later
        // language change.
        if (!allowEmptyCustomViewData() && MapUtils.isEmpty(customViewData)) {
            throw new InvalidEventChallengeDataException("Custom view data is empty", this.challenge);
        }

        return ChallengeManagerUtils.tryGetDataWithOverrideKey(customViewData, "native_client");
    }

    /**
     * Whether empty custom view data is accepted; subclasses may override
     */
    protected boolean allowEmptyCustomViewData() { return false; }

    /**
     * Whether empty native client data is accepted; subclasses may override
     */
    protected boolean allowEmptyNativeClientData() { return false; }

    public float getCompletionPercent(boolean includeNonGoals) {
        // Returns 0 when no challenge is wrapped; otherwise the value comes from the challenge,
        // with includeNonGoals passed through.
        if (this.challenge == null) {
            return 0f;
        }
        return this.challenge.getCompletionPercent(includeNonGoals);
    }

    public List<ChallengeGoalController> getGoals() {
        return this.challenge.getGoals();
    }

    public List<ChallengeRewardController> getRewards() {
        return this.challenge.getRewards();
    }

    public BadgeController getBadge() {
        return this.challenge.getBadge();
    }

    public boolean isInProgress() {
        return this.getState() == ChallengeState.IN_PROGRESS;
    }

    public boolean isCompleted() {
        // Both NEWLY_COMPLETED and COMPLETED count as completed.
        return (this.getState() == ChallengeState.NEWLY_COMPLETED) || (this.getState() == ChallengeState.COMPLETED);
    }

    public boolean isExpired() {
        return this.challenge.isExpired();
    }

    public boolean hasStarted() {
        // Strictly later than the start time, so at the exact start instant this returns false;
        // the clock is the server-adjusted one, not the raw device time.
        return this.serverTimeProvider.getClientServerAdjustedTime() > this.challenge.getStartTime().getTime();
    }

    public boolean hasExpired() {
        // Computed from the server-adjusted clock against the end time, whereas isExpired asks the
        // wrapped challenge.
        return this.serverTimeProvider.getClientServerAdjustedTime() > this.challenge.getEndTime().getTime();
    }

    public Integer getWebViewNavBarColor() {
        return this.webViewNavBarColor;
    }

    public String getTimeLeft() {
        // Uses the static application instance rather than the injected field, together with the
        // challenge end time in milliseconds.
        return Localize.getAbbreviatedElapsedTimeUtilEvent(Words2Application.getInstance(), this.challenge.getEndTime().getTime());
    }

    public double getConfigVersion() {
        return configVersion;
    }

    @Override
    public String toString() {
        // Falls back to Object's default text only when no challenge is wrapped.
        if (this.challenge != null) {
            return this.challenge.toString();
        }
        return super.toString();
    }
}
