/*
 * Chooses the single comm channel to show and caches it in activeCommChannel, which the two
 * getters read. fetchActiveCommChannel first builds a base channel from flat Words2Config values,
 * then, if the localized experiment is on, parses each entry of the config JSON array with
 * parseCommChannel. Each candidate must pass isEligible, and the candidates are compared to pick
 * one winner. The choice is recomputed at construction and again on each config, experiment or
 * locale event, so the getters may return null until conditions are met.
 */
package com.meldelix.words2.managers;
import com.meldelix.wwf3.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wwf3.base.eventbus.Event.Type;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.toybox.utils.JSONUtils;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.datamodel.CommsChannelData;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class CommsChannelManager implements IEventHandler {
    private final Words2UserCenter userCenter;
    private ConfigManager configManager;
    private EventBus eventBus;
    private ExceptionLogger exceptionLogger;
    private Words2Application application;
    private ServerTimeProvider serverTimeProvider;

    /**
     * Result of the last refresh; null when no channel qualifies.
     */
    private CommsChannelData activeCommChannel;

    private boolean isTablet;

    @Inject
    public CommsChannelManager(Words2UserCenter userCenter, EventBus eventBus, ExceptionLogger exceptionLogger, Words2Application application, ServerTimeProvider serverTimeProvider, @Named("is_tablet") boolean isTablet, ConfigManager configManager) {
        this.userCenter = userCenter;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.application = application;
        this.serverTimeProvider = serverTimeProvider;
        this.isTablet = isTablet;
        this.configManager = configManager;

        refreshActiveCommChannel();

        this.eventBus.registerEvent(
            new Type[] {
                Type.CONFIG_REFRESHED,
                Type.EXPERIMENTS_REFRESHED,
                Type.LOCALE_CHANGED
            }, this);
    }

    public boolean hasActiveCommChannel() {
        // A channel with an empty name counts as absent even when the object exists.
        return activeCommChannel != null && !TextUtils.isEmpty(activeCommChannel.channelName);
    }

    public CommsChannelData getActiveCommChannel() {
        return activeCommChannel;
    }

    // IEventHandler

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case LOCALE_CHANGED:
            case EXPERIMENTS_REFRESHED:
            case CONFIG_REFRESHED:
                refreshActiveCommChannel();
                break;
            default:
                break;
        }
    }

    private void refreshActiveCommChannel() {
        activeCommChannel = fetchActiveCommChannel();
    }

    private synchronized CommsChannelData fetchActiveCommChannel() {
        CommsChannelData currCommsChannel = null;
        // Without a logged-in user or with the experiment at 1 or below, the result stays null.
        if (userCenter.hasLoggedInUser() && Words2Config.getCommChannelExperiment() > 1) {
            // Try to get the base comm channel
            if (LocalizationManager.isBaseCommsChannelEnabledForLocalUser()) {
                String channelId = Words2Config.getCommChannelId();
                // getImageUrl returns an empty string when the image for this device is missing,
                // which the next check rejects.
                String channelImgUrl = getImageUrl(Words2Config.getCommChannelImageURL());
                // Image is required!
                if (!TextUtils.isEmpty(channelImgUrl)) {
                    String redirectDisplay = Words2Config.getCommChannelRedirectDisplay();
                    currCommsChannel = new CommsChannelData(
                            channelId,
                            channelImgUrl,
                            redirectDisplay,
                            getRedirectUrl(Words2Config.getCommChannelRedirectURL(), redirectDisplay),
                            Words2Config.getCommChannelShowForPayer(),
                            Words2Config.getCommChannelMinAppVersion(),
                            Words2Config.getCommChannelCellBehavior(),
                            Words2Config.getCommChannelCellScheduling(),
                            Words2Config.getCommChannelMinOS());
                }
            }

            // Drop the base comm channel if it isn't eligible
            if (currCommsChannel != null && !isEligible(currCommsChannel)) {
                currCommsChannel = null;
            }

            // Look for an (optional) localized comm channel
            if (Words2Config.getCommChannelLocalizedExperiment() > 1) {
                JSONArray commsChannelArr = Words2Config.getCommsChannelList();
                if (commsChannelArr != null) {
                    // A malformed entry is logged in the catch below and the loop moves on to the
                    // next one.
                    for (int i = 0, size = commsChannelArr.length(); i < size; i++) {
                        try {
                            JSONObject commChannelJson = commsChannelArr.getJSONObject(i);
                            if (commChannelJson != null) {
                                // Parse the jsonObj
                                CommsChannelData data = parseCommChannel(commChannelJson);

                                if (data != null && isEligible(data)) {
                                    // If no other data was set, use this data
                                    if (currCommsChannel == null) {
                                        currCommsChannel = data;

                                        // Otherwise prefer the channel that ends first
                                    } else {
                                        // -1 keeps the current channel and 1 switches, favouring
                                        // the one with an end time that ends sooner. For example,
                                        // current ending at 1000 and data ending at 500 gives 1,
                                        // so data wins; a channel without an end time (-1) loses
                                        // to one with an end time.
                                        int activityCompare = 0;
                                        if (currCommsChannel.lastActivityTime > 0L && (data.lastActivityTime == -1L
                                                || currCommsChannel.lastActivityTime < data.lastActivityTime)) {
                                            activityCompare = -1;
                                        } else if (data.lastActivityTime > 0L && (currCommsChannel.lastActivityTime == -1L
                                                || data.lastActivityTime < currCommsChannel.lastActivityTime)) {
                                            activityCompare = 1;
                                        }

                                        // Pick based on local language
                                        int languageCompare = activityCompare;
                                        // Only on a tie in end times does the language match
                                        // decide; if both match or both fail, the value stays 0.
                                        if (languageCompare == 0) {
                                            boolean currAllowed = isAllowedForLanguage(currCommsChannel);
                                            if (currAllowed != isAllowedForLanguage(data)) {
                                                languageCompare = currAllowed ? -1 : 1;
                                            }
                                        }

                                        // Ties keep the current channel, so the base channel or an
                                        // earlier list entry wins.
                                        if (languageCompare > 0) {
                                            currCommsChannel = data;
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            exceptionLogger.caughtException(e);
                        }
                    }
                }
            }
        }
        return currCommsChannel;
    }

    @Nullable
    private CommsChannelData parseCommChannel(JSONObject commChannelJson) {
        try {

            // getString, getJSONObject, getBoolean, getInt and getJSONArray throw JSONException
            // for missing keys, so any missing required field makes the whole entry null via the
            // catch.
            String channelId = commChannelJson.getString("COMM_CHANNEL_ID");
            String channelImgUrl = getImageUrl(commChannelJson.getJSONObject("COMM_CHANNEL_IMAGE_URL"));
            if (TextUtils.isEmpty(channelImgUrl) ) {
                // Image is required!
                return null;
            }

            String redirectDisplay = commChannelJson.getString("COMM_CHANNEL_REDIRECT_DISPLAY");
            String redirectUrl = getRedirectUrl(commChannelJson.getJSONObject("COMM_CHANNEL_REDIRECT_URL"), redirectDisplay);
            boolean showForPayer = commChannelJson.getBoolean("COMM_CHANNEL_SHOW_FOR_PAYER");
            int minApp = commChannelJson.getInt("COMM_CHANNEL_MIN_APP_VERSION");
            String cellBehavior = commChannelJson.getString("COMM_CHANNEL_CELL_BEHAVIOR");
            String cellScheduling = commChannelJson.getString("COMM_CHANNEL_CELL_SCHEDULING");
            int minOs = commChannelJson.getInt("COMM_CHANNEL_CELL_MIN_OS");

            // Targeting params
            List<String> memberIds = JSONUtils.jsonArrayToListOfStrings(commChannelJson.getJSONArray("COMM_CHANNEL_ALLOWED_GEOS"));
            List<String> moderatorIds = JSONUtils.jsonArrayToListOfStrings(commChannelJson.getJSONArray("COMM_CHANNEL_DEVICE_LANG"));
            List<String> blockedIds = JSONUtils.jsonArrayToListOfStrings(commChannelJson.getJSONArray("COMM_CHANNEL_ENABLED_LANG"));

            // Optional start time, check for -1
            int day = commChannelJson.optInt("COMM_CHANNEL_START_DAY", -1);
            int month = commChannelJson.optInt("COMM_CHANNEL_START_MONTH", -1);
            int year = commChannelJson.optInt("COMM_CHANNEL_START_YEAR", -1);
            // All three parts must be positive, or the date becomes -1. For example, day 15, month
            // 0 and year 2000 gives -1.
            long createdTime = day > 0 && month > 0 && year > 0 ? DateUtils.millisFromYearMonthDay(year, month, day) : -1L;

            // Optional end date, check for -1
            day = commChannelJson.optInt("COMM_CHANNEL_END_DAY", -1);
            month = commChannelJson.optInt("COMM_CHANNEL_END_MONTH", -1);
            year = commChannelJson.optInt("COMM_CHANNEL_END_YEAR", -1);
            long lastActivityTime = day > 0 && month > 0 && year > 0 ? DateUtils.millisFromYearMonthDay(year, month, day) : -1L;

            // Store all the information
            return new CommsChannelData(channelId, channelImgUrl, redirectDisplay, redirectUrl, showForPayer,
                    minApp, cellBehavior, cellScheduling, minOs, memberIds, moderatorIds, blockedIds, createdTime, lastActivityTime);

        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return null;
    }

    private boolean isAllowedForGeo(CommsChannelData commChannelData) {
        // An empty geo list allows every region.
        if (ListUtils.isEmpty(commChannelData.memberIds)) {
            return true;
        }
        String geoRegion = userCenter.getUserPreferences().getGeoRegion();

        // Default to the US if there isn't any geo data
        if (geoRegion == null) {
            geoRegion = "US";
        }
        // The comparison ignores case, so "us" matches "US".
        return ListUtils.constainsStringIgnoreCase(commChannelData.memberIds, geoRegion);
    }

    private static boolean isAllowedForLanguage(CommsChannelData commChannelData) {
        // An empty list allows every language; otherwise the device UI language code must appear
        // in it.
        if (ListUtils.isEmpty(commChannelData.moderatorIds)) {
            return true;
        }
        return ListUtils.constainsStringIgnoreCase(commChannelData.moderatorIds,
                LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
    }

    /**
     * Does the given data meet all the requirements
     */
    private boolean isEligible(@NonNull CommsChannelData data) {
        /// The following checks need to pass for all channels
        // 1. Payers need the flag for showing for payers set...
        boolean showsAds = application.shouldShowAds();
        // The net effect of this block is that the channel passes step 1 when ads are shown or
        // when isMuted is set.
        boolean isEligible = data.isMuted;

        if (!showsAds && isEligible) {
            // Payers can see it when the flag is set
            isEligible = true;
        } else if (showsAds){
            // Non-payers can see it regardless of this setting.
            isEligible = true;
        }

        // 2. Client app version is high enough
        if (configManager.getSoftwareCode() < data.unreadCount) {
            return false;
        }

        // 3. Client OS is high enough
        if (Build.VERSION.SDK_INT < data.memberCount) {
            return false;
        }

        /// The localized experiement has different requirements

        // 4. Targets must be hit, if set
        int localizedExp = Words2Config.getCommChannelLocalizedExperiment();
        // Value 2 requires both the language and the geo to match.
        if (localizedExp == 2) {
            // AND logic
            isEligible &= isAllowedForLanguage(data) && isAllowedForGeo(data);

        } else if (localizedExp == 3) {
            // Device language or an enabled language must match, and the geo must match
            if (!isAllowedForLanguage(data)) {
                // Under value 3, a failed device-language check can still pass if any language
                // enabled for the local user appears in blockedIds; when blockedIds is empty, the
                // failed check does not change the result.
                boolean isLanguageBlocked = false;
                if (!ListUtils.isEmpty(data.blockedIds)) {
                    // Check whether one of the enabled languages is in the list
                    for (GameLanguage language : LocalizationManager.getEnabledLanguagesForLocalUser()) {
                        if (ListUtils.constainsStringIgnoreCase(data.blockedIds, language.toLanguageCode())) {
                            isLanguageBlocked = true;
                            break;
                        }
                    }
                    isEligible &= isLanguageBlocked;
                }
            }
            if (isEligible) {
                // The geo check runs only if the channel is still eligible.
                isEligible &= isAllowedForGeo(data);
            }
        }

        // 5. Cell must have started and not be ended
        long currServerTime = serverTimeProvider.getClientServerAdjustedTime();
        // A channel is excluded when its set start time is at or after now, or its set end time is
        // at or before now. For example, with now 1000, a start of 2000 or an end of 900 excludes
        // it, and -1 skips either test.
        boolean isStarted = data.createdTime != -1L
                && data.createdTime >= currServerTime;
        boolean isEnded = data.lastActivityTime != -1L
                && data.lastActivityTime <= currServerTime;
        isEligible &= !isStarted && !isEnded;

        // 6. Disabled flag check
        isEligible &= Words2Config.getCommChannelExperiment() > 1;

        return isEligible;
    }

    private static String getRedirectUrl(JSONObject redirUrlJson, String redirectDisplay) {
        String redirectUrl = null;

        if (redirUrlJson != null) {
            // redirectDisplay picks the key to read; the result is null when the JSON is null or
            // lacks that key.
            redirectUrl = redirUrlJson.optString(redirectDisplay, null);
        }

        return redirectUrl;
    }

    private String getImageUrl(JSONObject imgUrlsJson) {
        String imgUrl = "";

        // Density picks the bucket. For example, 1.0 gives mdpi, 1.5 gives hdpi, 2.0 gives xhdpi
        // and 2.625 gives xxhdpi.
        float density = application.getResources().getDisplayMetrics().density;
        try {
            // A missing "tablet" or "phone" object throws, is logged, and leaves the result empty,
            // so callers reject the channel.
            imgUrlsJson = imgUrlsJson.getJSONObject(isTablet ? "tablet" : "phone");

            if (density <= 1f) {
                imgUrl = imgUrlsJson.optString("mdpi");
            } else if (density <= 1.5) {
                imgUrl = imgUrlsJson.optString("hdpi");
            } else if (density <= 2f) {
                imgUrl = imgUrlsJson.optString("xhdpi");
            } else {
                imgUrl = imgUrlsJson.optString("xxhdpi");
            }
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
        return imgUrl;
    }
}
