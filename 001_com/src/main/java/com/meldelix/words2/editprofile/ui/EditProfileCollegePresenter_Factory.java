package com.meldelix.words2.editprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileCollegePresenter_Factory implements Factory<EditProfileCollegePresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<EditProfileDialogNavigator> dialogNavigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileCollegePresenter_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> appProvider,
      Provider<EditProfileDialogNavigator> dialogNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.appProvider = appProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileCollegePresenter get() {
    // Each get() builds a presenter that reads and sorts the whole college resource again.
    return new EditProfileCollegePresenter(
        trackHelperProvider.get(),
        appProvider.get(),
        dialogNavigatorProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Static entry point; the argument order must match the constructor's parameter order.
   */
  public static Factory<EditProfileCollegePresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> appProvider,
      Provider<EditProfileDialogNavigator> dialogNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileCollegePresenter_Factory(
        trackHelperProvider, appProvider, dialogNavigatorProvider, exceptionLoggerProvider);
  }
}
