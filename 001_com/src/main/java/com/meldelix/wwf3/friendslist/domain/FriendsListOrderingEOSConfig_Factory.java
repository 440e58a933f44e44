/*
 * Dagger factory for FriendsListOrderingEOSConfig. create returns the shared, stateless INSTANCE,
 * and get, provideInstance and newFriendsListOrderingEOSConfig each build a fresh config whose
 * persistent days start at three.
 */
package com.meldelix.wwf3.friendslist.domain;

import dagger.internal.Factory;

public final class FriendsListOrderingEOSConfig_Factory implements Factory<FriendsListOrderingEOSConfig> {
  public static final FriendsListOrderingEOSConfig_Factory INSTANCE = new FriendsListOrderingEOSConfig_Factory();

  @Override
  public FriendsListOrderingEOSConfig get() {
    return provideInstance();
  }

  public static FriendsListOrderingEOSConfig provideInstance() {
    return new FriendsListOrderingEOSConfig();
  }

  public static FriendsListOrderingEOSConfig_Factory create() {
    return INSTANCE;
  }

  public static FriendsListOrderingEOSConfig newFriendsListOrderingEOSConfig() {
    return new FriendsListOrderingEOSConfig();
  }
}
