/*
 * Builds WFChallengeProvider instances for the injection framework from five providers: four
 * supply the constructor arguments, and a members injector finishes the object afterwards. The
 * static create method and the constructor take the same arguments. Construction only stores them,
 * and every lookup happens in get.
 */
package com.meldelix.wfframework.challenge.network;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFChallengeProvider_Factory implements Factory<WFChallengeProvider> {
  private final MembersInjector<WFChallengeProvider> membersInjector;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFChallengeProvider_Factory(
      MembersInjector<WFChallengeProvider> membersInjector,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null providers are not
    // rejected here.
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
  public WFChallengeProvider get() {
    // Each call asks every provider for a value and constructs a new instance. Members are
    // injected only after the constructor has run, so the constructor cannot rely on injected
    // fields.
    WFChallengeProvider instance = new WFChallengeProvider(
            okHttpClientProvider.get(),
            gameTypeProvider.get(),
            baseUrlProvider.get(),
            serviceConverterFactoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WFChallengeProvider> create(
      MembersInjector<WFChallengeProvider> membersInjector,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFChallengeProvider_Factory(
        membersInjector,
        okHttpClientProvider,
        gameTypeProvider,
        baseUrlProvider,
        serviceConverterFactoryProvider);
  }
}
