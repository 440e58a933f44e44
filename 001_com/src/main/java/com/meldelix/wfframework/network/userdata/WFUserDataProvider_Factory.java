/*
 * Builds WFUserDataProvider objects for the dependency injection graph. It holds one provider per
 * constructor argument plus a members injector; each get call pulls a fresh value from every
 * argument provider, constructs the object, then lets the members injector fill any injected
 * fields or methods before returning it. get itself always constructs a new object, so sharing one
 * instance depends on how this factory is wrapped.
 */
package com.meldelix.wfframework.network.userdata;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFUserDataProvider_Factory implements Factory<WFUserDataProvider> {
  private final MembersInjector<WFUserDataProvider> membersInjector;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFUserDataProvider_Factory(
      MembersInjector<WFUserDataProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {  
    // The asserts reject null arguments only when Java assertions are enabled; otherwise a null is
    // stored and get throws a NullPointerException when it calls it.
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
  public WFUserDataProvider get() {
    WFUserDataProvider instance = new WFUserDataProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
    // Member injection works on the finished instance, so it must follow construction; skipping it
    // leaves any field-injected members unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WFUserDataProvider> create(
      MembersInjector<WFUserDataProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {  
    // Static entry point equivalent to the constructor, returning the factory under its Factory
    // interface.
    return new WFUserDataProvider_Factory(membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
