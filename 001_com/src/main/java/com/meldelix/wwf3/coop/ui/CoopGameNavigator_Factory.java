/*
 * Dagger factory for CoopGameNavigator that holds an activity provider and a GameCenter provider,
 * neither of which is resolved before get().
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopGameNavigator_Factory implements Factory<CoopGameNavigator> {
  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public CoopGameNavigator_Factory(Provider<Words2UXBaseActivity> fromActivityProvider, 
      Provider<GameCenter> gameCenterProvider) {  
    this.fromActivityProvider = fromActivityProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Each call resolves both providers and returns a new navigator. The game manager is only
   * replaced later, when execute runs, not while the navigator is being built.
   */
  @Override
  public CoopGameNavigator get() {    return new CoopGameNavigator(fromActivityProvider.get(), gameCenterProvider.get());  }

  public static Factory<CoopGameNavigator> create(Provider<Words2UXBaseActivity> fromActivityProvider, 
      Provider<GameCenter> gameCenterProvider) {  
    return new CoopGameNavigator_Factory(fromActivityProvider, gameCenterProvider);
  }
}
