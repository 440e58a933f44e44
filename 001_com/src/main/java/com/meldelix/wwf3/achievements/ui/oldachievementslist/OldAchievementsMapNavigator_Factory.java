/*
 * Builds OldAchievementsMapNavigator instances for dependency injection, wrapping each activity
 * that the provider supplies in a new navigator. Unlike the list navigator factory, it has no
 * static helper that builds a navigator directly.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldAchievementsMapNavigator_Factory implements Factory<OldAchievementsMapNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public OldAchievementsMapNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  /**
   * Resolves the activity provider on every call and returns a new navigator each time.
   */
  @Override
  public OldAchievementsMapNavigator get() {  
    return new OldAchievementsMapNavigator(activityProvider.get());
  }

  public static Factory<OldAchievementsMapNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {  
    return new OldAchievementsMapNavigator_Factory(activityProvider);
  }
}
