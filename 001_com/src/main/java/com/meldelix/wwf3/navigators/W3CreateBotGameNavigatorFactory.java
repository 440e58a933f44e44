/*
 * Builds W3CreateBotGameNavigator objects for a given activity. The injected constructor keeps one
 * Provider for each of the four shared dependencies, and create pairs the caller's activity with
 * fresh get() results from those providers.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3CreateBotGameNavigatorFactory {
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  /**
   * Dagger injects the providers here. They are stored without being resolved, so nothing is
   * created until create is called.
   */
  @Inject
  public W3CreateBotGameNavigatorFactory(
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider) {
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
  }

  /**
   * Calls every provider on each create. Whether two navigators share a manager therefore depends
   * on how the providers are scoped, not on this class. The activity comes from the caller and is
   * never injected here.
   */
  public W3CreateBotGameNavigator create(Words2UXBaseActivity activity) {
    return new W3CreateBotGameNavigator(activity, gameNavigatorFactoryProvider.get(), soloSeriesManagerProvider.get(), activeGameManagerProvider.get(), soloSeriesStateManagerProvider.get());
  }
}
