/*
 * Creates ResultGamesTabletSection objects for dagger. It keeps a cache provider and a presenter
 * factory provider, and each get() builds a new tablet section from their current values.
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
public final class ResultGamesTabletSection_Factory implements Factory<ResultGamesTabletSection> {
  private final Provider<W2GameListCache>
      gameListCacheProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  public ResultGamesTabletSection_Factory(Provider<W2GameListCache> gameListCacheProvider,
                                          Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // These null checks take effect only when assertions are enabled. Otherwise a null provider is
    // kept and fails when get() calls it.
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public final ResultGamesTabletSection get() {
    // A new section per call means its header presenter is also new, since the section constructor
    // creates one.
    return new ResultGamesTabletSection(gameListCacheProvider.get(), gamePresenterFactoryProvider.get());
  }

  public static Factory<ResultGamesTabletSection> create(Provider<W2GameListCache> gameListCacheProvider,
                                                         Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // Static shortcut for the constructor, returned as the Factory interface.
    return new ResultGamesTabletSection_Factory(gameListCacheProvider, gamePresenterFactoryProvider);
  }
}
