/*
 * Dagger factory that builds an AchievementsMapNavigator from an activity, which it requests from
 * its provider on every get().
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsMapNavigator_Factory implements Factory<AchievementsMapNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementsMapNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final AchievementsMapNavigator get() {
    return new AchievementsMapNavigator(activityProvider.get());
  }

  public static Factory<AchievementsMapNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new AchievementsMapNavigator_Factory(activityProvider);
  }

  /**
   * Builds a navigator directly from an activity without any provider. It can reach the
   * package-private constructor because it shares the navigator's package.
   */
  public static AchievementsMapNavigator newAchievementsMapNavigator(
      Words2UXBaseActivity activity) {
    return new AchievementsMapNavigator(activity);
  }
}
