package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.forceupdate.ForceUpdateManager;

import javax.inject.Inject;

/**
 * Hands the hybrid popup bridge's force-update state from React Native to the force update
 * manager; when the block is lifted, the intent held back while blocked is processed.
 */
public class W3RNHybridPopupBridgeDelegate implements RNHybridPopupBridge.IDelegate {

  @Inject
  ForceUpdateManager mForceUpdateManager;

  @Inject
  public W3RNHybridPopupBridgeDelegate() {
  }

  @Override
  public void notifyBlockByForceUpdateChange(Boolean enabled) {
    // React Native may send null; that counts as not blocked.
    boolean blocked = Boolean.TRUE.equals(enabled);
    // Set before resuming, so the held intent is processed with the block already lifted.
    mForceUpdateManager.setIsBlockedForForcedUpdate(blocked);
    if (!blocked) {
      mForceUpdateManager.resumeProcessingIntent();
    }
  }
}
