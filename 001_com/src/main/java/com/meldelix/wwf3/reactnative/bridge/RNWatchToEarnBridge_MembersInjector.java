/*
 * Fills both injected fields of an RNWatchToEarnBridge. injectMembers reads rnHelperProvider and
 * then delegateProvider, passing each value to its static setter, which writes the public field.
 * The constructor and create only keep the providers, and the IDelegate implementation the bridge
 * gets is whatever delegateProvider supplies.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNWatchToEarnBridge_MembersInjector implements MembersInjector<RNWatchToEarnBridge> {
  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<RNWatchToEarnBridge.IDelegate> delegateProvider;

  public RNWatchToEarnBridge_MembersInjector(Provider<RNHelper> rnHelperProvider,
      Provider<RNWatchToEarnBridge.IDelegate> delegateProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNWatchToEarnBridge> create(Provider<RNHelper> rnHelperProvider,
      Provider<RNWatchToEarnBridge.IDelegate> delegateProvider) {
    return new RNWatchToEarnBridge_MembersInjector(rnHelperProvider, delegateProvider);
  }

  @Override
  public void injectMembers(RNWatchToEarnBridge instance) {
    injectMRNHelper(instance, rnHelperProvider.get());
    // requestShowWatchToEarnAd, reportSurfaced and reportSurfaceClick all dereference mDelegate,
    // so this must run before any of them.
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMRNHelper(RNWatchToEarnBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNWatchToEarnBridge instance, RNWatchToEarnBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }

}
