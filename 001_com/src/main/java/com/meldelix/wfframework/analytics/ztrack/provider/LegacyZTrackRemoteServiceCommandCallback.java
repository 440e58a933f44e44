/*
 * Two callbacks that each receive a map of string keys to JSON arrays, one for success and one for
 * error.
 */
package com.meldelix.wfframework.analytics.ztrack.provider;

import java.util.Map;

import org.json.JSONArray;

public interface LegacyZTrackRemoteServiceCommandCallback {
    public void onJSONSuccess(Map<String, JSONArray> responses);
    public void onJSONError(Map<String, JSONArray> responses);
}
