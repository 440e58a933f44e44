/*
 * Assigns the two @Inject fields of RNAuthBridge. The providers are held until injectMembers,
 * which fetches one value from each and writes it through the static setters. Those setters reach
 * the package-private fields directly and can be used on their own.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAuthBridge_MembersInjector implements MembersInjector<RNAuthBridge> {
  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private final Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers.
   */
  public RNAuthBridge_MembersInjector(
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider) {
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.phoneAuthEOSConfigProvider = phoneAuthEOSConfigProvider;
  }

  public static MembersInjector<RNAuthBridge> create(
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<PhoneAuthEOSConfig> phoneAuthEOSConfigProvider) {
    return new RNAuthBridge_MembersInjector(activityLifecycleListenerProvider, phoneAuthEOSConfigProvider);
  }

  @Override
  public final void injectMembers(RNAuthBridge instance) {
    injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    injectMPhoneAuthEOSConfig(instance, phoneAuthEOSConfigProvider.get());
  }

  public static void injectMActivityLifecycleListener(RNAuthBridge instance,
      ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }

  /**
   * Sets the config from which isPhoneAuthEnabled resolves its answer.
   */
  public static void injectMPhoneAuthEOSConfig(RNAuthBridge instance,
      PhoneAuthEOSConfig mPhoneAuthEOSConfig) {
    instance.mPhoneAuthEOSConfig = mPhoneAuthEOSConfig;
  }
}
