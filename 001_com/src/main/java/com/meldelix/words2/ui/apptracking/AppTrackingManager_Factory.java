/*
 * Single-constant enum Dagger factory whose get builds a new AppTrackingManager on every call;
 * create returns that constant.
 */
package com.meldelix.words2.ui.apptracking;

import dagger.internal.Factory;

public enum AppTrackingManager_Factory implements Factory<AppTrackingManager> {
  INSTANCE;

  @Override
  public AppTrackingManager get() {
    return new AppTrackingManager();
  }

  public static Factory<AppTrackingManager> create() {
    return INSTANCE;
  }
}
