/*
 * Implements the auth bridge's delegate so that a game sync can be started through
 * RNDataSyncHelper when the bridge asks for one.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.words2.syncservice.domain.SyncService;

import javax.inject.Inject;

public class W3RNAuthBridgeDelegate implements RNAuthBridge.IDelegate {

    public RNDataSyncHelper dataSyncHelper;

    @Inject
    public W3RNAuthBridgeDelegate(RNDataSyncHelper dataSyncHelper) {
        this.dataSyncHelper = dataSyncHelper;
    }

    @Override
    public void triggerGameSync() {
        // Requests a Load-type sync tagged with the reason cold_launch.
        dataSyncHelper.doGameSync(SyncService.SyncServicePollType.Load, "cold_launch");
    }

}
