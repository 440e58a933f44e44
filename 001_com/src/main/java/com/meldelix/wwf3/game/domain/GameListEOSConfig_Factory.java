/*
 * Dagger factory for GameListEOSConfig: get() and provideInstance resolve the EOSManager provider
 * and construct a new config, so the optimization lookup runs again on every call;
 * newGameListEOSConfig does the same from an already-resolved manager.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListEOSConfig_Factory implements Factory<GameListEOSConfig> {
  public final Provider<EOSManager> eosManagerProvider;

  public GameListEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public GameListEOSConfig get() {
    return provideInstance(eosManagerProvider);
  }

  public static GameListEOSConfig_Factory create(Provider<EOSManager> eosManagerProvider) {
    return new GameListEOSConfig_Factory(eosManagerProvider);
  }

  /**
   * Resolving the provider here, not in the factory constructor, delays the EOSManager lookup
   * until an instance is needed.
   */
  public static GameListEOSConfig provideInstance(Provider<EOSManager> eosManagerProvider) {
    return new GameListEOSConfig(eosManagerProvider.get());
  }

  public static GameListEOSConfig newGameListEOSConfig(EOSManager eosManager) {
    return new GameListEOSConfig(eosManager);
  }
}
