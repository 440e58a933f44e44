/*
 * Supplies AchievementLevelupDialogNavigator to Dagger. On each get() it asks the activity
 * provider for an activity and passes it to the navigator's constructor; create wraps a provider
 * in a new factory.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementLevelupDialogNavigator_Factory implements Factory<AchievementLevelupDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementLevelupDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AchievementLevelupDialogNavigator get() {
    // The activity is read from the provider at get() time, not when the factory is built, so each
    // navigator gets whatever the provider returns at that moment.
    return new AchievementLevelupDialogNavigator(activityProvider.get());
  }

  public static Factory<AchievementLevelupDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new AchievementLevelupDialogNavigator_Factory(activityProvider);
  }
}
