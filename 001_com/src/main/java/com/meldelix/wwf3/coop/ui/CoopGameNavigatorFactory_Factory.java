/*
 * Dagger factory that builds CoopGameNavigatorFactory instances from a GameCenter provider.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopGameNavigatorFactory_Factory implements Factory<CoopGameNavigatorFactory> {
  private final Provider<GameCenter> gameCenterProvider;

  public CoopGameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {  
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Passes the provider itself rather than a resolved GameCenter, so nothing is fetched until the
   * navigator factory's create is called.
   */
  @Override
  public CoopGameNavigatorFactory get() {    return new CoopGameNavigatorFactory(gameCenterProvider);  }

  public static Factory<CoopGameNavigatorFactory> create(Provider<GameCenter> gameCenterProvider) {  
    return new CoopGameNavigatorFactory_Factory(gameCenterProvider);
  }
}
