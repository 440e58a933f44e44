/*
 * Aggregates request timings per host-plus-encoded-path key. addRequest puts each call into a
 * RequestLogData bucket for that key, and the log methods read each bucket's size, timeframe and
 * average response time, optionally clearing it. The constructor starts a Timer that runs a
 * NetworkLogTimerTask holding this manager every 30 seconds, after an initial 30-second delay, on
 * the timer's own thread.
 */
package com.meldelix.wwf3.debuggingtools;

import com.chartboost.heliumsdk.impl.NetworkLogTimerTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Request;

@Singleton
public class NetworkLogManager {
    public Map<String, RequestLogData> logsByHost;

    @Inject
    public NetworkLogManager() {
        logsByHost = new HashMap<>();

        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new NetworkLogTimerTask(this), 30000L, 30000L);
    }

    public void addRequest(Request request, long time, long responseTime) {
        // Host and encoded path are concatenated with no separator and without the query, so calls
        // that differ only in query parameters share one bucket.
        String key = request.url().host() + (request.url().encodedPath());
        if (!logsByHost.containsKey(key)) {
            logsByHost.put(key, new RequestLogData());
        }
        logsByHost.get(key).addEntry(time, responseTime);
    }

    public void logRequests(boolean wipe) {
        for (Map.Entry<String, RequestLogData> entry : logsByHost.entrySet()) {
            RequestLogData data = entry.getValue();

            if (data.getSize() > 0) {
                String key = entry.getKey();
                data.getSize();
                data.getTimeframe();
                data.getAverageResponseTime();
                if (wipe) {
                    data.clear();
                }
            }
        }
    }

    /**
     * Unknown keys are ignored; the key must match the host-plus-path format built in addRequest.
     */
    public void logRequestCount(String key, boolean wipe) {
        if (logsByHost.containsKey(key)) {
            RequestLogData data = logsByHost.get(key);

            data.getTimeframe();
            data.getSize();
            data.getAverageResponseTime();

            if (wipe) {
                data.clear();
            }
        }
    }

    public void logRequestCountWithinRange(String key, RequestLogData.WipeType wipe, long inclusiveRangeMs) {
        if (logsByHost.containsKey(key)) {
            RequestLogData data = logsByHost.get(key);

            data.getRequestsWithinRange(inclusiveRangeMs, wipe);
        }
    }
}
