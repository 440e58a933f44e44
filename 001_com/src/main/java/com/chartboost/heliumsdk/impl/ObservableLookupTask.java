package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;

/**
 * A simple runnable that looks up the desired observable and resolves/rejects the promise
 * depending on the result of the lookup.
 */
public final class ObservableLookupTask implements Runnable {

  public final RNObservableBridge bridge;
  public final String observableName;
  public final Promise promise;

  public ObservableLookupTask(RNObservableBridge bridge, String observableName, Promise promise) {
    this.bridge = bridge;
    this.observableName = observableName;
    this.promise = promise;
  }

  @Override
  public final void run() {
    // A null lookup result counts as absent, so a stored null value also rejects; the promise
    // settles exactly once per run.
    Object result = bridge.mObservableManager.get(this.observableName);
    if (result != null) {
      this.promise.resolve(result);
    } else {
      // The name is in the message so the caller can tell which observable was missing.
      this.promise.reject("Unable to find observable", this.observableName + " does not exist on platform");
    }
  }
}
