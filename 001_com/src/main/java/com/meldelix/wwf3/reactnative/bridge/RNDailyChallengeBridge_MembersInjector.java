/*
 * Dagger members injector for RNDailyChallengeBridge that holds one delegate provider.
 * injectMembers calls its get() and stores the result in mDelegate through the static setter,
 * which can also be called alone.
 */
package com.meldelix.wwf3.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDailyChallengeBridge_MembersInjector implements MembersInjector<RNDailyChallengeBridge> {
  public final Provider<RNDailyChallengeBridge.IDelegate> iDelegateProvider;

  public RNDailyChallengeBridge_MembersInjector(
      Provider<RNDailyChallengeBridge.IDelegate> iDelegateProvider) {
    this.iDelegateProvider = iDelegateProvider;
  }

  public static MembersInjector<RNDailyChallengeBridge> create(
      Provider<RNDailyChallengeBridge.IDelegate> iDelegateProvider) {
    return new RNDailyChallengeBridge_MembersInjector(iDelegateProvider);
  }

  @Override
  public void injectMembers(RNDailyChallengeBridge instance) {
    // get() runs on each injection, so each bridge receives whatever the provider returns at that
    // moment.
    injectMDelegate(instance, iDelegateProvider.get());
  }

  public static void injectMDelegate(RNDailyChallengeBridge instance,
      RNDailyChallengeBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
