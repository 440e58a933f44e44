/*
 * Dagger factory for GameNavigatorFactory. It holds the GameCenter provider and passes it on
 * unresolved, so the GameCenter is only fetched later, when the navigator factory's create is
 * called.
 */
package com.meldelix.wwf3.game.ui;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameNavigatorFactory_Factory implements Factory<GameNavigatorFactory> {
  public final Provider<GameCenter> gameCenterProvider;

  public GameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {  
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public GameNavigatorFactory get() {  
    // Builds a new GameNavigatorFactory on every call.
    return provideInstance(gameCenterProvider);  }

  public static GameNavigatorFactory_Factory create(Provider<GameCenter> gameCenterProvider) {  
    return new GameNavigatorFactory_Factory(gameCenterProvider);
  }

  /**
   * Same result as provideInstance; both pass the provider straight into the constructor, which
   * rejects null.
   */
  public static GameNavigatorFactory newGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    return new GameNavigatorFactory(gameCenterProvider);
  }

  public static GameNavigatorFactory provideInstance(Provider<GameCenter> gameCenterProvider) {
    return new GameNavigatorFactory(gameCenterProvider);
  }
}
