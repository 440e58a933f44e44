/*
 * Dagger factory supplying MoveDatabaseStorage. get fetches ILocalStorage from its provider and
 * hands back that object's move storage, refusing to return null.
 */
package com.meldelix.wwf3.game;

import com.meldelix.wwf3.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class GameModule_ProvideMoveDatabaseStorageFactory implements Factory<MoveDatabaseStorage> {
  public final GameModule module;

  public final Provider<ILocalStorage> storageProvider;

  public GameModule_ProvideMoveDatabaseStorageFactory(GameModule module,
      Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public MoveDatabaseStorage get() {
    return provideInstance(module, storageProvider);
  }

  public static MoveDatabaseStorage provideInstance(GameModule module,
      Provider<ILocalStorage> storageProvider) {
    // The storage provider is resolved anew on every get, so each result reflects the local
    // storage the provider returns at that moment.
    return proxyProvideMoveDatabaseStorage(module, storageProvider.get());
  }

  public static GameModule_ProvideMoveDatabaseStorageFactory create(GameModule module,
      Provider<ILocalStorage> storageProvider) {
    return new GameModule_ProvideMoveDatabaseStorageFactory(module, storageProvider);
  }

  public static MoveDatabaseStorage proxyProvideMoveDatabaseStorage(GameModule instance,
      ILocalStorage storage) {
    // The module instance is only checked for null and is otherwise unused. If getMoveStorage
    // returns null, checkNotNull throws a NullPointerException with the message below.
    Objects.requireNonNull(instance);
    return Preconditions.checkNotNull(
        storage.getMoveStorage(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
