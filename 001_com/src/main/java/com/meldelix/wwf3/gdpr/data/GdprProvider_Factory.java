/*
 * Dagger factory for GdprServiceProvider: get routes through provideInstance, which pulls the base
 * URL and converter factory from their providers and passes them to the GdprServiceProvider
 * constructor.
 */
package com.meldelix.wwf3.gdpr.data;

import com.chartboost.heliumsdk.impl.GdprServiceProvider;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GdprServiceProvider from a base URL and a converter factory each time get is called; it caches nothing.
 */
public final class GdprProvider_Factory implements Factory<GdprServiceProvider> {
  /**
   * Read on every get, so a changed base URL reaches only providers built afterwards.
   */
  public final Provider<String> baseUrlProvider;

  public final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public GdprProvider_Factory(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public GdprServiceProvider get() {
    return provideInstance(baseUrlProvider, converterFactoryProvider);
  }

  /**
   * Wraps the two providers without querying them; nothing is built until get.
   */
  public static GdprProvider_Factory create(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new GdprProvider_Factory(baseUrlProvider, converterFactoryProvider);
  }

  public static GdprServiceProvider provideInstance(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    // The base URL provider is queried before the converter factory, since Java evaluates
    // arguments left to right.
    return new GdprServiceProvider(baseUrlProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Builds a GdprServiceProvider directly from values without using providers.
   */
  public static GdprServiceProvider newGdprProvider(String baseUrl,
      MeldelixApiConverterFactory converterFactory) {
    return new GdprServiceProvider(baseUrl, converterFactory);
  }
}
