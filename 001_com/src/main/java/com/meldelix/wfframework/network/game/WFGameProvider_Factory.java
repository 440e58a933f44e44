/*
 * Builds WFGameProvider instances for dependency injection. The constructor stores one Provider
 * per constructor argument plus a MembersInjector. Each get() call pulls fresh values from those
 * providers, constructs a new WFGameProvider and then runs member injection on it. create is a
 * static shortcut to the constructor.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFGameProvider_Factory implements Factory<WFGameProvider> {
  private final MembersInjector<WFGameProvider> membersInjector;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFGameProvider_Factory(
      MembersInjector<WFGameProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get().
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
  public final WFGameProvider get() {
    // A new instance is built on every call, so any reuse must come from scoping applied outside
    // this class.
    WFGameProvider instance = new WFGameProvider(
            clientProvider.get(),
            gameTypeProvider.get(),
            baseUrlProvider.get(),
            converterFactoryProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WFGameProvider> create(
      MembersInjector<WFGameProvider> membersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFGameProvider_Factory(
        membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
