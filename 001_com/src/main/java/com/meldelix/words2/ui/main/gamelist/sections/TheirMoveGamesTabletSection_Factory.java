/*
 * Creates TheirMoveGamesTabletSection objects for dagger. It stores a cache provider and a
 * presenter factory provider, and each get() builds a new tablet section from the values they
 * return at that time.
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
public final class TheirMoveGamesTabletSection_Factory implements Factory<TheirMoveGamesTabletSection> {
  private final Provider<W2GameListCache>
      gameListCacheProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  public TheirMoveGamesTabletSection_Factory(Provider<W2GameListCache> gameListCacheProvider,
                                             Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // Null checks here work only when assertions are enabled. Otherwise a null provider is stored
    // and fails at the first get().
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public final TheirMoveGamesTabletSection get() {
    return new TheirMoveGamesTabletSection(gameListCacheProvider.get(), gamePresenterFactoryProvider.get());
  }

  public static Factory<TheirMoveGamesTabletSection> create(Provider<W2GameListCache> gameListCacheProvider,
                                                            Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // Static shortcut equal to the constructor, returned as the Factory interface.
    return new TheirMoveGamesTabletSection_Factory(gameListCacheProvider, gamePresenterFactoryProvider);
  }
}
