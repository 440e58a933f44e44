/*
 * Sets mBridge, the only injected field of RNDailyLoginBonusBridge: injectMembers takes a value
 * from the provider on each call and passes it to the static setter, which writes the field
 * directly.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.dailyloginbonus.domain.W2DailyLoginBonusRNBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDailyLoginBonusBridge_MembersInjector implements MembersInjector<RNDailyLoginBonusBridge> {
  private final Provider<W2DailyLoginBonusRNBridge> bridgeProvider;

  public RNDailyLoginBonusBridge_MembersInjector(
      Provider<W2DailyLoginBonusRNBridge> bridgeProvider) {
    this.bridgeProvider = bridgeProvider;
  }

  public static MembersInjector<RNDailyLoginBonusBridge> create(
      Provider<W2DailyLoginBonusRNBridge> bridgeProvider) {
    return new RNDailyLoginBonusBridge_MembersInjector(bridgeProvider);
  }

  @Override
  public final void injectMembers(RNDailyLoginBonusBridge instance) {
    injectMBridge(instance, bridgeProvider.get());
  }

  public static void injectMBridge(RNDailyLoginBonusBridge instance,
      W2DailyLoginBonusRNBridge mBridge) {
    // mBridge is package-private in the bridge, so this direct write works only from the same
    // package.
    instance.mBridge = mBridge;
  }
}
