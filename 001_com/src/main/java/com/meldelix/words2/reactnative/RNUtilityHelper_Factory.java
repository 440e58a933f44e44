/*
 * Supplies RNUtilityHelper to the injection graph from providers of the user center and the
 * exception logger. get() constructs a new helper, which injects itself through
 * W2ComponentProvider, then sets both fields again from these providers. newRNUtilityHelper skips
 * the providers entirely.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNUtilityHelper_Factory implements Factory<RNUtilityHelper> {
  private final Provider<Words2UserCenter> userCenter;

  private final Provider<ExceptionLogger> exceptionLogger;

  public RNUtilityHelper_Factory(Provider<Words2UserCenter> userCenter,
      Provider<ExceptionLogger> exceptionLogger) {
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public RNUtilityHelper get() {
    // A new helper is built on every call; this class keeps no instance.
    RNUtilityHelper instance = new RNUtilityHelper();
    RNUtilityHelper_MembersInjector.injectMUserCenter(instance, userCenter.get());
    RNUtilityHelper_MembersInjector.injectMExceptionLogger(instance, exceptionLogger.get());
    return instance;
  }

  public static Factory<RNUtilityHelper> create(Provider<Words2UserCenter> userCenter,
      Provider<ExceptionLogger> exceptionLogger) {
    return new RNUtilityHelper_Factory(userCenter, exceptionLogger);
  }

  public static RNUtilityHelper newRNUtilityHelper() {
    return new RNUtilityHelper();
  }
}
