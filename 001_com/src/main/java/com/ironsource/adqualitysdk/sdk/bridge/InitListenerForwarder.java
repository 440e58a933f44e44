/*
 * Both init outcomes become static SdkConfig calls that take the hub's config as their first
 * argument; on failure, the error and description are passed on unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

// Forwards SDK init callbacks to SdkConfig
public final class InitListenerForwarder implements ISAdQualityInitListener {

    private SdkEventHub owner;

    public InitListenerForwarder(final SdkEventHub settings) {
        owner = settings;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError initError, String desc) {
        // Nothing else is done here; any handling of the failure happens in SdkConfig.
        SdkConfig.notifyInitFailed(owner.sdkConfig, initError, desc);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkConfig.notifyInitSuccess(owner.sdkConfig);
    }
}
