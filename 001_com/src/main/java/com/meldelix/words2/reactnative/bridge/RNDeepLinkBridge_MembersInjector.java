/*
 * Fills the three injected fields of RNDeepLinkBridge. The static create method only stores the
 * providers, so nothing is resolved before injectMembers runs. Each injectMembers call then takes
 * one value from every provider, in the order utility helper, exception logger, deep link manager,
 * and passes each to a static setter that writes the field directly.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDeepLinkBridge_MembersInjector implements MembersInjector<RNDeepLinkBridge> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again.
   */
  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  public RNDeepLinkBridge_MembersInjector(Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static MembersInjector<RNDeepLinkBridge> create(
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider) {
    return new RNDeepLinkBridge_MembersInjector(rnUtilityHelperProvider, exceptionLoggerProvider, deepLinkManagerProvider);
  }

  @Override
  public final void injectMembers(RNDeepLinkBridge instance) {
    // No setter reads another field, so this order affects only when each provider is asked.
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
  }

  public static void injectMRNUtilityHelper(RNDeepLinkBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    // The bridge's injected fields are package-private, so these setters depend on this class
    // staying in the bridge's package.
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMExceptionLogger(RNDeepLinkBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMDeepLinkManager(RNDeepLinkBridge instance,
      W2DeepLinkManager mDeepLinkManager) {
    instance.mDeepLinkManager = mDeepLinkManager;
  }
}
