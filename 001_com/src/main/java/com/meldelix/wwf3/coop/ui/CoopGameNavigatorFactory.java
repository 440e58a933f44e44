/*
 * Creates a CoopGameNavigator for a given activity, taking GameCenter from an injected provider.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopGameNavigatorFactory {
  private final Provider<GameCenter> gameCenterProvider;

  @Inject
  public CoopGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {  
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * The provider is resolved on every call, so each navigator gets whatever GameCenter the
   * provider returns at that moment.
   */
  public final CoopGameNavigator create(Words2UXBaseActivity activity) {  
    return new CoopGameNavigator(activity, gameCenterProvider.get());
  }
}
