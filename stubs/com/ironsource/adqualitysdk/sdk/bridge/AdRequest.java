package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal value request (not in the first commit): an id and a token; the
 * value is stored under its key and loaded from the path its suffix names.
 */
public abstract class AdRequest {
    /** A request made of its two strings. */
    public static class BridgeParams extends AdRequest {
        private final String id;
        private final String token;

        public BridgeParams(String id, String token) {
            this.id = id;
            this.token = token;
        }

        @Override
        public final String getId() {
            return id;
        }

        @Override
        public final String getToken() {
            return token;
        }
    }

    public abstract String getId();

    public abstract String getToken();

    public String getKey() {
        return getId() + "_" + getToken();
    }

    public String getSuffix() {
        return getId() + "/" + getToken();
    }
}
