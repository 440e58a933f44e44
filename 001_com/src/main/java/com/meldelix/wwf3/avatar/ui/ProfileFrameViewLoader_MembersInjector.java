/*
 * Fills a ProfileFrameViewLoader's exceptionLogger field from a Provider, taking a value from it
 * on each injectMembers call.
 */
package com.meldelix.wwf3.avatar.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFrameViewLoader_MembersInjector implements MembersInjector<ProfileFrameViewLoader> {
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ProfileFrameViewLoader_MembersInjector(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<ProfileFrameViewLoader> create(
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ProfileFrameViewLoader_MembersInjector(exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(ProfileFrameViewLoader instance) {
    // The logger must be set before a frame load completes with a non-positive size, because that
    // branch calls it.
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static void injectMExceptionLogger(ProfileFrameViewLoader instance,
      ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }
}
