/*
 * Supplies NetworkLogManager for Dagger. create() returns the one shared factory, while each get()
 * constructs a new manager and so starts a new timer.
 */
package com.meldelix.words2.debuggingtools;

import dagger.internal.Factory;

public final class NetworkLogManager_Factory implements Factory<NetworkLogManager> {
  private static final NetworkLogManager_Factory INSTANCE = new NetworkLogManager_Factory();

  @Override
  public final NetworkLogManager get() {
    return new NetworkLogManager();
  }

  public static Factory<NetworkLogManager> create() {
    return INSTANCE;
  }
}
