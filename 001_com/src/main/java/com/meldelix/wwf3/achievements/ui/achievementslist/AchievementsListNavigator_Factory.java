/*
 * Dagger factory for AchievementsListNavigator that resolves the activity from its provider on
 * each get, plus a static helper for building a navigator from an activity already in hand.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsListNavigator_Factory implements Factory<AchievementsListNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementsListNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  @Override
  public final AchievementsListNavigator get() {  
      return new AchievementsListNavigator(
    activityProvider.get()    );
  }

  public static Factory<AchievementsListNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {  
    return new AchievementsListNavigator_Factory(activityProvider);
  }

  /**
   * Bypasses the provider; the caller supplies the activity directly.
   */
  public static AchievementsListNavigator newAchievementsListNavigator(Words2UXBaseActivity activity) {  
    return new AchievementsListNavigator(
    activity    );
  }
}
