/*
 * Runnable that logs out the application held by the bridge and then resolves the JavaScript
 * promise with true.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;

public final class LogoutAndResolveRunnable implements Runnable {
  public final RNAppBridge bridge;
  /**
   * Resolved with true after logout. This code never rejects it.
   */
  public final Promise promise;

  public LogoutAndResolveRunnable(RNAppBridge bridge, Promise promise) {
    this.bridge = bridge;
    this.promise = promise;
  }

  @Override
  public final void run() {
    this.bridge.mApplication.logout();
    // The promise resolves only after logout returns. If logout throws, the promise is never
    // settled.
    this.promise.resolve(true);
  }
}
