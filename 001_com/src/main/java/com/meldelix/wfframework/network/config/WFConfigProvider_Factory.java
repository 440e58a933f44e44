/*
 * Dagger factory for WFConfigProvider that holds providers for its four constructor arguments plus
 * a member injector. get resolves each provider, constructs the config provider, then injects its
 * members. No instance is cached here, so each get builds a new object; create is the static way
 * to assemble the factory.
 */
package com.meldelix.wfframework.network.config;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFConfigProvider_Factory implements Factory<WFConfigProvider> {
  private final MembersInjector<WFConfigProvider> membersInjector;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFConfigProvider_Factory(
      MembersInjector<WFConfigProvider> membersInjector,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    // The asserts check for null providers only when assertions are enabled at run time, and
    // otherwise the values are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gameTypeProvider != null;
    this.gameTypeProvider = gameTypeProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert serviceConverterFactoryProvider != null;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFConfigProvider get() {
    // The providers are queried on every call, so the arguments are taken fresh each time an
    // instance is built.
    WFConfigProvider instance = new WFConfigProvider(
            okHttpClientProvider.get(),
            gameTypeProvider.get(),
            baseUrlProvider.get(),
            serviceConverterFactoryProvider.get());
    // Injection happens after the constructor returns, so injected members are set only once this
    // line has run and are not visible inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WFConfigProvider> create(
      MembersInjector<WFConfigProvider> membersInjector,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFConfigProvider_Factory(
        membersInjector,
        okHttpClientProvider,
        gameTypeProvider,
        baseUrlProvider,
        serviceConverterFactoryProvider);
  }
}
