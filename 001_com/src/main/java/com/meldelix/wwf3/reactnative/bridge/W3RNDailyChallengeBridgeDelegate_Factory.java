/*
 * Creates W3RNDailyChallengeBridgeDelegate instances for Dagger from four providers. get forwards
 * to provideInstance, which constructs the delegate and then calls the static setters of
 * W3RNDailyChallengeBridgeDelegate_MembersInjector with one value from each provider. The
 * constructor already injects through the application component, so the provider values for the
 * application and navigator factory fields overwrite those fields afterwards.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNDailyChallengeBridgeDelegate_Factory implements Factory<W3RNDailyChallengeBridgeDelegate> {
  public final Provider<Words2Application> applicationProvider;

  public final Provider<DailyChallengeGameNavigatorFactory> navigatorFactoryProvider;

  public final Provider<RNUtilityHelper> utilityHelperProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3RNDailyChallengeBridgeDelegate_Factory(Provider<Words2Application> applicationProvider,
      Provider<DailyChallengeGameNavigatorFactory> navigatorFactoryProvider,
      Provider<RNUtilityHelper> utilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.utilityHelperProvider = utilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public W3RNDailyChallengeBridgeDelegate get() {
    // Each call builds and returns a new delegate with fresh provider values.
    return provideInstance(applicationProvider, navigatorFactoryProvider, utilityHelperProvider, exceptionLoggerProvider);
  }

  public static W3RNDailyChallengeBridgeDelegate_Factory create(
      Provider<Words2Application> applicationProvider,
      Provider<DailyChallengeGameNavigatorFactory> navigatorFactoryProvider,
      Provider<RNUtilityHelper> utilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Only stores the providers; values are fetched when get runs.
    return new W3RNDailyChallengeBridgeDelegate_Factory(applicationProvider, navigatorFactoryProvider, utilityHelperProvider, exceptionLoggerProvider);
  }

  public static W3RNDailyChallengeBridgeDelegate provideInstance(
      Provider<Words2Application> applicationProvider,
      Provider<DailyChallengeGameNavigatorFactory> navigatorFactoryProvider,
      Provider<RNUtilityHelper> utilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // The constructor calls W3ComponentProvider.get().inject, so the component must exist before
    // this factory builds anything.
    W3RNDailyChallengeBridgeDelegate instance = new W3RNDailyChallengeBridgeDelegate();
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMDailyChallengeGameNavigatorFactory(instance, navigatorFactoryProvider.get());
    // All four providers are queried on each build, in the order of these calls.
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, utilityHelperProvider.get());
    W3RNDailyChallengeBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    return instance;
  }

  /**
   * Returns a delegate set up only by its constructor's component injection.
   */
  public static W3RNDailyChallengeBridgeDelegate newW3RNDailyChallengeBridgeDelegate() {
    return new W3RNDailyChallengeBridgeDelegate();
  }
}
