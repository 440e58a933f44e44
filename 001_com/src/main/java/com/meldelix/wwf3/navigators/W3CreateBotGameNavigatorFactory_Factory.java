/*
 * Lets Dagger supply W3CreateBotGameNavigatorFactory. It stores four providers, and get() passes
 * them, unresolved, into a new factory, which calls them each time it builds a navigator. The
 * static create() offers the same construction typed as a Factory.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no activity provider, because the activity is supplied later to each create call on the
 * built factory.
 */
public final class W3CreateBotGameNavigatorFactory_Factory implements Factory<W3CreateBotGameNavigatorFactory> {
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  /**
   * Only stores the providers. None of them is called while this Factory exists on its own.
   */
  public W3CreateBotGameNavigatorFactory_Factory(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
  }

  @Override
  public W3CreateBotGameNavigatorFactory get() {
    // Returns a new factory on every call with no caching. The argument order must match that
    // factory's constructor.
    return new W3CreateBotGameNavigatorFactory(gameNavigatorFactoryProvider, soloSeriesManagerProvider, activeGameManagerProvider, soloSeriesStateManagerProvider);
  }

  public static Factory<W3CreateBotGameNavigatorFactory> create(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    // Static counterpart of the constructor, typed as the Factory interface.
    return new W3CreateBotGameNavigatorFactory_Factory(gameNavigatorFactoryProvider, soloSeriesManagerProvider, activeGameManagerProvider, soloSeriesStateManagerProvider);
  }
}
