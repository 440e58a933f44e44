/*
 * Stateless Dagger factory for NetworkLogManager. create returns one shared INSTANCE, yet get,
 * provideInstance and newNetworkLogManager each construct a new manager, and every construction
 * starts its own 30-second timer.
 */
package com.meldelix.wwf3.debuggingtools;

import dagger.internal.Factory;

public final class NetworkLogManager_Factory implements Factory<NetworkLogManager> {
  public static final NetworkLogManager_Factory INSTANCE = new NetworkLogManager_Factory();

  @Override
  public NetworkLogManager get() {
    return provideInstance();
  }

  public static NetworkLogManager provideInstance() {
    return new NetworkLogManager();
  }

  public static NetworkLogManager_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link NetworkLogManager#NetworkLogManager()}. */
  public static NetworkLogManager newNetworkLogManager() {
    return new NetworkLogManager();
  }
}
