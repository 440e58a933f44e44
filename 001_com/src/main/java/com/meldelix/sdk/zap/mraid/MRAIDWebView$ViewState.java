package com.meldelix.sdk.zap.mraid;

/**
 * Container for MRAIDWebView states.
 */
public enum MRAIDWebView$ViewState {
    Loading("loading" ),Default("default" ),Expanded("expanded"),Hidden("hidden" );


    private final String mJsonValue;

    MRAIDWebView$ViewState( final String jsonValue ) {
        // Built once per constant, e.g. Expanded yields {"state": "expanded"}; getJson returns
        // this same string each call.
        mJsonValue = "{\"state\": \"" + jsonValue + "\"}";
    }

    public final String getJson() {
        return mJsonValue;
    }
}
