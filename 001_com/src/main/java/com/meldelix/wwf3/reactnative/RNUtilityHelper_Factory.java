/*
 * Dagger factory that builds RNUtilityHelper instances from two providers. Each get() call makes a
 * new helper and then writes the user center and exception logger from the providers. Those
 * provider values replace whatever the helper's own constructor injection set.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNUtilityHelper_Factory implements Factory<RNUtilityHelper> {
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNUtilityHelper_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
      this.userCenterProvider = userCenterProvider;
      this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static RNUtilityHelper_Factory create(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
      return new RNUtilityHelper_Factory(userCenterProvider, exceptionLoggerProvider);
  }

  /**
   * Construction happens before the fields are assigned, so the helper's constructor cannot rely
   * on values from these providers.
   */
  public static RNUtilityHelper provideInstance(Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    RNUtilityHelper instance = new RNUtilityHelper();
    RNUtilityHelper_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    RNUtilityHelper_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    return instance;
  }

  @Override
  public RNUtilityHelper get() {
    return provideInstance(userCenterProvider, exceptionLoggerProvider);
  }

  /**
   * Builds a helper without the provider-based field assignment, so it relies only on the
   * constructor's own injection.
   */
  public static RNUtilityHelper newRNUtilityHelper() {
    return new RNUtilityHelper();
  }
}
