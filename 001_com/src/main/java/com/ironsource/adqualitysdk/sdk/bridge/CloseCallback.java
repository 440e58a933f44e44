/*
 * When a close is requested, asks SdkConfig to refresh the hub's configuration and does nothing
 * else.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CloseCallback implements AdLoader.Callback2 {

    private SdkEventHub owner;

    public CloseCallback(SdkEventHub owner) {
        this.owner = owner;
    }

    @Override
    public final void onCloseRequested() {
        SdkConfig.refresh(owner.sdkConfig);
    }
}
