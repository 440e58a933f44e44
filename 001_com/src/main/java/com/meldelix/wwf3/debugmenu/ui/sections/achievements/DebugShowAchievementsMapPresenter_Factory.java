/*
 * Creates the achievements map debug presenter for Dagger from a single navigator provider. Each
 * get() resolves the provider and builds a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.achievementsmap.AchievementsMapNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowAchievementsMapPresenter_Factory
    implements Factory<DebugShowAchievementsMapPresenter> {
  private final Provider<AchievementsMapNavigator> navigatorProvider;

  public DebugShowAchievementsMapPresenter_Factory(
      Provider<AchievementsMapNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugShowAchievementsMapPresenter get() {
    // The provider is called on each get() rather than being cached by this factory.
    return new DebugShowAchievementsMapPresenter(navigatorProvider.get());
  }

  public static Factory<DebugShowAchievementsMapPresenter> create(
      Provider<AchievementsMapNavigator> navigatorProvider) {
    return new DebugShowAchievementsMapPresenter_Factory(navigatorProvider);
  }
}
