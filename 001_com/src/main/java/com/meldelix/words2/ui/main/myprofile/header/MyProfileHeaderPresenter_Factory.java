/*
 * Builds header presenters for dependency injection. Each get() call asks every provider for a
 * value, constructs a new presenter with them in constructor order, then runs the members injector
 * on that instance before returning it. The providers themselves are stored, not their values, so
 * each presenter receives whatever the providers yield at the moment get() runs. The static create
 * method only wraps the constructor, giving callers a Factory without naming this class.
 */
package com.meldelix.words2.ui.main.myprofile.header;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.navigators.EditProfileNavigator;
import com.meldelix.wwf3.helpshift.ui.HelpNavigator;
import com.meldelix.words2.navigators.SettingsNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyProfileHeaderPresenter_Factory implements Factory<MyProfileHeaderPresenter> {
  /**
   * Applied after construction to fill any field or method injection the presenter declares, which
   * constructor arguments alone do not cover.
   */
  private final MembersInjector<MyProfileHeaderPresenter> membersInjector;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<HelpNavigator> helpNavigatorProvider;

  private final Provider<EditProfileNavigator> editProfileNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public MyProfileHeaderPresenter_Factory(
      MembersInjector<MyProfileHeaderPresenter> membersInjector,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<HelpNavigator> helpNavigatorProvider,
      Provider<EditProfileNavigator> editProfileNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // These asserts only check when assertions are enabled at runtime. Otherwise a null provider
    // is stored as is and fails when get() first calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert settingsNavigatorProvider != null;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    assert helpNavigatorProvider != null;
    this.helpNavigatorProvider = helpNavigatorProvider;
    assert editProfileNavigatorProvider != null;
    this.editProfileNavigatorProvider = editProfileNavigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public final MyProfileHeaderPresenter get() {
    // Arguments follow the presenter constructor order: user center, settings, help, edit profile,
    // tracking. All five types differ, so a swapped argument would not compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyProfileHeaderPresenter(
            userCenterProvider.get(),
            settingsNavigatorProvider.get(),
            helpNavigatorProvider.get(),
            editProfileNavigatorProvider.get(),
            trackHelperProvider.get()));
  }

  public static Factory<MyProfileHeaderPresenter> create(
      MembersInjector<MyProfileHeaderPresenter> membersInjector,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<HelpNavigator> helpNavigatorProvider,
      Provider<EditProfileNavigator> editProfileNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new MyProfileHeaderPresenter_Factory(
        membersInjector,
        userCenterProvider,
        settingsNavigatorProvider,
        helpNavigatorProvider,
        editProfileNavigatorProvider,
        trackHelperProvider);
  }
}
