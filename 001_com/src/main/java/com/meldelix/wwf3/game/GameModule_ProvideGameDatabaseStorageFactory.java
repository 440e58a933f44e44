/*
 * Dagger factory supplying GameDatabaseStorage. get takes the current ILocalStorage from its
 * provider and returns that storage's game storage, rejecting a null result instead of passing it
 * on.
 */
package com.meldelix.wwf3.game;

import com.meldelix.wwf3.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.game.data.GameDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class GameModule_ProvideGameDatabaseStorageFactory implements Factory<GameDatabaseStorage> {
  public final GameModule module;

  public final Provider<ILocalStorage> storageProvider;

  public GameModule_ProvideGameDatabaseStorageFactory(GameModule module,
      Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public GameDatabaseStorage get() {
    return provideInstance(module, storageProvider);
  }

  public static GameDatabaseStorage provideInstance(GameModule module,
      Provider<ILocalStorage> storageProvider) {
    // The provider is queried on each get, so the result follows whichever local storage it
    // currently yields.
    return proxyProvideGameDatabaseStorage(module, storageProvider.get());
  }

  public static GameModule_ProvideGameDatabaseStorageFactory create(GameModule module,
      Provider<ILocalStorage> storageProvider) {
    return new GameModule_ProvideGameDatabaseStorageFactory(module, storageProvider);
  }

  public static GameDatabaseStorage proxyProvideGameDatabaseStorage(GameModule instance,
      ILocalStorage storage) {
    // The module is only null-checked; the storage comes entirely from ILocalStorage. A null game
    // storage makes checkNotNull throw a NullPointerException carrying the message below.
    Objects.requireNonNull(instance);
    return Preconditions.checkNotNull(
        storage.getGameStorage(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
