package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal owner of its listener forwarders (not in the first commit): the
 * configuration the forwarders hand the app's callbacks to.
 */
public final class SdkEventHub {
    public final SdkConfig sdkConfig;

    public SdkEventHub(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }
}
