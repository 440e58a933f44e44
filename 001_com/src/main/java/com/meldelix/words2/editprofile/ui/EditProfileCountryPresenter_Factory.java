/*
 * Builds EditProfileCountryPresenter instances for dependency injection from three providers.
 * create() only stores the providers. Each get() pulls a fresh value from all three and constructs
 * a new presenter, so this factory itself caches nothing between calls.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileCountryPresenter_Factory implements Factory<EditProfileCountryPresenter> {
  private final Provider<EditProfileSelectorNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileCountryPresenter_Factory(
      Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileCountryPresenter get() {
    // Argument order must match the presenter constructor: navigator, then track helper, then
    // exception logger.
    return new EditProfileCountryPresenter(
        navigatorProvider.get(), trackHelperProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<EditProfileCountryPresenter> create(
      Provider<EditProfileSelectorNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileCountryPresenter_Factory(
        navigatorProvider, trackHelperProvider, exceptionLoggerProvider);
  }
}
