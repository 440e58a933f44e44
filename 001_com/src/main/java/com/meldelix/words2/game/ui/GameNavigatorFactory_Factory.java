/*
 * Dagger provider for GameNavigatorFactory; each get returns a new factory holding the stored
 * GameCenter provider itself, unresolved.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameNavigatorFactory_Factory implements Factory<GameNavigatorFactory> {
  private final Provider<GameCenter> gameCenterProvider;

  public GameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {  
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * No GameCenter is fetched here; the created factory fetches it when its create method runs.
   */
  @Override public GameNavigatorFactory get() {  
    return new GameNavigatorFactory(
        gameCenterProvider);
  }

  public static Factory<GameNavigatorFactory> create(Provider<GameCenter> gameCenterProvider) {  
    return new GameNavigatorFactory_Factory(gameCenterProvider);
  }
}
