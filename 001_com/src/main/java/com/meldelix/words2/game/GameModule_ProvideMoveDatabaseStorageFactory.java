/*
 * Makes GameModule.provideMoveDatabaseStorage available as an injectable factory. Each get()
 * fetches the current local storage from its provider and returns its move store. create builds
 * the factory, and the static proxy calls the same provider method directly, without the null
 * check.
 */
package com.meldelix.words2.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvideMoveDatabaseStorageFactory
    implements Factory<MoveDatabaseStorage> {
  private final GameModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public GameModule_ProvideMoveDatabaseStorageFactory(
      GameModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public MoveDatabaseStorage get() {
    // A null move store from the local storage fails here with a NullPointerException carrying
    // this message, instead of being injected.
    return Preconditions.checkNotNull(
        GameModule.provideMoveDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoveDatabaseStorage> create(
      GameModule module, Provider<ILocalStorage> localStorageProvider) {
    return new GameModule_ProvideMoveDatabaseStorageFactory(module, localStorageProvider);
  }

  /** Proxies {@link GameModule#provideMoveDatabaseStorage(ILocalStorage)}. */
  public static MoveDatabaseStorage proxyProvideMoveDatabaseStorage(
      GameModule instance, ILocalStorage localStorage) {
    return GameModule.provideMoveDatabaseStorage(localStorage);
  }
}
