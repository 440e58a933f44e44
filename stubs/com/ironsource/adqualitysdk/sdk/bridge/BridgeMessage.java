package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal session connection (not in the first commit; the SDK's servers
 * are not rebuilt): the identifiers of one session with the SDK's backend, until it is closed.
 */
public final class BridgeMessage {
    private final String sessionId;
    private final String authToken;
    private final String appKey;
    private final String userId;
    private boolean closed;

    public BridgeMessage(String sessionId, String authToken, String appKey, String userId) {
        this.sessionId = sessionId;
        this.authToken = authToken;
        this.appKey = appKey;
        this.userId = userId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getAuthToken() {
        return authToken;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getUserId() {
        return userId;
    }

    public final synchronized void close() {
        closed = true;
    }
}
