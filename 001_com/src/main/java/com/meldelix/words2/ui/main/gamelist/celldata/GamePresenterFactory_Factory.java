/*
 * Dagger factory that builds a GamePresenterFactory by taking one value from each of four
 * providers and passing them to its injected constructor. Unlike the presenter factories in this
 * package, no members injector runs, so only constructor arguments are supplied. Each get() call
 * makes a new instance.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.game.ui.GameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePresenterFactory_Factory implements Factory<GamePresenterFactory> {
  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<GameCenter> gameCenterProvider;

  public GamePresenterFactory_Factory(
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameCenter> gameCenterProvider) {
    // The asserts catch null providers only when assertions are enabled. Providers are stored here
    // and not called until get().
    assert createGameNavigatorProvider != null;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public GamePresenterFactory get() {
    // Arguments follow the constructor order: create-game navigator, game navigator, tracker, game
    // center. Each provider is queried once per call.
    return new GamePresenterFactory(
        createGameNavigatorProvider.get(),
        gameNavigatorProvider.get(),
        trackHelperProvider.get(),
        gameCenterProvider.get());
  }

  /**
   * Static helper that wraps the four providers in a new factory without building anything yet.
   */
  public static Factory<GamePresenterFactory> create(
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new GamePresenterFactory_Factory(
        createGameNavigatorProvider,
        gameNavigatorProvider,
        trackHelperProvider,
        gameCenterProvider);
  }
}
