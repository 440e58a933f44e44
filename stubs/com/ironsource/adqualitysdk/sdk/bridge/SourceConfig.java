package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the ad-quality SDK's internal tracking configuration (not in the first commit; the SDK reads it
 * from its backend, not rebuilt): the raw JSON, the pages to track, the hosts not to, and the retry count and
 * timeout of its requests.
 */
public final class SourceConfig {
    private final JSONObject json;
    private final List<String> pageUrls;
    private final List<String> blockedHosts;
    private final int retryCount;
    private final int timeoutSeconds;

    public SourceConfig(JSONObject json, List<String> pageUrls, List<String> blockedHosts, int retryCount,
            int timeoutSeconds) {
        this.json = json;
        this.pageUrls = pageUrls;
        this.blockedHosts = blockedHosts;
        this.retryCount = retryCount;
        this.timeoutSeconds = timeoutSeconds;
    }

    public final JSONObject getJsonObject() {
        return json;
    }

    public final List<String> getPageUrls() {
        return pageUrls;
    }

    public final List<String> getBlockedHosts() {
        return blockedHosts;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
