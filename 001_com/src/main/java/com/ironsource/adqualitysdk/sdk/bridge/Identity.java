package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Five accessors every bridge class supplies for its target SDK.
 */
public interface Identity {
    AdRequest.BridgeParams getStrings();

    Class getTargetClass();

    String getKey();

    BaseAdapter getPayload();

    String getValue();
}
