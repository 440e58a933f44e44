package com.meldelix.toybox.network.track;

import com.meldelix.wfframework.analytics.ztrack.provider.LegacyZTrackRemoteServiceCommandCallback;

import org.json.JSONArray;

import java.util.Map;

/**
 * Sends tracked events to the tracking service, grouped by timestamp.
 */
public interface TrackProvider {

    /**
     * Each key of stats is a timestamp mapped to its events; the outcome comes back through the
     * callback.
     */
    void logEvents(Map<String, JSONArray> stats, LegacyZTrackRemoteServiceCommandCallback callback);
}
