/*
 * Dagger Factory that makes a new GameOverGamesTabletSection on each get() call. It takes each of
 * the four constructor arguments from its own javax.inject Provider at the moment of the call.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameOverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, never a built section, so it does no caching of its own.
 */
public final class GameOverGamesTabletSection_Factory implements Factory<GameOverGamesTabletSection> {
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<GameOverHeaderPresenter> gameOverHeaderPresenterProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  /**
   * Each provider is checked with assert, which runs only when the JVM has assertions enabled;
   * otherwise a null provider is stored and fails later in get().
   */
  public GameOverGamesTabletSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> gameOverHeaderPresenterProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gameOverHeaderPresenterProvider != null;
    this.gameOverHeaderPresenterProvider = gameOverHeaderPresenterProvider;
    assert recyclerViewAdapterProvider != null;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public GameOverGamesTabletSection get() {
    // The providers are asked again on every call. Whether two sections share a header presenter,
    // adapter, cache or presenter factory therefore depends on the scopes behind those providers.
    return new GameOverGamesTabletSection(
        gameListCacheProvider.get(),
        gameOverHeaderPresenterProvider.get(),
        recyclerViewAdapterProvider.get(),
        gamePresenterFactoryProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It returns the instance typed as
   * the Factory interface.
   */
  public static Factory<GameOverGamesTabletSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> gameOverHeaderPresenterProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
        return new GameOverGamesTabletSection_Factory(
            gameListCacheProvider,
            gameOverHeaderPresenterProvider,
            recyclerViewAdapterProvider,
            gamePresenterFactoryProvider);
  }
}
