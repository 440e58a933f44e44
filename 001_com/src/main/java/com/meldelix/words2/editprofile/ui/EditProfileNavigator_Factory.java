/*
 * Provides EditProfileNavigator through injection when the activity itself comes from the graph.
 * get resolves the activity, user center and exception logger providers in that order and builds a
 * new navigator each time. create stores the three providers in a new factory.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileNavigator_Factory implements Factory<EditProfileNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.activityProvider = activityProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileNavigator get() {
    // This path gives the same navigator as EditProfileNavigatorFactory.create, except that the
    // activity is resolved from its provider instead of being passed by the caller.
    return new EditProfileNavigator(
        activityProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<EditProfileNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileNavigator_Factory(
        activityProvider, userCenterProvider, exceptionLoggerProvider);
  }
}
