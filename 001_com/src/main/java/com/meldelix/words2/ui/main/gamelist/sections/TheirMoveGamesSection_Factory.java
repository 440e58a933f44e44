/*
 * Creates TheirMoveGamesSection objects for dagger. The two stored providers are each queried once
 * per get() to build a new section.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of the dagger2 recommended method
 * for constructor injection.
 *
 * This method of injecting heavily reduces the amount of boilerplate needed.
 */
public final class TheirMoveGamesSection_Factory implements Factory<TheirMoveGamesSection> {
  private final Provider<W2GameListCache>
      gameListCacheProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  public TheirMoveGamesSection_Factory(Provider<W2GameListCache> gameListCacheProvider,
                                       Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // The asserts reject null only when assertions are enabled. With them off, a null provider
    // survives until get() calls it.
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public final TheirMoveGamesSection get() {
    return new TheirMoveGamesSection(gameListCacheProvider.get(), gamePresenterFactoryProvider.get());
  }

  public static Factory<TheirMoveGamesSection> create(Provider<W2GameListCache> gameListCacheProvider,
                                                      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // Equivalent to the constructor, but typed as Factory for callers.
    return new TheirMoveGamesSection_Factory(gameListCacheProvider, gamePresenterFactoryProvider);
  }
}
