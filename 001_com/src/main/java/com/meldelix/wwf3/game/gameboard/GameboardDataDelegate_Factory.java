/*
 * Dagger factory that builds a GameboardDataDelegate from a provider of its mode data helper. get
 * and provideInstance ask the provider for a helper and return a new delegate on every call, while
 * newGameboardDataDelegate takes the helper directly.
 */
package com.meldelix.wwf3.game.gameboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardDataDelegate_Factory implements Factory<GameboardDataDelegate> {
  public final Provider<IGameModeDataHelper> provider;

  public GameboardDataDelegate_Factory(Provider<IGameModeDataHelper> provider) {
    this.provider = provider;
  }

  @Override
  public GameboardDataDelegate get() {
    return provideInstance(provider);
  }

  public static GameboardDataDelegate_Factory create(Provider<IGameModeDataHelper> provider) {
    return new GameboardDataDelegate_Factory(provider);
  }

  public static GameboardDataDelegate provideInstance(Provider<IGameModeDataHelper> provider) {
    return new GameboardDataDelegate(provider.get());
  }

  public static GameboardDataDelegate newGameboardDataDelegate(IGameModeDataHelper gameModeDataHelper) {
    return new GameboardDataDelegate(gameModeDataHelper);
  }
}
