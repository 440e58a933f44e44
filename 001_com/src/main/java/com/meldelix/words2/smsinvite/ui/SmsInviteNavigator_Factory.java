/*
 * Dagger factory that builds a SmsInviteNavigator from an activity provider and a user preferences
 * provider.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteNavigator_Factory implements Factory<SmsInviteNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;

  public SmsInviteNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Each call pulls fresh values from both providers and returns a new navigator; this factory
   * caches nothing.
   */
  @Override
  public SmsInviteNavigator get() {
    return new SmsInviteNavigator(activityProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Only stores the providers; neither is queried until get is called.
   */
  public static Factory<SmsInviteNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    return new SmsInviteNavigator_Factory(activityProvider, userPreferencesProvider);
  }
}
