/*
 * Produces EditProfileImageNavigator instances for injection. Each get asks the activity and
 * exception logger providers for values and constructs a new navigator from them. create builds a
 * factory around the same two providers and leaves their resolution until get is called.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileImageNavigator_Factory implements Factory<EditProfileImageNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileImageNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileImageNavigator get() {
    return new EditProfileImageNavigator(activityProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<EditProfileImageNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileImageNavigator_Factory(activityProvider, exceptionLoggerProvider);
  }
}
