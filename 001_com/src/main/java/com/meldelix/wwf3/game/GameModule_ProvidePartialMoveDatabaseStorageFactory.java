/*
 * Dagger factory supplying PartialMoveDatabaseStorage. get obtains ILocalStorage from its provider
 * and returns its partial-move storage, so every partial-move store comes from the same local
 * storage abstraction as the game and move stores.
 */
package com.meldelix.wwf3.game;

import com.meldelix.wwf3.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class GameModule_ProvidePartialMoveDatabaseStorageFactory implements Factory<PartialMoveDatabaseStorage> {
  public final GameModule module;

  public final Provider<ILocalStorage> storageProvider;

  public GameModule_ProvidePartialMoveDatabaseStorageFactory(GameModule module,
      Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public PartialMoveDatabaseStorage get() {
    return provideInstance(module, storageProvider);
  }

  public static PartialMoveDatabaseStorage provideInstance(GameModule module,
      Provider<ILocalStorage> storageProvider) {
    // Resolving the provider here, rather than once in the constructor, means each get sees the
    // provider's current storage.
    return proxyProvidePartialMoveDatabaseStorage(module, storageProvider.get());
  }

  public static GameModule_ProvidePartialMoveDatabaseStorageFactory create(GameModule module,
      Provider<ILocalStorage> storageProvider) {
    return new GameModule_ProvidePartialMoveDatabaseStorageFactory(module, storageProvider);
  }

  public static PartialMoveDatabaseStorage proxyProvidePartialMoveDatabaseStorage(GameModule instance,
      ILocalStorage storage) {
    Objects.requireNonNull(instance);
    // The module passes only a null check and contributes nothing else. A null partial-move
    // storage makes checkNotNull throw a NullPointerException with the message below instead of
    // returning null.
    return Preconditions.checkNotNull(
        storage.getPartialMoveStorage(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
