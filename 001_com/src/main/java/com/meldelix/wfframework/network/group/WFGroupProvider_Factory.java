package com.meldelix.wfframework.network.group;

import com.meldelix.wfframework.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WFGroupProvider from the OkHttp client, game type, base URL and converter factory providers.
 */
public final class WFGroupProvider_Factory implements Factory<WFGroupProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  /**
   * The asserts check nothing unless assertions are enabled. A null provider then surfaces only
   * when get() calls it.
   */
  public WFGroupProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gameTypeProvider != null;
    this.gameTypeProvider = gameTypeProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFGroupProvider get() {
    // Each call builds a separate WFGroupProvider. This factory keeps no instance between calls.
    return new WFGroupProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  /**
   * This only delegates to the constructor, with the same provider order as there.
   */
  public static Factory<WFGroupProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFGroupProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
