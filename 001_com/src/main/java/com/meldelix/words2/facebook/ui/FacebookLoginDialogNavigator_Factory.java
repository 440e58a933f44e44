/*
 * Supplies FacebookLoginDialogNavigator instances to the Dagger graph from two Providers, one for
 * the activity and one for SettingsTaxonomyHelper. get() reads both Providers on every call and
 * builds a new navigator, and create() wraps the Providers in a new factory.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookLoginDialogNavigator_Factory implements Factory<FacebookLoginDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public FacebookLoginDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  /**
   * The activity obtained here only reaches the base class, because the navigator looks up the
   * current activity through its own getActivity override.
   */
  @Override
  public FacebookLoginDialogNavigator get() {
    return new FacebookLoginDialogNavigator(
        activityProvider.get(),
        settingsTaxonomyHelperProvider.get());
  }

  public static Factory<FacebookLoginDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    return new FacebookLoginDialogNavigator_Factory(
        activityProvider,
        settingsTaxonomyHelperProvider);
  }
}
