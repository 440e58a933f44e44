/*
 * Fills RNSocialBridge's five injectable fields: the application, RN utility helper, referrals
 * manager, exception logger and Facebook manager. The constructor and create only store providers.
 * injectMembers later takes one value from each, in that order, and writes it with the matching
 * static setter. Each setter can also be called alone to set one field of an existing bridge.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;
import com.meldelix.wwf3.referrals.domain.W2ReferralsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSocialBridge_MembersInjector implements MembersInjector<RNSocialBridge> {
  public final Provider<Words2Application> applicationProvider;

  public final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  public final Provider<W2ReferralsManager> referralsManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<FacebookManager> facebookManagerProvider;

  /**
   * No provider is called here, so building the injector resolves nothing. A null provider fails
   * only once injectMembers calls get on it.
   */
  public RNSocialBridge_MembersInjector(Provider<Words2Application> applicationProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<RNSocialBridge> create(
      Provider<Words2Application> applicationProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new RNSocialBridge_MembersInjector(applicationProvider, rnUtilityHelperProvider,
        referralsManagerProvider, exceptionLoggerProvider, facebookManagerProvider);
  }

  /**
   * Each call draws new values from the providers, so injecting the same bridge twice can replace
   * its fields with different objects if a provider is not bound to a single instance. A throwing
   * provider leaves the later fields untouched.
   */
  @Override
  public void injectMembers(RNSocialBridge instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMReferralsManager(instance, referralsManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * No null check: whatever is passed is stored as given.
   */
  public static void injectMApplication(RNSocialBridge instance,
      Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMRNUtilityHelper(RNSocialBridge instance,
      RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMReferralsManager(RNSocialBridge instance,
      W2ReferralsManager mReferralsManager) {
    instance.mReferralsManager = mReferralsManager;
  }

  public static void injectMExceptionLogger(RNSocialBridge instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMFacebookManager(RNSocialBridge instance,
      FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }
}
