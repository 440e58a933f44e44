package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RNBadgesBridge's single delegate field from a provider; the provider is queried once per
 * injectMembers call, and injectMDelegate can also set the field directly.
 */
public final class RNBadgesBridge_MembersInjector implements MembersInjector<RNBadgesBridge> {
  private final Provider<RNBadgesBridge.IDelegate> delegateProvider;

  /**
   * Stores the provider without fetching from it.
   */
  public RNBadgesBridge_MembersInjector(Provider<RNBadgesBridge.IDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNBadgesBridge> create(Provider<RNBadgesBridge.IDelegate> delegateProvider) {
    return new RNBadgesBridge_MembersInjector(delegateProvider);
  }

  @Override
  public final void injectMembers(RNBadgesBridge instance) {
    injectMDelegate(instance, delegateProvider.get());
  }

  /**
   * Assigns without a null check.
   */
  public static void injectMDelegate(RNBadgesBridge instance, RNBadgesBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
