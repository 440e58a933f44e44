/*
 * Writes RNUtilityHelper's two injected fields into an existing instance from Dagger providers.
 * injectMembers fetches from both providers on every call and passes the values to the static
 * setters, which the factory also uses when it builds a helper.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNUtilityHelper_MembersInjector implements MembersInjector<RNUtilityHelper> {
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNUtilityHelper_MembersInjector(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
      this.userCenterProvider = userCenterProvider;
      this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<RNUtilityHelper> create(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
      return new RNUtilityHelper_MembersInjector(userCenterProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(RNUtilityHelper instance) {
    RNUtilityHelper_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    RNUtilityHelper_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Assigns directly with no check, replacing any earlier value, including one set by the
   * constructor's injection.
   */
  public static void injectMUserCenter(RNUtilityHelper instance, Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }

  public static void injectMExceptionLogger(RNUtilityHelper instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
