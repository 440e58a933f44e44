/*
 * Supplies the party bridge's IDelegate for Dagger. injectMembers takes one delegate from the
 * provider per call, and injectMDelegate writes it into the public mDelegate field that every
 * party React method relies on.
 */
package com.meldelix.wwf3.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNPartyBridge_MembersInjector implements MembersInjector<RNPartyBridge> {
  public final Provider<RNPartyBridge.IDelegate> delegateProvider;

  public RNPartyBridge_MembersInjector(Provider<RNPartyBridge.IDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNPartyBridge> create(
      Provider<RNPartyBridge.IDelegate> delegateProvider) {
    return new RNPartyBridge_MembersInjector(delegateProvider);
  }

  @Override
  public void injectMembers(RNPartyBridge instance) {
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMDelegate(RNPartyBridge instance,
      RNPartyBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
