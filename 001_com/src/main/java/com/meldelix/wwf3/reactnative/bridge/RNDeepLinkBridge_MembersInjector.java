/*
 * Sets the three injected fields of an RNDeepLinkBridge from Dagger providers. create or the
 * constructor keeps the providers, and injectMembers calls get() on each once per call. It goes in
 * the order utility helper, logger, deep-link manager, and each static inject method writes one
 * field.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDeepLinkBridge_MembersInjector implements MembersInjector<RNDeepLinkBridge> {
  public final Provider<RNUtilityHelper> mRNUtilityHelperProvider;

  public final Provider<ExceptionLogger> mExceptionLoggerProvider;

  public final Provider<W2DeepLinkManager> mDeepLinkManagerProvider;

  public RNDeepLinkBridge_MembersInjector(
      Provider<RNUtilityHelper> mRNUtilityHelperProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<W2DeepLinkManager> mDeepLinkManagerProvider) {
    this.mRNUtilityHelperProvider = mRNUtilityHelperProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    this.mDeepLinkManagerProvider = mDeepLinkManagerProvider;
  }

  public static MembersInjector<RNDeepLinkBridge> create(
      Provider<RNUtilityHelper> mRNUtilityHelperProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<W2DeepLinkManager> mDeepLinkManagerProvider) {
    return new RNDeepLinkBridge_MembersInjector(
        mRNUtilityHelperProvider, mExceptionLoggerProvider, mDeepLinkManagerProvider);
  }

  @Override
  public void injectMembers(RNDeepLinkBridge instance) {
    // With a null bridge, mRNUtilityHelperProvider.get() still runs first, then
    // injectMRNUtilityHelper throws NullPointerException and the other two providers are not
    // called.
    injectMRNUtilityHelper(instance, mRNUtilityHelperProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMDeepLinkManager(instance, mDeepLinkManagerProvider.get());
  }

  public static void injectMRNUtilityHelper(
      RNDeepLinkBridge instance, RNUtilityHelper mRNUtilityHelper) {
    // Values are stored without checks, so a null from a provider leaves that bridge field null
    // until a later call dereferences it.
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMExceptionLogger(
      RNDeepLinkBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMDeepLinkManager(
      RNDeepLinkBridge instance, W2DeepLinkManager mDeepLinkManager) {
    instance.mDeepLinkManager = mDeepLinkManager;
  }
}
