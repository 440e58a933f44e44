/*
 * Supplies EditProfileGenderPresenter instances for injection. Each get pulls the selector
 * navigator and the tracking helper from their providers and builds a new presenter, which sets up
 * its own base cell state. create wraps the two providers in a new factory without resolving
 * either of them.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileGenderPresenter_Factory implements Factory<EditProfileGenderPresenter> {
  private final Provider<EditProfileSelectorNavigator> selectorNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public EditProfileGenderPresenter_Factory(
      Provider<EditProfileSelectorNavigator> selectorNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.selectorNavigatorProvider = selectorNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public EditProfileGenderPresenter get() {
    return new EditProfileGenderPresenter(
        selectorNavigatorProvider.get(), trackHelperProvider.get());
  }

  public static Factory<EditProfileGenderPresenter> create(
      Provider<EditProfileSelectorNavigator> selectorNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new EditProfileGenderPresenter_Factory(selectorNavigatorProvider, trackHelperProvider);
  }
}
