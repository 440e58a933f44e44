/*
 * Fills the five injected fields of the leaderboard bridge for Dagger. The constructor and the
 * create factory only keep one provider per field. injectMembers then asks each provider for a
 * value and passes it to a static setter that writes the bridge's public field directly. Each
 * static setter also works on its own to set a single field.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNLeaderboardBridge_MembersInjector implements MembersInjector<RNLeaderboardBridge> {
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  /**
   * Each provider must be non-null. A null one fails only later, when injectMembers calls get() on
   * it.
   */
  public RNLeaderboardBridge_MembersInjector(Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider) {
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
  }

  /**
   * Same as calling the constructor. Providers are stored, not called, so nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<RNLeaderboardBridge> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider) {
    return new RNLeaderboardBridge_MembersInjector(userCenterProvider, applicationProvider, exceptionLoggerProvider, rnHelperProvider, rnUtilityHelperProvider);
  }

  @Override
  public void injectMembers(RNLeaderboardBridge instance) {
    // Fields are set in declaration order with one get() each. If a provider throws, the fields
    // after it stay unset on the instance.
    injectMUserCenter(instance, userCenterProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
  }

  /**
   * Writes the field with no null check, so a null value from a provider is stored as is. The same
   * holds for every setter below.
   */
  public static void injectMUserCenter(RNLeaderboardBridge instance,
      Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMApplication(RNLeaderboardBridge instance,
      Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMExceptionLogger(RNLeaderboardBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMRNHelper(RNLeaderboardBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMRNUtilityHelper(RNLeaderboardBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }
}
