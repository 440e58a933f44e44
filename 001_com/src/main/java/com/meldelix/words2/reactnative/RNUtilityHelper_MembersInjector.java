/*
 * Sets the two injected fields of an existing RNUtilityHelper from providers, resolving each once
 * per injectMembers call. The static setters assign the package-access fields directly and are
 * shared with RNUtilityHelper_Factory.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNUtilityHelper_MembersInjector implements MembersInjector<RNUtilityHelper> {
  private final Provider<Words2UserCenter> userCenter;

  private final Provider<ExceptionLogger> exceptionLogger;

  public RNUtilityHelper_MembersInjector(Provider<Words2UserCenter> userCenter,
      Provider<ExceptionLogger> exceptionLogger) {
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;
  }

  public static MembersInjector<RNUtilityHelper> create(Provider<Words2UserCenter> userCenter,
      Provider<ExceptionLogger> exceptionLogger) {
    return new RNUtilityHelper_MembersInjector(userCenter, exceptionLogger);
  }

  @Override
  public void injectMembers(RNUtilityHelper instance) {
    // Both fields are read by getUserFromGwfId, so they must be set before that method runs.
    injectMUserCenter(instance, userCenter.get());
    injectMExceptionLogger(instance, exceptionLogger.get());
  }

  public static void injectMUserCenter(RNUtilityHelper instance,
      Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }

  public static void injectMExceptionLogger(RNUtilityHelper instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
