/*
 * Collects per-endpoint request timings from LoggingInterceptor and summarizes them periodically.
 * addRequest files each request in a map of RequestLogData keyed by host plus encoded path. A
 * Timer started in the constructor calls logRequests(true) every 30 seconds, which builds one line
 * per active endpoint (call count, time span and average response time) and then clears that
 * endpoint's data. Every public method is synchronized on this instance, because the timer thread
 * and the network threads share both the map and the RequestLogData objects, and those objects
 * have no locking of their own.
 */
package com.meldelix.words2.debuggingtools;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Request;

@Singleton
public class NetworkLogManager {

    public static final String TAG = "NetworkLogManager";

    /**
     * HashMap is unsynchronized, so the timer thread and interceptor threads reach it only under this object's lock.
     */
    private Map<String, RequestLogData> requestLogs;

    @Inject
    public NetworkLogManager() {
        this.requestLogs = new HashMap<String, RequestLogData>();

        // The first run comes 30000 ms after construction and then repeats every 30000 ms on the
        // Timer's own thread, not on a caller's thread.
        Timer logDataTimer = new Timer();
        logDataTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                logRequests(true);
            }
        }, 30000, 30000);
    }

    public synchronized void addRequest(Request request, long t1, long duration) {
        // encodedPath leaves out the query string, so requests that differ only in query
        // parameters share one entry.
        String key = request.url().host() + request.url().encodedPath();

        if( !requestLogs.containsKey(key) ) {
            requestLogs.put(key, new RequestLogData());
        }

        requestLogs.get(key).addEntry(t1, duration);
    }

    /**
     * Reads the count, time span and average for one key and empties that key when clear is true.
     * An unknown key leaves all three values at zero.
     */
    public synchronized void logRequestCount(String key, boolean clear) {
        int requestCount = 0;
        long timeframe = 0;
        long averageResponseTime = 0;

        // Verify key exists
        if(requestLogs.containsKey(key)) {

            // Grab data
            RequestLogData requestLogData = requestLogs.get(key);
            timeframe = requestLogData.getTimeframe();
            requestCount = requestLogData.getSize();
            averageResponseTime = requestLogData.getAverageResponseTime();

            // Clear data
            if(clear) {
                requestLogData.clear();
            }
        }
    }

    public synchronized void logRequestCountWithinRange(String key, RequestLogData.WipeType wipeType, long range) {
        int requestsWithinRange = 0;

        // Verify key exists
        if(requestLogs.containsKey(key)) {
            // Counting can also remove timestamps, depending on wipeType, so ALL or THRESHOLD
            // change what later summaries for this key see.
            requestsWithinRange = requestLogs.get(key).getRequestsWithinRange(range, wipeType);
        }
    }

    public synchronized void logRequests(boolean clear) {
        StringBuilder logMessage = new StringBuilder();

        Set<Map.Entry<String, RequestLogData>> entrySet = requestLogs.entrySet();
        for(Map.Entry<String, RequestLogData> entry: entrySet) {
            RequestLogData requestLogData = entry.getValue();

            // Cleared entries stay in the map with size zero and are skipped here, so an idle
            // endpoint adds no line.
            if(requestLogData.getSize() > 0) {

                logMessage.append(entry.getKey())
                        .append(": ").append(requestLogData.getSize())
                        .append(" calls over ").append(requestLogData.getTimeframe()).append("ms")
                        .append(" | Average Response Time: ").append(requestLogData.getAverageResponseTime()).append("ms")
                        .append("\n");

                if(clear) {
                    requestLogData.clear();
                }
            }
        }
    }
}
