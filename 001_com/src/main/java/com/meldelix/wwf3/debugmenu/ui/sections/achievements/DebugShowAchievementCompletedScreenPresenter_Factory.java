/*
 * Creates the completed-screen debug presenter for Dagger from a single navigator provider. Each
 * get() resolves the provider and builds a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowAchievementCompletedScreenPresenter_Factory
    implements Factory<DebugShowAchievementCompletedScreenPresenter> {
  private final Provider<AchievementCompletedFtueNavigator> navigatorProvider;

  public DebugShowAchievementCompletedScreenPresenter_Factory(
      Provider<AchievementCompletedFtueNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugShowAchievementCompletedScreenPresenter get() {
    // The navigator provider is asked on every call, so the navigator's lifetime follows that
    // provider's scope.
    return new DebugShowAchievementCompletedScreenPresenter(navigatorProvider.get());
  }

  public static Factory<DebugShowAchievementCompletedScreenPresenter> create(
      Provider<AchievementCompletedFtueNavigator> navigatorProvider) {
    return new DebugShowAchievementCompletedScreenPresenter_Factory(navigatorProvider);
  }

  /**
   * Builds the presenter directly from a navigator that is already resolved, bypassing any
   * Provider.
   */
  public static DebugShowAchievementCompletedScreenPresenter
      newDebugShowAchievementCompletedScreenPresenter(
          AchievementCompletedFtueNavigator navigator) {
    return new DebugShowAchievementCompletedScreenPresenter(navigator);
  }
}
