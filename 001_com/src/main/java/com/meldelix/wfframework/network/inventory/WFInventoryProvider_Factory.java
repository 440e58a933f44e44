/*
 * A Dagger factory for WFInventoryProvider. Each get() pulls the HTTP client, game type, base URL
 * and converter factory from their providers, calls the injected constructor, then runs the
 * members injector on the new instance before returning it. The providers are stored once at
 * construction and queried again on every get(), so whether these values are shared depends on how
 * those providers behave.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFInventoryProvider_Factory implements Factory<WFInventoryProvider> {
  private final MembersInjector<WFInventoryProvider> membersInjector;
  
  private final Provider<OkHttpClient> clientProvider;
  
  private final Provider<String> gameTypeProvider;
  
  private final Provider<String> baseUrlProvider;
  
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;
  
  public WFInventoryProvider_Factory(MembersInjector<WFInventoryProvider> membersInjector,
      Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider goes unnoticed
    // until the first get().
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
  public final WFInventoryProvider get() {
    // This method caches nothing: each call constructs a fresh WFInventoryProvider.
    WFInventoryProvider instance = new WFInventoryProvider(
        clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), 
        converterFactoryProvider.get());
    // Member injection runs after construction, so any injected fields are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
  
  /**
   * A static entry point that does the same as calling the constructor with these arguments.
   */
  public static Factory<WFInventoryProvider> create(
      MembersInjector<WFInventoryProvider> membersInjector,
      Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFInventoryProvider_Factory(
        membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
