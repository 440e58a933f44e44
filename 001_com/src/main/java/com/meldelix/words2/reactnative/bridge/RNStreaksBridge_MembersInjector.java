/*
 * Sets RNStreaksBridge's single injected field, its IDelegate, from a provider kept since
 * construction. injectMembers fetches a value from the provider on each call, and the static
 * injectMDelegate writes it directly into the bridge's field.
 */
package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNStreaksBridge_MembersInjector implements MembersInjector<RNStreaksBridge> {
  private final Provider<RNStreaksBridge.IDelegate> delegateProvider;

  public RNStreaksBridge_MembersInjector(Provider<RNStreaksBridge.IDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNStreaksBridge> create(Provider<RNStreaksBridge.IDelegate> delegateProvider) {
    return new RNStreaksBridge_MembersInjector(delegateProvider);
  }

  @Override
  public final void injectMembers(RNStreaksBridge instance) {
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMDelegate(RNStreaksBridge instance, RNStreaksBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
