package com.meldelix.wfframework.analytics.ztrack;

import android.content.Context;
import android.support.v4.util.Pair;

import com.meldelix.wfframework.analytics.AnalyticsConfig;

/**
 * Tracks the game's events. Each event is grouped by kingdom, phylum, class, family and genus,
 * from the coarsest to the finest.
 */
public interface ZTrackManager {

    /**
     * Supplies the snid/snuid pair attached to tracked events.
     */
    interface ITrackingSnidSnuidProvider {
        Pair<String, String> getSnidSnuidForTracking();
    }

    void init(Context context, String encryptionToken, AnalyticsConfig... analyticsConfigs);

    void setUserIdProvider(ITrackingSnidSnuidProvider aProvider);

    void registerZTrackReporter(ZTrackReporter reporter);

    void deregisterZTrackReporter(ZTrackReporter reporter);

    void onStart(Context context);

    void onStop(Context context);

    void logEvent(String eventName);

    void logEvent(String eventName, String... params);

    void flushCache();

    void ztSampledCount(String counter, String kingdom, String phylum, String _class, String family, String value, String milestone, int sampleRate);

    void ztCount(String counter, String kingdom, String phylum, String _class, String family, String value, String milestone);

    void ztCount(String counter, String kingdom, String phylum, String _class, String family, String value, String milestone, boolean shouldTimestamp);

    void ztCount(String counter, String kingdom, String phylum, String _class, String family, String genus, String value, String milestone, boolean shouldTimestamp);

    void ztEconomy(String aAmount, String aCurrency, String aTotalAmount, String aKingdom, String aPhylum, String aClass, String aFamily, String aGenus);

    void ztCount(String snid, String snuid, String counter, String kingdom, String phylum, String _class, String family, String genus, String value, String milestone, boolean shouldTimestamp);

    void ztAuth(String sessionId, String social_network_id, String user_id, String auth_flow, String connect_snid, String connect_uid, String sso_status, String ip_address);

    void ztMessageClickedFromUid(String sendKey, String channel, String status, String category, String subcategory, String creative, String family, String genus, String from_uid, boolean clientDeviceTimestamp);

    void ztAssociateWithUid(String sn_id, String user_id, String key, String kingdom, String phylum, String _class, String family, String genus, String value, String value2, String value3, String value4, boolean shouldTimestamp);

    void ztAssociateWithUid(String userId, String key, String kingdom, String phylum, String _class, String value, boolean shouldTimestamp);

    void ztInstallWithReferrerDetail(String source, String affiliate, String creative, String campaign, String adName, boolean shouldTimestamp);

    void ztMilestone(String milestone, String testname, String value, boolean shouldTimestamp);

    void onSessionEnd();

    void ztSessionStatCounterIncrementMemoryWarning();

    void ztSessionStatCounterIncrement(String statName);

    void ztSessionStatCounterIncrement(String statName, String subStatName);

    void ztSessionStatCounterIncrementValue(String statName, String subStatName, String subSubStatName);

    void ztSessionStatCounterIncrementMilestone(String statName, String subStatName, String subSubStatName);

    void ztSessionStatTimingAdd(String kingdom, Long timingInMs);

    int sessionRandomNegative();
}
