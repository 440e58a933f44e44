/*
 * Dagger factory producing WFUserProvider instances. It holds a members injector and four argument
 * providers. get pulls a value from each provider, passes them to the constructor, then injects
 * the new object's members. create is a static route to the same constructor.
 */
package com.meldelix.wfframework.network.user;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for {@link WFUserProvider} instances.
 */
public final class WFUserProvider_Factory implements Factory<WFUserProvider> {

  private final MembersInjector<WFUserProvider> membersInjector;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFUserProvider_Factory(
      MembersInjector<WFUserProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // The asserts are active only when Java assertions are enabled; otherwise a null provider is
    // stored and fails with NullPointerException in get.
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
  public WFUserProvider get() {
    // Every get call yields a new object; this factory keeps no instance between calls.
    WFUserProvider instance = new WFUserProvider(
            clientProvider.get(),
            gameTypeProvider.get(),
            baseUrlProvider.get(),
            converterFactoryProvider.get());
    // Member injection follows construction because it works on an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WFUserProvider> create(
      MembersInjector<WFUserProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFUserProvider_Factory(
        membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
