/*
 * Declares the analytics contract the app tracks through: setup with init and optional config
 * overrides, activity start and stop hooks, cache flushing, the ztCount family and other event
 * calls, per-session counters and timings, and registration of ZTrackReporter callbacks.
 * ITrackingSnidSnuidProvider lets callers supply id pairs on demand through setUserIdProvider.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

public interface ZTrackManager {

    /**
     * Returns two Pair<String, String> values, one general and one marked primary; an instance
     * reaches the tracker only through setUserIdProvider.
     */
    public interface ITrackingSnidSnuidProvider {
        Pair<String, String> getSnidSnuidForTracking();
        Pair<String, String> getPrimarySnidSnuidForTracking();
    }

    void init(Context context, String appName, AnalyticsConfig... overrideConfig);
    void onStart(Context activityContext);
    void onStop(Context activityContext);
    void flushCache();

    // ZTRACK funcs
    void ztAssociateWithUid(String tracking_id, String snid, String snuid, String primarySnid, String primarySnuid, String name, String locale, String email, String avatar_putl, String age, String gender, String partner_user_id, String namespace, boolean is_user_impacting_change);
    /**
     * The ztCount overloads share the first seven String parameters; longer forms append label,
     * then version and selection, then epMetric, so arguments are matched by position, not by
     * name.
     */
    void ztCount(String page, String category, String subcategory, String action, String amount, String value_function,String execute_server_time);
    void ztCount(String page, String category, String subcategory, String action, String amount, String value_function,String execute_server_time, boolean epMetric);
    void ztCount(String page, String category, String subcategory, String action, String amount, String value_function,String execute_server_time, String label, boolean epMetric);
    void ztCount(String page, String category, String subcategory, String action, String amount, String value_function,String execute_server_time, String label, String version, String selection, boolean epMetric);
    void ztMessageClicked(@NonNull String attribute, String page, String category, String subcategory, String action, String amount, String value_function, String locale, String origin, String servertime, long currentTimeMillis);

    // Session statistics
    void ztSessionStatCounterIncrement(String in_cat, String in_key);
    void ztSessionStatCounterIncrementValue(String in_cat, String in_key, String in_value);
    void ztSessionStatCounterIncrementMilestone(String in_cat, String in_key, String in_milestoneThreshold);
    void ztSessionStatTimingAdd(String in_cat, Long in_timeDiff);

    void registerZTrackReporter(ZTrackReporter zTrackReporter);
    void deregisterZTrackReporter(ZTrackReporter zTrackReporter);

    void setUserIdProvider(ITrackingSnidSnuidProvider provider);

    void onSessionEnd();

    void logEvent(String event);

    /**
     * keyValues is a varargs String array following the event name; it may be empty.
     */
    void logEvent(String event, String... keyValues);

    void flushCacheNative();

    int sessionRandomNegative();
}
