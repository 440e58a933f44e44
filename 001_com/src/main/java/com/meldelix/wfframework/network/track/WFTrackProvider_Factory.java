/*
 * Dagger factory for WFTrackProvider. It keeps a members injector and one provider for each
 * constructor argument. get reads those providers, constructs the object, then injects its
 * members. The static create method forwards to the constructor.
 */
package com.meldelix.wfframework.network.track;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for {@link WFTrackProvider} instances.
 */
public final class WFTrackProvider_Factory implements Factory<WFTrackProvider> {

  private final MembersInjector<WFTrackProvider> membersInjector;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFTrackProvider_Factory(
      MembersInjector<WFTrackProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // These assert checks run only with Java assertions enabled; without them, a null provider is
    // stored and only surfaces as a NullPointerException inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gameTypeProvider != null;
    this.gameTypeProvider = gameTypeProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFTrackProvider get() {
    // A new WFTrackProvider is built on every call, and the providers are queried each time.
    WFTrackProvider instance = new WFTrackProvider(
            clientProvider.get(),
            gameTypeProvider.get(),
            baseUrlProvider.get(),
            converterFactoryProvider.get());
    // Injection runs on the finished object, so it has to follow the constructor call.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WFTrackProvider> create(
      MembersInjector<WFTrackProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFTrackProvider_Factory(
        membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
