/*
 * Dagger factory for GameListEOSConfig. Each get() call builds a new config around whatever
 * EOSManager the stored provider returns at that moment. The static create method only wraps a
 * provider in a new factory.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListEOSConfig_Factory implements Factory<GameListEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public GameListEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final GameListEOSConfig get() {
    return new GameListEOSConfig(eosManagerProvider.get());
  }

  public static Factory<GameListEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new GameListEOSConfig_Factory(eosManagerProvider);
  }
}
