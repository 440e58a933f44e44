/*
 * Dagger factory that creates a W2BuzzStatsProvider from a base URL string and a converter
 * factory. The string provider is meant to supply the value bound under the base URL name that the
 * constructor requires. Each get() resolves both dependencies and builds a new instance.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BuzzStatsProvider_Factory implements Factory<W2BuzzStatsProvider> {
  private final Provider<String> baseUrlProvider;

  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public W2BuzzStatsProvider_Factory(
      Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public W2BuzzStatsProvider get() {
    // This works because the constructor is package-private and this factory is in the same
    // package.
    return new W2BuzzStatsProvider(baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<W2BuzzStatsProvider> create(
      Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    // Each call returns a new factory holding the two given providers.
    return new W2BuzzStatsProvider_Factory(baseUrlProvider, converterFactoryProvider);
  }

  /** Proxies {@link W2BuzzStatsProvider#W2BuzzStatsProvider(String, MeldelixApiConverterFactory)}. */
  public static W2BuzzStatsProvider newW2BuzzStatsProvider(
      String baseUrl, MeldelixApiConverterFactory converterFactory) {
    // Builds a provider directly from values the caller supplies, bypassing the Provider lookups.
    return new W2BuzzStatsProvider(baseUrl, converterFactory);
  }
}
