/*
 * Fills RNWatchToEarnBridge's RNHelper and IDelegate fields from two providers kept since
 * construction. On every call, injectMembers asks each provider for a value, helper first and then
 * delegate, and passes each to a static setter that assigns the field directly. create is a static
 * factory taking the same arguments as the constructor. The setters can be used alone when a value
 * is already at hand.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNWatchToEarnBridge_MembersInjector implements MembersInjector<RNWatchToEarnBridge> {
  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNWatchToEarnBridge.IDelegate> delegateProvider;

  public RNWatchToEarnBridge_MembersInjector(
      Provider<RNHelper> rnHelperProvider,
      Provider<RNWatchToEarnBridge.IDelegate> delegateProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNWatchToEarnBridge> create(Provider<RNHelper> rnHelperProvider, Provider<RNWatchToEarnBridge.IDelegate> delegateProvider) {
    return new RNWatchToEarnBridge_MembersInjector(rnHelperProvider, delegateProvider);
  }

  @Override
  public final void injectMembers(RNWatchToEarnBridge instance) {
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMRNHelper(RNWatchToEarnBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNWatchToEarnBridge instance, RNWatchToEarnBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
