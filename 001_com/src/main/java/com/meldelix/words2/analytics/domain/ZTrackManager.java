package com.meldelix.words2.analytics.domain;
import com.meldelix.wwf3.analytics.domain.AnalyticsConfig;
import com.meldelix.wwf3.analytics.domain.ZTrackReporter;

import android.content.Context;

import androidx.core.util.Pair;

/**
 * Developers can use these methods to track various types of events in their games.
 *
 * Depending on what sort of event is being reported, the developer will fill in different grouping fields:
 * * **Kingdom**: The highest level of classification.
 * * **Phylum**: Coarse-grained grouping for the zTrack event.
 * * **Class**: A finer grouping for the zTrack event.
 * * **Family**: A second finer grouping for the zTrack event.
 * * **Genus**: A third, optional finer grouping for the zTrack event.
 */
public interface ZTrackManager {

    /**
     * Supplies the snid/snuid pairs attached to tracked events: the primary pair, and the pair
     * used otherwise.
     */
    interface ITrackingSnidSnuidProvider {
        Pair<String, String> getPrimarySnidSnuidForTracking();
        Pair<String, String> getSnidSnuidForTracking();
    }

    /**
     * set the provider of the snid/snuid pairs used for tracking.
     */
    void setUserIdProvider(ITrackingSnidSnuidProvider snidSnuidProvider);

    /**
     * registers ztrack reporter. ZTrack reporter is executed once a session.
     */
    void registerZTrackReporter(ZTrackReporter reporter);

    /**
     * Deregisters ZTrack reporter.
     */
    void deregisterZTrackReporter(ZTrackReporter reporter);

    /**
     * The variadic config lets init run with no config or with several configs.
     */
    void init(Context context, String zTrackAppId, AnalyticsConfig... ztrackConfig);
    void onStart(Context context);
    void onStop(Context context);

    void logEvent(String eventName);
    /**
     * Variadic params are sent together with the event name.
     */
    void logEvent(String eventName, String... params);

    void flushCache();

    /**
     * Uploads the natively buffered events.
     */
    void flushCacheNative();

    /**
     * shouldAssociateWithUid, here and in the overloads below, controls whether the event is tied
     * to the user's snid/snuid.
     */
    void ztMilestone(String category, String subCategory, String categoryValue, boolean shouldAssociateWithUid);

    /**
     * Tracks an authentication event.
     *
     * @param environment           The environment the event is reported for, such as production or development
     */
    void ztAuth(String category, String subCategory, String clazz, String family, String genus, String milestone, String counter, String environment);

    /**
     * Generic tracking methods for count events
     */
    void ztCount(String category, String subCategory, String clazz, String family, String genus, String milestone, String counter);
    /**
     * The overloads differ only in optional fields; pick the one that matches the fields to fill.
     */
    void ztCount(String category, String subCategory, String clazz, String family, String genus, String milestone, String counter, String categoryValue, boolean shouldAssociateWithUid);

    void ztCount(String category, String subCategory, String clazz, String family, String genus, String milestone, String counter, boolean shouldAssociateWithUid);
    void ztCount(String category, String subCategory, String clazz, String family, String genus, String milestone, String counter, String categoryValue, String subCategoryValue, String environment, boolean shouldAssociateWithUid);

    /**
     * Generic tracking method for sampled count events
     *
     * @param sampleRate            The sampling rate.
     */
    void ztSampledCount(String category, String subCategory, String clazz, String family, String genus, String milestone, String counter, int sampleRate);

    /**
     * Associates the user's snid/snuid with the tracked event stream.
     *
     * @param snid                  The context of the account association dataset.
     * @param snuid                 The user identifier in the host service.
     */
    void ztAssociateWithUid(String snid, String snuid, String category, String subCategory, String clazz, String family, String genus, String milestone, String counter, String value, String extraValue, String extraValue2, boolean shouldAssociateWithUid);

    /**
     * Method for tracking installs along with referrer (publisher id or campaign name)
     */
    void ztInstallWithReferrerDetail(String category, String subCategory, String categoryValue, String subCategoryValue, String extraValue, boolean shouldAssociateWithUid);

    /**
     * Method for tracking a click on a message
     */
    void ztMessageClickedFromUid(String category, String subCategory, String clazz, String family, String genus, String milestone, String counter, String value, String extraValue, boolean shouldAssociateWithUid);

    /**
     * Tracks a click on a notification; overrideFromZid is the sender's id, left out when not positive.
     */
    void ztMessageClicked(String overrideChannel, String sendKey, String overrideKey1, String overrideKey2, String overrideKey3, String overrideFamily, String overrideGenus, String overrideType1, String overrideType2, String overrideType3, long overrideFromZid);

    /**
     * The session-stat methods add up counters and timings that onSessionEnd reports.
     */
    void ztSessionStatCounterIncrement(String category, String subcategory);

    void ztSessionStatCounterIncrementValue(String category, String subcategory, String value);

    void ztSessionStatCounterIncrementMilestone(String category, String subCategory, String milestone);

    void ztSessionStatTimingAdd(String category, Long millis);

    void ztEconomy(String amount, String currency, String totalAmount, String kingdom, String phylum, String clazz, String family, String genus);

    void onSessionEnd();

    /**
     * Meaning comes from the implementing class; this interface only states the return type.
     */
    int sessionRandomNegative();
}
