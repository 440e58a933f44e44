/*
 * Creates EditProfileNavigator instances for an activity the caller supplies. The user center and
 * exception logger are pulled from providers at each create call, so only the activity needs to be
 * known at the call site.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditProfileNavigatorFactory {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public EditProfileNavigatorFactory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public EditProfileNavigator create(Words2UXBaseActivity creator) {
    return new EditProfileNavigator(
        creator, userCenterProvider.get(), exceptionLoggerProvider.get());
  }
}
