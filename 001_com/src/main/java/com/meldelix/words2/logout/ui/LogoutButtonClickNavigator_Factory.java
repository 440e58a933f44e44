/*
 * Dagger factory that builds a LogoutButtonClickNavigator from two providers: the host activity
 * and the SettingsTaxonomyHelper. Each get call asks both providers again and returns a new
 * navigator. Whether instances are shared therefore depends on how the providers themselves are
 * scoped.
 */
package com.meldelix.words2.logout.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutButtonClickNavigator_Factory implements Factory<LogoutButtonClickNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public LogoutButtonClickNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, on the first get.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert settingsTaxonomyHelperProvider != null;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  @Override
  public LogoutButtonClickNavigator get() {  
    return new LogoutButtonClickNavigator(
        activityProvider.get(), settingsTaxonomyHelperProvider.get());
  }

  public static Factory<LogoutButtonClickNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    return new LogoutButtonClickNavigator_Factory(activityProvider, settingsTaxonomyHelperProvider);
  }
}
