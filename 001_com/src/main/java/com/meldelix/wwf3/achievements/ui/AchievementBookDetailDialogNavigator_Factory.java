/*
 * Wraps a Provider of the activity in Dagger's Factory interface and builds a new
 * AchievementBookDetailDialogNavigator from it on each get().
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementBookDetailDialogNavigator_Factory implements Factory<AchievementBookDetailDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementBookDetailDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final AchievementBookDetailDialogNavigator get() {
    // The activity is fetched when get() runs, not when the factory is created.
    return new AchievementBookDetailDialogNavigator(activityProvider.get());
  }

  public static Factory<AchievementBookDetailDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new AchievementBookDetailDialogNavigator_Factory(activityProvider);
  }
}
