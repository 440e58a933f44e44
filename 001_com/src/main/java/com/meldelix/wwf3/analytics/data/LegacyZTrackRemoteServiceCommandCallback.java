/*
 * Callback told whether a batch upload succeeded or failed; it receives the same event-array map
 * that was sent.
 */
package com.meldelix.wwf3.analytics.data;

import java.util.Map;

import org.json.JSONArray;

public interface LegacyZTrackRemoteServiceCommandCallback {
    void onJSONSuccess(Map<String, JSONArray> eventsSent);
    void onJSONError(Map<String, JSONArray> eventsSent);
}
