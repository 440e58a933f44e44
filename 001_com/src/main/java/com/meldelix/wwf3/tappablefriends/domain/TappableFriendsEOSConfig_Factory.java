/*
 * Dagger factory that builds TappableFriendsEOSConfig from an EOSManager provider.
 */
package com.meldelix.wwf3.tappablefriends.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TappableFriendsEOSConfig_Factory implements Factory<TappableFriendsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public TappableFriendsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {  
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public TappableFriendsEOSConfig get() {  
    // Each call resolves the EOSManager provider and constructs a new config, so the constructor's
    // optimization lookup runs again on each call.
    return new TappableFriendsEOSConfig(eosManagerProvider.get());
  }

  public static Factory<TappableFriendsEOSConfig> create(
      Provider<EOSManager> eosManagerProvider) {  
    return new TappableFriendsEOSConfig_Factory(eosManagerProvider);
  }
}
