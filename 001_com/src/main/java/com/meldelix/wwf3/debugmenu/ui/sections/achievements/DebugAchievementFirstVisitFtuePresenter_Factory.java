/*
 * Dagger factory for DebugAchievementFirstVisitFtuePresenter, holding one provider for the
 * list-dialog navigator factory. get reads that provider on every call and returns a new presenter
 * through the package-private constructor. create wraps a provider into this factory, and
 * newDebugAchievementFirstVisitFtuePresenter builds a presenter from a navigator factory the
 * caller already has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementFirstVisitFtuePresenter_Factory implements Factory<DebugAchievementFirstVisitFtuePresenter> {
  private final Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider;

  public DebugAchievementFirstVisitFtuePresenter_Factory(
      Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public DebugAchievementFirstVisitFtuePresenter get() {
    // Only the navigator factory is passed; the presenter looks up the current activity itself
    // when clicked.
    return new DebugAchievementFirstVisitFtuePresenter(
        navigatorFactoryProvider.get());
  }

  public static Factory<DebugAchievementFirstVisitFtuePresenter> create(
      Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider) {
    return new DebugAchievementFirstVisitFtuePresenter_Factory(navigatorFactoryProvider);
  }

  public static DebugAchievementFirstVisitFtuePresenter newDebugAchievementFirstVisitFtuePresenter(
      AchievementsListFtueDialogNavigatorFactory navigatorFactory) {
    return new DebugAchievementFirstVisitFtuePresenter(navigatorFactory);
  }
}
