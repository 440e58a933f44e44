/*
 * Makes GameModule.providePartialMoveDatabaseStorage available as an injectable factory. Each
 * get() fetches the current local storage from its provider and returns its partial-move store.
 * create builds the factory, and the static proxy calls the same provider method directly,
 * bypassing the null check.
 */
package com.meldelix.words2.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvidePartialMoveDatabaseStorageFactory
    implements Factory<PartialMoveDatabaseStorage> {
  private final GameModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public GameModule_ProvidePartialMoveDatabaseStorageFactory(
      GameModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public PartialMoveDatabaseStorage get() {
    // A null partial-move store from the local storage fails here with a NullPointerException
    // carrying this message, so it is never handed to an injection site.
    return Preconditions.checkNotNull(
        GameModule.providePartialMoveDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartialMoveDatabaseStorage> create(
      GameModule module, Provider<ILocalStorage> localStorageProvider) {
    return new GameModule_ProvidePartialMoveDatabaseStorageFactory(module, localStorageProvider);
  }

  /** Proxies {@link GameModule#providePartialMoveDatabaseStorage(ILocalStorage)}. */
  public static PartialMoveDatabaseStorage proxyProvidePartialMoveDatabaseStorage(
      GameModule instance, ILocalStorage localStorage) {
    return GameModule.providePartialMoveDatabaseStorage(localStorage);
  }
}
