/*
 * Dagger factory that builds a new EditProfileBaseCellPresenter on each get, passing the analytics
 * helper and the exception logger from their providers to the injected constructor.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileBaseCellPresenter_Factory implements Factory<EditProfileBaseCellPresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileBaseCellPresenter_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileBaseCellPresenter get() {
    // The injected constructor leaves profileField unset, so callers must call setProfileField on
    // each presenter returned here before it is bound.
    return new EditProfileBaseCellPresenter(
        trackHelperProvider.get(),
        exceptionLoggerProvider.get());
  }

  public static Factory<EditProfileBaseCellPresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Only wraps the providers; nothing is created until get is called.
    return new EditProfileBaseCellPresenter_Factory(trackHelperProvider, exceptionLoggerProvider);
  }
}
