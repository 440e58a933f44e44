/*
 * Sets the single delegate field of an RNGameListBridge. injectMembers calls the stored provider
 * once per call and injectMDelegate writes the result unchecked. Component code can also call
 * injectMDelegate without an injector instance.
 */
package com.meldelix.wwf3.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNGameListBridge_MembersInjector
    implements MembersInjector<RNGameListBridge> {
  public final Provider<RNGameListBridge.IDelegate> delegateProvider;

  public RNGameListBridge_MembersInjector(
      Provider<RNGameListBridge.IDelegate> delegateProvider) {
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
