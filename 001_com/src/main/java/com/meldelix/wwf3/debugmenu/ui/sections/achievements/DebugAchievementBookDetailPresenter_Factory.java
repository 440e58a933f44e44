/*
 * Dagger factory producing DebugAchievementBookDetailPresenter from providers of the navigator
 * factory and the activity. get reads both providers on every call and invokes the package-private
 * constructor, so each call returns a new presenter. The static create wraps providers, and
 * newDebugAchievementBookDetailPresenter constructs a presenter directly from values the caller
 * already holds.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAchievementBookDetailPresenter_Factory implements Factory<DebugAchievementBookDetailPresenter> {
  private final Provider<AchievementBookDetailDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugAchievementBookDetailPresenter_Factory(
      Provider<AchievementBookDetailDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugAchievementBookDetailPresenter get() {
    // Arguments follow the constructor's order: the navigator factory first, then the activity.
    return new DebugAchievementBookDetailPresenter(
        navigatorFactoryProvider.get(),
        activityProvider.get());
  }

  public static Factory<DebugAchievementBookDetailPresenter> create(
      Provider<AchievementBookDetailDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugAchievementBookDetailPresenter_Factory(navigatorFactoryProvider, activityProvider);
  }

  public static DebugAchievementBookDetailPresenter newDebugAchievementBookDetailPresenter(
      AchievementBookDetailDialogNavigatorFactory navigatorFactory, Words2UXBaseActivity activity) {
    return new DebugAchievementBookDetailPresenter(
        navigatorFactory, activity);
  }
}
