/*
 * Callback raised once something becomes ready, used to resume queued work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ReadyListener {

    void onReady();
}
