/*
 * Sets the injected fields of an existing W3RNDailyChallengeBridgeDelegate from four providers.
 * injectMembers reads each provider once and passes the value to a static setter. The delegate's
 * factory calls the same setters after construction, so with the same providers both paths leave
 * the fields in the same state.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class W3RNDailyChallengeBridgeDelegate_MembersInjector implements MembersInjector<W3RNDailyChallengeBridgeDelegate> {
  public final Provider<Words2Application> applicationProvider;

  public final Provider<DailyChallengeGameNavigatorFactory> navigatorFactoryProvider;

  public final Provider<RNUtilityHelper> utilityHelperProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Keeps the providers only; nothing is fetched until injectMembers runs.
   */
  public W3RNDailyChallengeBridgeDelegate_MembersInjector(
      Provider<Words2Application> applicationProvider,
      Provider<DailyChallengeGameNavigatorFactory> navigatorFactoryProvider,
      Provider<RNUtilityHelper> utilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.utilityHelperProvider = utilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Returns a new injector wrapping the given providers.
   */
  public static MembersInjector<W3RNDailyChallengeBridgeDelegate> create(
      Provider<Words2Application> applicationProvider,
      Provider<DailyChallengeGameNavigatorFactory> navigatorFactoryProvider,
      Provider<RNUtilityHelper> utilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3RNDailyChallengeBridgeDelegate_MembersInjector(applicationProvider, navigatorFactoryProvider, utilityHelperProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(W3RNDailyChallengeBridgeDelegate instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMDailyChallengeGameNavigatorFactory(instance, navigatorFactoryProvider.get());
    injectMRNUtilityHelper(instance, utilityHelperProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * showDailyChallengeGame reads the current activity from the application object set here.
   */
  public static void injectMApplication(W3RNDailyChallengeBridgeDelegate instance,
      Words2Application mApplication) {
    instance.application = mApplication;
  }

  /**
   * showDailyChallengeGame asks the factory stored here for a new navigator each time it runs.
   */
  public static void injectMDailyChallengeGameNavigatorFactory(
      W3RNDailyChallengeBridgeDelegate instance,
      DailyChallengeGameNavigatorFactory mDailyChallengeGameNavigatorFactory) {
    instance.navigatorFactory = mDailyChallengeGameNavigatorFactory;
  }

  public static void injectMRNUtilityHelper(W3RNDailyChallengeBridgeDelegate instance,
      RNUtilityHelper mRNUtilityHelper) {
    Objects.requireNonNull(instance);
  }

  public static void injectMExceptionLogger(W3RNDailyChallengeBridgeDelegate instance,
      ExceptionLogger mExceptionLogger) {
    Objects.requireNonNull(instance);
  }
}
