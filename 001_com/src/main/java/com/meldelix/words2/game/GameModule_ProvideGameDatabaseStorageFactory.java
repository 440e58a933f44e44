/*
 * Makes GameModule.provideGameDatabaseStorage available as an injectable factory. Each get() asks
 * the local-storage provider for its current instance and returns that instance's game store.
 * create builds the factory, and the static proxy calls the same provider method directly, without
 * the null check.
 */
package com.meldelix.words2.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameModule_ProvideGameDatabaseStorageFactory implements Factory<GameDatabaseStorage> {
  private final GameModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public GameModule_ProvideGameDatabaseStorageFactory(
      GameModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public GameDatabaseStorage get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the local
    // storage hands back a null game store.
    return Preconditions.checkNotNull(
        GameModule.provideGameDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameDatabaseStorage> create(
      GameModule module, Provider<ILocalStorage> localStorageProvider) {
    return new GameModule_ProvideGameDatabaseStorageFactory(module, localStorageProvider);
  }

  /** Proxies {@link GameModule#provideGameDatabaseStorage(ILocalStorage)}. */
  public static GameDatabaseStorage proxyProvideGameDatabaseStorage(
      GameModule instance, ILocalStorage localStorage) {
    return GameModule.provideGameDatabaseStorage(localStorage);
  }
}
