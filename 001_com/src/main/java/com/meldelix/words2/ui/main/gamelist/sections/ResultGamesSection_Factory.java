/*
 * Creates ResultGamesSection objects for dagger. The two providers are stored once, and each get()
 * pulls a cache and a presenter factory from them to build a new section.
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
public final class ResultGamesSection_Factory implements Factory<ResultGamesSection> {
  private final Provider<W2GameListCache>
      gameListCacheProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  public ResultGamesSection_Factory(Provider<W2GameListCache> gameListCacheProvider,
                                    Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // The asserts run only with assertions enabled. Without them, a null provider is stored and
    // fails at get().
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public final ResultGamesSection get() {
    // Both providers are queried on every call, so no section instance is shared between calls.
    return new ResultGamesSection(gameListCacheProvider.get(), gamePresenterFactoryProvider.get());
  }

  public static Factory<ResultGamesSection> create(Provider<W2GameListCache> gameListCacheProvider,
                                                   Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // Same as the constructor, but returned as the Factory interface.
    return new ResultGamesSection_Factory(gameListCacheProvider, gamePresenterFactoryProvider);
  }
}
