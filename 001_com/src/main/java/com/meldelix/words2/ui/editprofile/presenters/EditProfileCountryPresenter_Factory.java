/*
 * Dagger factory that builds EditProfileCountryPresenter from providers for the navigator, the
 * analytics helper and the exception logger, then runs member injection on the new object. create
 * wraps the four inputs, and get produces a presenter per call.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileSelectorNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfileCountryPresenter_Factory implements Factory<EditProfileCountryPresenter> {
  private final MembersInjector<EditProfileCountryPresenter> membersInjector;

  private final Provider<EditProfileSelectorNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<ExceptionLogger> loggerProvider;

  public EditProfileCountryPresenter_Factory(
      MembersInjector<EditProfileCountryPresenter> membersInjector,
      Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> loggerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // throws later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EditProfileCountryPresenter get() {
    // Each call makes a new presenter with fresh provider values, so any sharing must come from
    // the providers themselves. Member injection runs after the constructor, so injected fields
    // are not yet set while it runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditProfileCountryPresenter(
            navigatorProvider.get(), trackHelperProvider.get(), loggerProvider.get()));
  }

  /**
   * Static entry point that forwards its arguments to the constructor.
   */
  public static Factory<EditProfileCountryPresenter> create(
      MembersInjector<EditProfileCountryPresenter> membersInjector,
      Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> loggerProvider) {
    return new EditProfileCountryPresenter_Factory(
        membersInjector, navigatorProvider, trackHelperProvider, loggerProvider);
  }
}
