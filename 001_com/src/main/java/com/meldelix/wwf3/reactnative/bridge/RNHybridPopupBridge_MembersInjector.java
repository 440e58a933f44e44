/*
 * Assigns the popup bridge's delegate for Dagger. injectMembers takes one delegate from the
 * provider, and injectMDelegate writes it straight into the bridge's public mDelegate field.
 */
package com.meldelix.wwf3.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNHybridPopupBridge_MembersInjector implements MembersInjector<RNHybridPopupBridge> {
  public final Provider<RNHybridPopupBridge.IDelegate> delegateProvider;

  public RNHybridPopupBridge_MembersInjector(
      Provider<RNHybridPopupBridge.IDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNHybridPopupBridge> create(
      Provider<RNHybridPopupBridge.IDelegate> delegateProvider) {
    return new RNHybridPopupBridge_MembersInjector(delegateProvider);
  }

  @Override
  public void injectMembers(RNHybridPopupBridge instance) {
    // get() is called on every injection, so the provider's scope decides whether two bridges
    // share one delegate.
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMDelegate(RNHybridPopupBridge instance,
      RNHybridPopupBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
