/*
 * Builds MyProfileHeaderPresenter objects for dependency injection from five providers, one per
 * constructor argument. The constructor only stores the providers. Each get() asks every provider
 * once and constructs a new presenter, so dependencies are resolved when get() runs rather than
 * when the factory is made.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.editprofile.ui.EditProfileNavigator;
import com.meldelix.wwf3.helpshift.ui.HelpNavigator;
import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileHeaderPresenter_Factory implements Factory<MyProfileHeaderPresenter> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<HelpNavigator> helpNavigatorProvider;

  private final Provider<EditProfileNavigator> editProfileNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * Stores references only; no provider is called here.
   */
  public MyProfileHeaderPresenter_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<HelpNavigator> helpNavigatorProvider,
      Provider<EditProfileNavigator> editProfileNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.userCenterProvider = userCenterProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.helpNavigatorProvider = helpNavigatorProvider;
    this.editProfileNavigatorProvider = editProfileNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public MyProfileHeaderPresenter get() {
    // Provider values are passed by position, in the presenter constructor's order: user center,
    // settings, help, edit profile, tracking.
    return new MyProfileHeaderPresenter(
        userCenterProvider.get(),
        settingsNavigatorProvider.get(),
        helpNavigatorProvider.get(),
        editProfileNavigatorProvider.get(),
        trackHelperProvider.get());
  }

  /**
   * Static shorthand for the constructor that returns the factory under the Factory interface
   * type.
   */
  public static Factory<MyProfileHeaderPresenter> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<HelpNavigator> helpNavigatorProvider,
      Provider<EditProfileNavigator> editProfileNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new MyProfileHeaderPresenter_Factory(userCenterProvider, settingsNavigatorProvider, helpNavigatorProvider, editProfileNavigatorProvider, trackHelperProvider);
  }
}
