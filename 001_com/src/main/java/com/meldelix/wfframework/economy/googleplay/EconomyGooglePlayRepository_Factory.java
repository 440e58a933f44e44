/*
 * Dagger factory that builds EconomyGooglePlayRepository from one provider per constructor
 * argument. The constructor asserts both providers are non-null, which only takes effect when
 * assertions are enabled. get() pulls an instance from each provider and constructs a new
 * repository on every call with no caching of its own, and create() is a static shortcut for the
 * constructor.
 */
package com.meldelix.wfframework.economy.googleplay;

import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayProvider;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayPurchaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyGooglePlayRepository_Factory implements Factory<EconomyGooglePlayRepository> {
  private final Provider<WFEconomyGooglePlayProvider> wfProviderSourceProvider;
  private final Provider<WFEconomyGooglePlayPurchaseProvider> wfPurchaseProviderSourceProvider;

  public EconomyGooglePlayRepository_Factory(
      Provider<WFEconomyGooglePlayProvider> wfProviderSourceProvider,
      Provider<WFEconomyGooglePlayPurchaseProvider> wfPurchaseProviderSourceProvider) {
    assert wfProviderSourceProvider != null;
    this.wfProviderSourceProvider = wfProviderSourceProvider;
    assert wfPurchaseProviderSourceProvider != null;
    this.wfPurchaseProviderSourceProvider = wfPurchaseProviderSourceProvider;
  }

  @Override
  public EconomyGooglePlayRepository get() {
    return new EconomyGooglePlayRepository(wfProviderSourceProvider.get(), wfPurchaseProviderSourceProvider.get());
  }

  public static Factory<EconomyGooglePlayRepository> create(
      Provider<WFEconomyGooglePlayProvider> wfProviderSourceProvider,
      Provider<WFEconomyGooglePlayPurchaseProvider> wfPurchaseProviderSourceProvider) {
    return new EconomyGooglePlayRepository_Factory(wfProviderSourceProvider, wfPurchaseProviderSourceProvider);
  }
}
