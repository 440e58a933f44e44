package com.meldelix.wwf3.gdpr.data;

import com.chartboost.heliumsdk.impl.zu1;
import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds zu1 from a base URL and a converter factory each time get is called; it caches nothing.
 */
public final class GdprProvider_Factory implements Factory<zu1> {
  public final Provider<String> baseUrlProvider;

  public final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public GdprProvider_Factory(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public zu1 get() {
    return provideInstance(baseUrlProvider, converterFactoryProvider);
  }

  public static GdprProvider_Factory create(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new GdprProvider_Factory(baseUrlProvider, converterFactoryProvider);
  }

  public static zu1 provideInstance(Provider<String> baseUrlProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    // Both providers are resolved on every call, so each result gets the values current at that
    // moment.
    return new zu1(baseUrlProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Builds a zu1 directly from values without using providers.
   */
  public static zu1 newGdprProvider(String baseUrl,
      MeldelixApiConverterFactory converterFactory) {
    return new zu1(baseUrl, converterFactory);
  }
}
