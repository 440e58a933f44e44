/*
 * Flattens queued analytics events into one stats_batch list, sends it through WFTrackService, and
 * reports the outcome through a callback that gets the original map.
 */
package com.meldelix.wwf3.analytics.data;

import com.chartboost.heliumsdk.impl.ZTrackLogCallback;
import com.meldelix.words2.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ZTrackRepository {

    public WFTrackProvider trackProvider;

    @Inject
    public ZTrackRepository(WFTrackProvider trackProvider) {
        this.trackProvider = trackProvider;
    }

    /**
     * Map keys are not sent. For {a: [{x:1},{y:2}], b: [{z:3}]} the body becomes stats_batch =
     * [{x:1},{y:2},{z:3}], in the map's iteration order.
     */
    public void logEvents(Map<String, JSONArray> eventsSent, LegacyZTrackRemoteServiceCommandCallback callback) {
        HashMap<String, Object> batchMap = new HashMap<>();
        ArrayList<Map<String, Object>> stats = new ArrayList<>();
        try {
            // Flatten every queued event into a plain map for the batch request
            for (Map.Entry<String, JSONArray> entry : eventsSent.entrySet()) {
                JSONArray events = entry.getValue();
                int length = events.length();
                for (int i = 0; i < length; i++) {
                    HashMap<String, Object> stat = new HashMap<>();
                    // Only JSONException is caught; an element that is not a JSONObject raises
                    // ClassCastException here.
                    JSONObject event = (JSONObject) events.get(i);
                    Iterator<String> keys = event.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        stat.put(key, event.get(key));
                    }
                    stats.add(stat);
                }
            }
            // This line is reached only if every event was copied. After a JSONException the
            // request still goes out, with no stats_batch entry.
            batchMap.put("stats_batch", stats);
        } catch (JSONException e) {
            BaseApplication.getInstance().caughtException(e);
        }
        // enqueue is asynchronous, so this method returns before the upload finishes; the callback
        // receives eventsSent, not the flattened stats.
        trackProvider.service.logEvents(batchMap).enqueue(new ZTrackLogCallback(trackProvider, callback, eventsSent));
    }
}
