/*
 * Sets the delegate, the only injected field of RNDailyChallengeBridge. injectMembers takes a
 * value from the provider on each call and passes it to the static setter, which writes the field
 * directly.
 */
package com.meldelix.words2.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDailyChallengeBridge_MembersInjector implements MembersInjector<RNDailyChallengeBridge> {
  private final Provider<RNDailyChallengeBridge.IDelegate> delegateProvider;

  public RNDailyChallengeBridge_MembersInjector(
      Provider<RNDailyChallengeBridge.IDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNDailyChallengeBridge> create(
      Provider<RNDailyChallengeBridge.IDelegate> delegateProvider) {
    return new RNDailyChallengeBridge_MembersInjector(delegateProvider);
  }

  @Override
  public final void injectMembers(RNDailyChallengeBridge instance) {
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMDelegate(RNDailyChallengeBridge instance,
      RNDailyChallengeBridge.IDelegate mDelegate) {
    // mDelegate is package-private in the bridge, so this write depends on both classes sharing a
    // package.
    instance.mDelegate = mDelegate;
  }
}
