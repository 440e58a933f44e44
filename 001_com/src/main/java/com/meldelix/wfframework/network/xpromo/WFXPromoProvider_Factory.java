/*
 * Dagger factory for WFXPromoProvider. Each get call reads every constructor argument from its
 * provider at that moment, constructs a new instance and runs member injection on it before
 * returning it. The factory itself keeps no instance between calls, and create is a static
 * shortcut for the constructor.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFXPromoProvider_Factory implements Factory<WFXPromoProvider> {
  private final MembersInjector<WFXPromoProvider> membersInjector;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFXPromoProvider_Factory(
      MembersInjector<WFXPromoProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first get.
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
  public WFXPromoProvider get() {
    WFXPromoProvider instance = new WFXPromoProvider(
            clientProvider.get(),
            gameTypeProvider.get(),
            baseUrlProvider.get(),
            converterFactoryProvider.get());
    // Member injection runs after the constructor returns, so injected fields are still unset
    // while the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WFXPromoProvider> create(
      MembersInjector<WFXPromoProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFXPromoProvider_Factory(
        membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
