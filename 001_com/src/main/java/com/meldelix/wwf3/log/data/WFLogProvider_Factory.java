/*
 * Dependency-injection factory that builds WFLogProvider from four providers: the named app id,
 * social network id, base URL and converter factory. get and provideInstance pull a fresh value
 * from each provider on every call. They pass those values to the constructor in the order appId,
 * snid, baseUrl, converterFactory. newWFLogProvider does the same with plain values instead of
 * providers.
 */
package com.meldelix.wwf3.log.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFLogProvider_Factory implements Factory<WFLogProvider> {
  /**
   * Supplies a boxed Integer that is unboxed for the constructor's int parameter, so a null from
   * this provider would throw NullPointerException.
   */
  public final Provider<Integer> appIdProvider;

  public final Provider<SocialUtil.SNID> snidProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFLogProvider_Factory(
      Provider<Integer> appIdProvider,
      Provider<SocialUtil.SNID> snidProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.appIdProvider = appIdProvider;
    this.snidProvider = snidProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFLogProvider get() {
    return provideInstance(
        appIdProvider, snidProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFLogProvider_Factory create(
      Provider<Integer> appIdProvider,
      Provider<SocialUtil.SNID> snidProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFLogProvider_Factory(appIdProvider, snidProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFLogProvider newWFLogProvider(
      int appId,
      SocialUtil.SNID snid,
      String baseUrl,
      WFServiceConverterFactory converterFactory) {
    return new WFLogProvider(appId, snid, baseUrl, converterFactory);
  }

  public static WFLogProvider provideInstance(
      Provider<Integer> appIdProvider,
      Provider<SocialUtil.SNID> snidProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // Each provider's get() is called once here, in argument order, and a new WFLogProvider
    // results from every call.
    return new WFLogProvider(appIdProvider.get(), snidProvider.get(), baseUrlProvider.get(), converterFactoryProvider
        .get());
  }
}
