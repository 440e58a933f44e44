/*
 * Dagger factory for W2CustomTilesRepository: get() takes a CustomTileRepository from
 * repositoryProvider and returns it through the module's static provide method. The stored module
 * instance is not consulted, since that method is static.
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory implements Factory<W2CustomTilesRepository> {
  private final W3CustomTileDxModule module;
  private final Provider<CustomTileRepository> repositoryProvider;

  public W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory(W3CustomTileDxModule module, Provider<CustomTileRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public W2CustomTilesRepository get() {
    // A null result throws a NullPointerException with this message, so a non-null
    // W2CustomTilesRepository is the only value get() can return.
    return Preconditions.checkNotNull(
            W3CustomTileDxModule.provideW2CustomTileRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2CustomTilesRepository> create(W3CustomTileDxModule module, Provider<CustomTileRepository> repositoryProvider) {
    return new W3CustomTileDxModule_ProvideW2CustomTileRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Passes the given repository straight to the static provide method, without the null check done
   * in get().
   */
  public static W2CustomTilesRepository proxyProvideW2CustomTileRepository(W3CustomTileDxModule instance, CustomTileRepository customTileRepository) {
    return W3CustomTileDxModule.provideW2CustomTileRepository(customTileRepository);
  }
}
