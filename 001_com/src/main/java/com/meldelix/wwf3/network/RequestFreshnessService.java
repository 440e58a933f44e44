/*
 * Records, for each request key, the server-adjusted time of the last request and decides whether
 * a request is due again. The record is written only when trackRequest is called.
 * shouldMakeRequest compares the time elapsed since then with a maximum age. Entries are removed
 * one at a time with clearRequest, or all together on logout.
 */
package com.meldelix.wwf3.network;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class RequestFreshnessService {

    public final Map<String, Long> lastRequestTimes = new HashMap<>();
    public ServerTimeProvider serverTimeProvider;

    public RequestFreshnessService(final ServerTimeProvider serverTimeProvider) {
        this.serverTimeProvider = serverTimeProvider;
    }

    public void trackRequest(final String key) {
        final long now = serverTimeProvider.getClientServerAdjustedTime();
        lastRequestTimes.put(key, now);
    }

    public void clearRequest(final String key) {
        if (lastRequestTimes.containsKey(key)) {
            lastRequestTimes.remove(key);
        }
    }

    /**
     * maxAgeSeconds is unboxed, so it must not be null; zero or a negative value always allows the
     * request. For example, with 60 seconds the request is due once more than 60000 ms have
     * passed, so exactly 60000 ms still returns false.
     */
    public boolean shouldMakeRequest(final String key, Integer maxAgeSeconds) {
        final boolean ageCheckDisabled = maxAgeSeconds <= 0;
        final boolean requestNotMadeYet = !lastRequestTimes.containsKey(key);
        if (ageCheckDisabled || requestNotMadeYet) {
            return true;
        }
        final long elapsedMilliseconds = serverTimeProvider.getClientServerAdjustedTime() - lastRequestTimes.get(key);
        final long maxAgeMilliseconds = maxAgeSeconds * 1000;
        return elapsedMilliseconds > maxAgeMilliseconds;
    }

    public void onLogout() {
        lastRequestTimes.clear();
    }
}
