/*
 * Supplies EditProfileNavigatorFactory for injection. Unlike the other factories here, get hands
 * the providers themselves to the new object instead of values, so the user center and logger are
 * resolved later, each time that object creates a navigator.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileNavigatorFactory_Factory implements Factory<EditProfileNavigatorFactory> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public EditProfileNavigatorFactory_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public EditProfileNavigatorFactory get() {
    return new EditProfileNavigatorFactory(userCenterProvider, exceptionLoggerProvider);
  }

  /**
   * create resolves nothing; it only stores both providers.
   */
  public static Factory<EditProfileNavigatorFactory> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new EditProfileNavigatorFactory_Factory(userCenterProvider, exceptionLoggerProvider);
  }
}
