/*
 * Dagger factory for DebugAchievementCompletedFtuePresenter with a single navigator provider. get
 * asks the provider on every call and builds a new presenter through the package-private
 * constructor. create wraps a provider, and newDebugAchievementCompletedFtuePresenter skips
 * providers and takes a navigator directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtueNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementCompletedFtuePresenter_Factory implements Factory<DebugAchievementCompletedFtuePresenter> {
  private final Provider<AchievementCompletedFtueNavigator> navigatorProvider;

  public DebugAchievementCompletedFtuePresenter_Factory(
      Provider<AchievementCompletedFtueNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugAchievementCompletedFtuePresenter get() {
    // Whether successive presenters share one navigator depends on how the provider is scoped.
    return new DebugAchievementCompletedFtuePresenter(
        navigatorProvider.get());
  }

  public static Factory<DebugAchievementCompletedFtuePresenter> create(
      Provider<AchievementCompletedFtueNavigator> navigatorProvider) {
    return new DebugAchievementCompletedFtuePresenter_Factory(navigatorProvider);
  }

  public static DebugAchievementCompletedFtuePresenter newDebugAchievementCompletedFtuePresenter(
      AchievementCompletedFtueNavigator navigator) {
    return new DebugAchievementCompletedFtuePresenter(navigator);
  }
}
