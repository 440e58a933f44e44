/*
 * Creates a new GameNavigator for a given activity on each call, taking GameCenter from its
 * provider at that moment.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GameNavigatorFactory {
  private final Provider<GameCenter> gameCenterProvider;

  @Inject
  public GameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {  
    this.gameCenterProvider = gameCenterProvider;
  }

  public GameNavigator create(Words2UXBaseActivity activity) {  
    GameNavigator instance = new GameNavigator(
        activity, 
        gameCenterProvider.get());
    return instance;
  }
}
