/*
 * Builds EditProfileEntryPresenter instances for injection. It holds one provider per constructor
 * argument, and on each get it asks both providers for a value and passes them to a new presenter,
 * so no presenter is cached here. The static create only wraps the two providers in a new factory.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileEntryPresenter_Factory implements Factory<EditProfileEntryPresenter> {
  private final Provider<EditProfileNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public EditProfileEntryPresenter_Factory(
      Provider<EditProfileNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public EditProfileEntryPresenter get() {
    return new EditProfileEntryPresenter(navigatorProvider.get(), trackHelperProvider.get());
  }

  public static Factory<EditProfileEntryPresenter> create(
      Provider<EditProfileNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new EditProfileEntryPresenter_Factory(navigatorProvider, trackHelperProvider);
  }
}
