/*
 * Produces WatchToEarnTaxonomyHelper instances from a taxonomy-use-case provider and a config
 * provider. get asks each provider for a value on every call and builds a new helper, so helpers
 * built by separate calls do not share state through this factory. create wraps the providers, and
 * newWatchToEarnTaxonomyHelper builds a helper from values already in hand.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnTaxonomyHelper_Factory implements Factory<WatchToEarnTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<WatchToEarnEOSConfig> eosConfigProvider;

  public WatchToEarnTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<WatchToEarnEOSConfig> eosConfigProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public final WatchToEarnTaxonomyHelper get() {
    // The arguments follow the constructor's order: the use case, then the config. The reward
    // events later read their quantity from that config.
    return new WatchToEarnTaxonomyHelper(
        taxonomyUseCaseProvider.get(), eosConfigProvider.get());
  }

  public static Factory<WatchToEarnTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<WatchToEarnEOSConfig> eosConfigProvider) {
    return new WatchToEarnTaxonomyHelper_Factory(taxonomyUseCaseProvider, eosConfigProvider);
  }

  /** Proxies {@link WatchToEarnTaxonomyHelper#WatchToEarnTaxonomyHelper(TaxonomyUseCase, WatchToEarnEOSConfig)}. */
  public static WatchToEarnTaxonomyHelper newWatchToEarnTaxonomyHelper(
      TaxonomyUseCase taxonomyUseCase, WatchToEarnEOSConfig watchToEarnEOSConfig) {
    return new WatchToEarnTaxonomyHelper(taxonomyUseCase, watchToEarnEOSConfig);
  }
}
