/*
 * Dagger factory for EconomyGooglePlayRepository: create wraps the two dependency providers, and
 * get() pulls one value from each and calls the package-private constructor; nothing here caches
 * the result.
 */
package com.meldelix.words2.economy.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyGooglePlayRepository_Factory implements Factory<EconomyGooglePlayRepository> {
  private final Provider<WFEconomyGooglePlayProvider> playProviderProvider;

  private final Provider<WFEconomyGooglePlayPurchaseProvider> purchaseProviderProvider;

  public EconomyGooglePlayRepository_Factory(Provider<WFEconomyGooglePlayProvider> playProviderProvider, Provider<WFEconomyGooglePlayPurchaseProvider> purchaseProviderProvider) {
    this.playProviderProvider = playProviderProvider;
    this.purchaseProviderProvider = purchaseProviderProvider;
  }

  @Override
  public EconomyGooglePlayRepository get() {
    // Builds a new repository on every call.
    return new EconomyGooglePlayRepository(playProviderProvider.get(), purchaseProviderProvider.get());
  }

  public static Factory<EconomyGooglePlayRepository> create(Provider<WFEconomyGooglePlayProvider> playProviderProvider, Provider<WFEconomyGooglePlayPurchaseProvider> purchaseProviderProvider) {
    return new EconomyGooglePlayRepository_Factory(playProviderProvider, purchaseProviderProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, without Provider
   * wrappers.
   */
  public static EconomyGooglePlayRepository newEconomyGooglePlayRepository(WFEconomyGooglePlayProvider playProvider, WFEconomyGooglePlayPurchaseProvider purchaseProvider) {
    return new EconomyGooglePlayRepository(playProvider, purchaseProvider);
  }
}
