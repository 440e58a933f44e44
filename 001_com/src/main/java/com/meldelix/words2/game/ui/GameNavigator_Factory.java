/*
 * Dagger provider that builds GameNavigator from an activity provider and a GameCenter provider.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an auto-generated factory class to introduce new Navigator objects with
 * individualized contexts.
 */
public final class GameNavigator_Factory implements Factory<GameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public GameNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCenter> gameCenterProvider) {  
    this.activityProvider = activityProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Resolves both providers on every call and returns a new navigator, so a chat setting made on
   * one navigator does not carry over to the next.
   */
  @Override public GameNavigator get() {  
    return new GameNavigator(
        activityProvider.get(), 
        gameCenterProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<GameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCenter> gameCenterProvider) {  
    return new GameNavigator_Factory(
        activityProvider, 
        gameCenterProvider);
  }
}
