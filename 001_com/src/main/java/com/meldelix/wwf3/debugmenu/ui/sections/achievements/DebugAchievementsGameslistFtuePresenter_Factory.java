/*
 * Creates the games-list FTUE debug presenter for Dagger from a single provider of the navigator
 * factory. Each get() resolves the provider and builds a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE.AchievementsGameslistFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementsGameslistFtuePresenter_Factory implements Factory<DebugAchievementsGameslistFtuePresenter> {
  private final Provider<AchievementsGameslistFtueDialogNavigatorFactory> navigatorFactoryProvider;

  public DebugAchievementsGameslistFtuePresenter_Factory(
      Provider<AchievementsGameslistFtueDialogNavigatorFactory> navigatorFactoryProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public DebugAchievementsGameslistFtuePresenter get() {
    // The provider is asked again on every call rather than once when the factory is built.
    return new DebugAchievementsGameslistFtuePresenter(navigatorFactoryProvider.get());
  }

  public static Factory<DebugAchievementsGameslistFtuePresenter> create(
      Provider<AchievementsGameslistFtueDialogNavigatorFactory> navigatorFactoryProvider) {
    return new DebugAchievementsGameslistFtuePresenter_Factory(navigatorFactoryProvider);
  }

  /**
   * Builds the presenter directly from an already resolved navigator factory, without going
   * through any Provider.
   */
  public static DebugAchievementsGameslistFtuePresenter newDebugAchievementsGameslistFtuePresenter(
      AchievementsGameslistFtueDialogNavigatorFactory navigatorFactory) {
    return new DebugAchievementsGameslistFtuePresenter(navigatorFactory);
  }
}
