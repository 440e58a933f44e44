/*
 * Dagger members injector for RNAchievementBridge. It holds one provider per injected field and
 * copies a value from each into the bridge when injectMembers runs. Its static inject methods let
 * other injection code set a single field without building an injector.
 */
package com.meldelix.words2.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.words2.achievements.domain.W2AchievementsRNBridge;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAchievementBridge_MembersInjector implements MembersInjector<RNAchievementBridge> {
  private final Provider<W2AchievementsRNBridge> bridgeProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public RNAchievementBridge_MembersInjector(Provider<W2AchievementsRNBridge> bridgeProvider,
      Provider<RNHelper> rnHelperProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider) {
    this.bridgeProvider = bridgeProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<RNAchievementBridge> create(
      Provider<W2AchievementsRNBridge> bridgeProvider, Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider) {
    return new RNAchievementBridge_MembersInjector(bridgeProvider, rnHelperProvider, rnUtilityHelperProvider, exceptionLoggerProvider, gsonProvider);
  }

  /**
   * Fields are set in a fixed order, bridge first and Gson last, with one get call per provider
   * per instance. Whether that yields a shared or a fresh object depends on how each provider is
   * bound. A provider that throws leaves the later fields null.
   */
  @Override
  public final void injectMembers(RNAchievementBridge instance) {
    injectMBridge(instance, bridgeProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMGson(instance, gsonProvider.get());
  }

  public static void injectMBridge(RNAchievementBridge instance,
      W2AchievementsRNBridge mBridge) {
    instance.mBridge = mBridge;
  }

  public static void injectMRNHelper(RNAchievementBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMRNUtilityHelper(RNAchievementBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMExceptionLogger(RNAchievementBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  /**
   * Assigns the field directly, which works because RNAchievementBridge declares its injected
   * fields package-private in this same package.
   */
  public static void injectMGson(RNAchievementBridge instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
