/*
 * Dagger factory that builds ZOptimizationProvider from a base URL provider and a converter
 * factory provider. get() delegates to provideInstance, which resolves both providers on every
 * call and so returns a new instance each time. create wraps providers in a new factory, and
 * newZOptimizationProvider builds from values that are already resolved.
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZOptimizationProvider_Factory implements Factory<ZOptimizationProvider> {
  public final Provider<String> urlProvider;

  public final Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider;

  public ZOptimizationProvider_Factory(
      Provider<String> urlProvider,
      Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider) {
    this.urlProvider = urlProvider;
    this.apiConverterFactoryProvider = apiConverterFactoryProvider;
  }

  @Override
  public ZOptimizationProvider get() {
    return provideInstance(urlProvider, apiConverterFactoryProvider);
  }

  public static ZOptimizationProvider provideInstance(
      Provider<String> urlProvider,
      Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider) {
    // The URL provider is resolved before the converter factory provider, matching the
    // constructor's parameter order.
    return new ZOptimizationProvider(urlProvider.get(), apiConverterFactoryProvider.get());
  }

  public static ZOptimizationProvider_Factory create(
      Provider<String> urlProvider,
      Provider<MeldelixApiConverterFactory> apiConverterFactoryProvider) {
    return new ZOptimizationProvider_Factory(urlProvider, apiConverterFactoryProvider);
  }

  public static ZOptimizationProvider newZOptimizationProvider(String baseUrl,
      MeldelixApiConverterFactory converterFactory) {
    return new ZOptimizationProvider(baseUrl, converterFactory);
  }
}
