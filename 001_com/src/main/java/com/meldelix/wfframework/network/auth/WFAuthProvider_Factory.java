package com.meldelix.wfframework.network.auth;

import com.meldelix.wfframework.network.WFServiceConverterFactory;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WFAuthProvider from the OkHttp client, game type, base URL and converter factory providers.
 */
public final class WFAuthProvider_Factory implements Factory<WFAuthProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null provider is stored and
   * fails later, at get().
   */
  public WFAuthProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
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
  public WFAuthProvider get() {
    // Nothing is cached here, so every call constructs a new WFAuthProvider from fresh provider
    // values.
    return new WFAuthProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  /**
   * This is the static entry point. It only wraps the constructor.
   */
  public static Factory<WFAuthProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFAuthProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
