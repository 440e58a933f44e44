/*
 * Base for formats that turn SDK events into JSON: eventToJson builds one event object, subclasses
 * supply formatEvents, the format name and the endpoint, and buildPayload wraps an events array in
 * a copy of sessionParams. sessionParams and adFormat must be set before buildPayload, or it
 * yields an empty string.
 */
package com.chartboost.heliumsdk.impl;

import android.text.TextUtils;

import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventFormatter {
    public String name = null;
    public JSONObject sessionParams = null;
    public int adFormat;

    /**
     * Starts from the event's c() string parsed as JSON when non-empty, then adds a() as eventId
     * and b() as timestamp; any JSON parse or put error yields null.
     */
    public static JSONObject eventToJson(com.ironsource.environment.c.a event) {
        JSONObject json = null;
        try {
            if (!TextUtils.isEmpty(event.c())) {
                json = new JSONObject(event.c());
            } else {
                json = new JSONObject();
            }
            json.put("eventId", event.a());
            json.put("timestamp", event.b());
        } catch (JSONException exception) {
            exception.printStackTrace();
            json = null;
        }
        return json;
    }

    public abstract String formatEvents(ArrayList<com.ironsource.environment.c.a> events, JSONObject sessionParams);

    public abstract String getFormatName();

    public abstract String getEndpoint();

    public final String buildPayload(JSONArray events) {
        JSONObject payload = null;

        try {
            // Work on a copy of the session parameters.
            if (sessionParams != null) {
                payload = new JSONObject(sessionParams.toString());
                payload.put("timestamp", IronSourceUtils.getTimestamp()); // update with the current timestamp
                // Ad format 2 puts its events under the interstitial key.
                String eventsKey = adFormat != 2 ? "events" : "InterstitialEvents";
                payload.put(eventsKey, events);
                return payload.toString();
            }
        } catch (Exception e) {
        }

        // Reached when sessionParams is null or any step above threw.
        return "";
    }

}
