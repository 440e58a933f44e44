package com.meldelix.sdk.zap.mraid;

/**
 * MRAIDWebView placement types.
 */
public enum MRAIDWebView$PlacementType {
    Inline( "inline" ),Interstitial("interstitial" );

    private final String mJsonValue;

    MRAIDWebView$PlacementType( final String jsonValue ) {
        // Builds the fixed JSON object once per constant, e.g. {"placementType": "inline"}, so
        // getJson never allocates.
        mJsonValue = "{\"placementType\": \"" + jsonValue + "\"}";
    }

    public final String getJson() {
        return mJsonValue;
    }
}
