/*
 * Fills RNTapjoyBridge.mTapjoyManager. injectMembers pulls one value from the stored provider and
 * passes it to the static setter, which assigns the public field directly. The provider is only
 * stored by the constructor or create and is not read until injectMembers runs.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.tapjoy.domain.TapjoyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNTapjoyBridge_MembersInjector implements MembersInjector<RNTapjoyBridge> {
  public final Provider<TapjoyManager> tapjoyManagerProvider;

  public RNTapjoyBridge_MembersInjector(Provider<TapjoyManager> tapjoyManagerProvider) {
    this.tapjoyManagerProvider = tapjoyManagerProvider;
  }

  public static MembersInjector<RNTapjoyBridge> create(Provider<TapjoyManager> tapjoyManagerProvider) {
    return new RNTapjoyBridge_MembersInjector(tapjoyManagerProvider);
  }

  @Override
  public void injectMembers(RNTapjoyBridge instance) {
    injectMTapjoyManager(instance, tapjoyManagerProvider.get());
  }

  public static void injectMTapjoyManager(RNTapjoyBridge instance, TapjoyManager mTapjoyManager) {
    instance.mTapjoyManager = mTapjoyManager;
  }
}
