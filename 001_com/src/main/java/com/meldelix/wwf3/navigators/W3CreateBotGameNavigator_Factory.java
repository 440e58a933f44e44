/*
 * Lets Dagger build W3CreateBotGameNavigator directly, including its activity. Unlike the
 * factory-of-factory route, get() resolves all five providers at once and passes the resulting
 * values to the navigator's injected constructor. The static create() wraps the same five
 * providers.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CreateBotGameNavigator_Factory implements Factory<W3CreateBotGameNavigator> {
  /**
   * The activity comes from a provider here, so this path serves injection sites where the
   * activity is itself part of the graph, rather than being passed in by a caller.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  public W3CreateBotGameNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    this.activityProvider = activityProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
  }

  @Override
  public W3CreateBotGameNavigator get() {
    // Each call resolves all five providers and returns a new navigator. The argument order must
    // match the constructor: activity, game navigator factory, series manager, active game
    // manager, then state manager.
    return new W3CreateBotGameNavigator(activityProvider.get(), gameNavigatorFactoryProvider.get(), soloSeriesManagerProvider.get(), activeGameManagerProvider.get(), soloSeriesStateManagerProvider.get());
  }

  public static Factory<W3CreateBotGameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    // Static counterpart of the constructor, typed as the Factory interface.
    return new W3CreateBotGameNavigator_Factory(activityProvider, gameNavigatorFactoryProvider, soloSeriesManagerProvider, activeGameManagerProvider, soloSeriesStateManagerProvider);
  }
}
