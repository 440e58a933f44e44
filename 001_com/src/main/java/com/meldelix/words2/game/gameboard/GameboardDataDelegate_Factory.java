/*
 * Dagger factory that builds a GameboardDataDelegate from an IGameModeDataHelper obtained through
 * a Provider.
 */
package com.meldelix.words2.game.gameboard;
import com.meldelix.wwf3.game.gameboard.IGameModeDataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameboardDataDelegate_Factory implements Factory<GameboardDataDelegate> {
  private final Provider<IGameModeDataHelper> provider;

  public GameboardDataDelegate_Factory(Provider<IGameModeDataHelper> provider) {
    this.provider = provider;
  }

  @Override
  public final GameboardDataDelegate get() {
    // The provider is queried on each get(), so every call constructs a new delegate with the
    // helper returned at that moment.
    return new GameboardDataDelegate(this.provider.get());
  }

  public static Factory<GameboardDataDelegate> create(Provider<IGameModeDataHelper> provider) {
    return new GameboardDataDelegate_Factory(provider);
  }
}
