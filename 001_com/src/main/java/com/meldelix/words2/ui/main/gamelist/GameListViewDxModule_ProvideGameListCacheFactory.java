/*
 * Supplies the abstract GameListCache binding by fetching a W2GameListCache from its provider and
 * passing it through the module on each get. A null result is turned into a NullPointerException.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.gameslist.GameListCache;
import com.meldelix.words2.gameslist.W2GameListCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListViewDxModule_ProvideGameListCacheFactory implements Factory<GameListCache> {
  private final GameListViewDxModule module;
  private final Provider<W2GameListCache> cacheProvider;

  public GameListViewDxModule_ProvideGameListCacheFactory(
      GameListViewDxModule module, Provider<W2GameListCache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public GameListCache get() {
    GameListCache provided;
    // Whether repeated gets share one cache depends on how the W2GameListCache provider is scoped,
    // since this class stores nothing.
    provided = module.provideGameListCache(cacheProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GameListCache> create(
      GameListViewDxModule module, Provider<W2GameListCache> cacheProvider) {
    return new GameListViewDxModule_ProvideGameListCacheFactory(module, cacheProvider);
  }
}
