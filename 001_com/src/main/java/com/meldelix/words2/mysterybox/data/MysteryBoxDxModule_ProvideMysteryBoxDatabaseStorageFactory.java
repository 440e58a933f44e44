/*
 * Dagger factory for the MysteryBoxDxModule storage binding. Each get call resolves ILocalStorage
 * from its provider at that moment and passes it to the static provider method. A null result is
 * rejected by Preconditions.checkNotNull, which throws with the message shown. create wraps the
 * module and provider, and the proxy method calls the provider method directly with a ready
 * ILocalStorage.
 */
package com.meldelix.words2.mysterybox.data;

import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory implements Factory<MysteryBoxDatabaseStorage> {
  private final MysteryBoxDxModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory(MysteryBoxDxModule module,
      Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final MysteryBoxDatabaseStorage get() {
    // A null storage from ILocalStorage becomes an exception here instead of being injected.
    return Preconditions.checkNotNull(
        MysteryBoxDxModule.provideMysteryBoxDatabaseStorage(localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxDatabaseStorage> create(MysteryBoxDxModule module,
      Provider<ILocalStorage> localStorageProvider) {
    return new MysteryBoxDxModule_ProvideMysteryBoxDatabaseStorageFactory(module, localStorageProvider);
  }

  /** Proxies {@link MysteryBoxDxModule#provideMysteryBoxDatabaseStorage(ILocalStorage)}. */
  public static MysteryBoxDatabaseStorage proxyProvideMysteryBoxDatabaseStorage(
      MysteryBoxDxModule instance, ILocalStorage localStorage) {
    return MysteryBoxDxModule.provideMysteryBoxDatabaseStorage(localStorage);
  }
}
