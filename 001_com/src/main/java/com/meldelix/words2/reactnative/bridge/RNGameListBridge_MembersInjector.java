/*
 * Supplies RNGameListBridge with its IDelegate. The Provider is held from construction or create.
 * Each injectMembers call fetches a delegate from it and stores it in the bridge's mDelegate
 * through the static injectMDelegate, which can also set a delegate directly.
 */
package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNGameListBridge_MembersInjector implements MembersInjector<RNGameListBridge> {
  private final Provider<RNGameListBridge.IDelegate> delegateProvider;

  public RNGameListBridge_MembersInjector(Provider<RNGameListBridge.IDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNGameListBridge> create(
      Provider<RNGameListBridge.IDelegate> delegateProvider) {
    return new RNGameListBridge_MembersInjector(delegateProvider);
  }

  @Override
  public void injectMembers(RNGameListBridge instance) {
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMDelegate(RNGameListBridge instance,
      RNGameListBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
