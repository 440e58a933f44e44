/*
 * Dagger factory that builds WFSuggestedWordsProvider instances. The constructor stores one
 * provider per constructor argument plus a members injector. get reads each provider, calls the
 * constructor, then runs member injection on the new object. create is a static shortcut with the
 * same parameters as the constructor.
 */
package com.meldelix.wfframework.network.suggestedwords;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link Factory} for {@link WFSuggestedWordsProvider} instances.
 */
public final class WFSuggestedWordsProvider_Factory implements Factory<WFSuggestedWordsProvider> {

  private final MembersInjector<WFSuggestedWordsProvider> membersInjector;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFSuggestedWordsProvider_Factory(
      MembersInjector<WFSuggestedWordsProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // is stored, and get throws NullPointerException when it reads it.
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
  public WFSuggestedWordsProvider get() {
    // Every call reads the providers again and builds a fresh instance; nothing here caches the
    // result.
    WFSuggestedWordsProvider instance = new WFSuggestedWordsProvider(
            clientProvider.get(),
            gameTypeProvider.get(),
            baseUrlProvider.get(),
            converterFactoryProvider.get());
    // Member injection has to come after construction because it fills in an object that already
    // exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WFSuggestedWordsProvider> create(
      MembersInjector<WFSuggestedWordsProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFSuggestedWordsProvider_Factory(
        membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
