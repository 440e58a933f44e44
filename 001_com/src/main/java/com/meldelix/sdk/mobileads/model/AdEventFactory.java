package com.meldelix.sdk.mobileads.model;

import com.meldelix.sdk.mobileads.DefaultAdReportService.EventKeys;
import com.meldelix.sdk.mobileads.DefaultAdReportService.EventNames;

import org.json.JSONObject;

/**
 * Builds the report events of an ad shown outside a controller (an MRAID activity): each event
 * carries the ad's event parameters plus the fields of its kind, as DefaultAdReportService sets
 * them.
 */
public class AdEventFactory {

    /**
     * Static factories only.
     */
    private AdEventFactory() {
    }

    /**
     * Carries only the ad's parameters, with no fields of its own.
     */
    public static AdEvent impression(JSONObject parameters) {
        return new AdEvent(EventNames.IMPRESSION, parameters);
    }

    /**
     * Both timings are durations in milliseconds, added under their own keys.
     */
    public static AdEvent displayedAd(JSONObject parameters, long attemptMs, long showCreativeMs) {
        return new AdEvent(EventNames.DISPLAYED_AD, parameters)
                .set(EventKeys.ATTEMPT_MS, attemptMs)
                .set(EventKeys.SHOW_CREATIVE_MS, showCreativeMs);
    }

    public static AdEvent click(JSONObject parameters, String url) {
        return new AdEvent(EventNames.CLICK, parameters).set(EventKeys.URL, url);
    }

    public static AdEvent activityClientComplete(JSONObject parameters) {
        return new AdEvent(EventNames.ACTIVITY_CLIENT_COMPLETE, parameters);
    }

    public static AdEvent dismissedAd(JSONObject parameters, long displayMs) {
        return new AdEvent(EventNames.DISMISSED_AD, parameters).set(EventKeys.DISPLAY_MS, displayMs);
    }

    /**
     * Uses the same timing keys as displayedAd, plus cause and message. cause must not be null,
     * because its causeString is read.
     */
    public static AdEvent failedAd(JSONObject parameters, long attemptMs, long showCreativeMs,
                                   AdEvent.FailedAdCause cause, String message) {
        return new AdEvent(EventNames.FAILED_AD, parameters)
                .set(EventKeys.ATTEMPT_MS, attemptMs)
                .set(EventKeys.SHOW_CREATIVE_MS, showCreativeMs)
                .set(EventKeys.CAUSE, cause.causeString)
                .set(EventKeys.MESSAGE, message);
    }
}
