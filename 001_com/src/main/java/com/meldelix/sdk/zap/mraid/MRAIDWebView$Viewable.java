package com.meldelix.sdk.zap.mraid;

/**
 * MRAIDWebView visibility values.
 */
public enum MRAIDWebView$Viewable {
    Visible( true ),Invisible( false );

    private String mJsonValue;

    MRAIDWebView$Viewable( final boolean isVisible ) {
        // The boolean is written unquoted, giving {"viewable": true} or {"viewable": false}.
        mJsonValue = "{\"viewable\": " + Boolean.toString( isVisible ) + "}";
    }

    public final String getJson() {
        return mJsonValue;
    }
}
