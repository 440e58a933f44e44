/*
 * Creates the achievements list debug presenter for Dagger from a single navigator provider. Each
 * get() resolves the provider and builds a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowAchievementsListPresenter_Factory
    implements Factory<DebugShowAchievementsListPresenter> {
  private final Provider<AchievementsListNavigator> navigatorProvider;

  public DebugShowAchievementsListPresenter_Factory(
      Provider<AchievementsListNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugShowAchievementsListPresenter get() {
    // The provider is called on each get() rather than being cached by this factory.
    return new DebugShowAchievementsListPresenter(navigatorProvider.get());
  }

  public static Factory<DebugShowAchievementsListPresenter> create(
      Provider<AchievementsListNavigator> navigatorProvider) {
    return new DebugShowAchievementsListPresenter_Factory(navigatorProvider);
  }

  /**
   * Builds the presenter directly from a navigator that is already resolved, bypassing any
   * Provider.
   */
  public static DebugShowAchievementsListPresenter newDebugShowAchievementsListPresenter(
      AchievementsListNavigator navigator) {
    return new DebugShowAchievementsListPresenter(navigator);
  }
}
