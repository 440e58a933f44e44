/*
 * Dagger factory for FriendsListOrderingEOSConfig. create returns one shared static instance, and
 * each get call constructs a new config holding the default values.
 */
package com.meldelix.words2.friendslist.domain;

import dagger.internal.Factory;

public final class FriendsListOrderingEOSConfig_Factory implements Factory<FriendsListOrderingEOSConfig> {
  private static final FriendsListOrderingEOSConfig_Factory INSTANCE = new FriendsListOrderingEOSConfig_Factory();

  @Override
  public final FriendsListOrderingEOSConfig get() {  
    return new FriendsListOrderingEOSConfig();
  }

  public static Factory<FriendsListOrderingEOSConfig> create() {
    return INSTANCE;
  }
}
