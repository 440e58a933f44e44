/*
 * Dagger factory for GameNavigator that resolves both the activity and the GameCenter from
 * providers on each get and constructs a new navigator. No null check is made here; the activity
 * is passed as given to the constructor, which accepts null.
 */
package com.meldelix.wwf3.game.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameNavigator_Factory implements Factory<GameNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public GameNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {  
    this.activityProvider = activityProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public GameNavigator get() {  
    return provideInstance(activityProvider, gameCenterProvider);  }

  public static GameNavigator_Factory create(Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {  
    return new GameNavigator_Factory(activityProvider, gameCenterProvider);
  }

  public static GameNavigator newGameNavigator(Words2UXBaseActivity activity, GameCenter gameCenter) {
    return new GameNavigator(activity, gameCenter);
  }

  public static GameNavigator provideInstance(Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    // Activity is resolved before the game center.
    return new GameNavigator(activityProvider.get(), gameCenterProvider.get());
  }
}
