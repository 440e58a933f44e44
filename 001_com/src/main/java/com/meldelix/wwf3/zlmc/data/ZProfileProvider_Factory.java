/*
 * A Dagger factory that builds ZProfileProvider from a base URL, a network-account route and a
 * converter factory. Each get() resolves all three providers and constructs a new instance. The
 * static methods offer the same construction from providers or from ready values.
 */
package com.meldelix.wwf3.zlmc.data;

import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZProfileProvider_Factory implements Factory<ZProfileProvider> {
  /**
   * The base URL and the route are both Provider<String>, so the compiler cannot catch them being
   * swapped; the base URL must come first.
   */
  public final Provider<String> baseUrlProvider;

  public final Provider<String> networkAccountRouteProvider;

  public final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public ZProfileProvider_Factory(
      Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.networkAccountRouteProvider = networkAccountRouteProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  /**
   * Passes the base URL, then the route, then the converter factory, matching the constructor's
   * parameter order.
   */
  @Override
  public ZProfileProvider get() {
    return new ZProfileProvider(
        baseUrlProvider.get(), networkAccountRouteProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Only keeps the providers; nothing is resolved until get() runs.
   */
  public static ZProfileProvider_Factory create(
      Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new ZProfileProvider_Factory(
        baseUrlProvider, networkAccountRouteProvider, converterFactoryProvider);
  }
  
  /**
   * Static form of get(), resolving each provider once for the single instance it returns.
   */
  public static ZProfileProvider provideInstance(Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
 return new ZProfileProvider(
  baseUrlProvider.get(), networkAccountRouteProvider.get(), converterFactoryProvider.get());
  }
  
  /**
   * Builds from ready values; the argument order is the same as the constructor's.
   */
  public static ZProfileProvider newZProfileProvider(
      String dapiBaseUrl, String networkAccountRoute, MeldelixApiConverterFactory factory) {
    return new ZProfileProvider(dapiBaseUrl, networkAccountRoute, factory);
  }
}
