package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal holder of its WebView client callback types (not in the first
 * commit). Callback2 marks the chrome-client wrapper whose reference WebViewHook keeps.
 */
public final class ClientCallbacks {
    private ClientCallbacks() {
    }

    /** A client wrapper set on a tracked WebView. */
    public interface Callback2 {
    }
}
