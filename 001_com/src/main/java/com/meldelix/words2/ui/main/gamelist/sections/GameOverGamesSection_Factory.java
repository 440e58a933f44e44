/*
 * Dagger factory for GameOverGamesSection that holds one provider per constructor parameter, eight
 * in all, and passes their values in constructor order each time get() runs. The section it builds
 * registers itself as interactor on the header presenter. Each get() call therefore wires the
 * fetched header to the new section.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2ReactUXEOSConfig;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.GameOverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameOverGamesSection_Factory implements Factory<GameOverGamesSection> {
  /**
   * Field order mirrors the section constructor: cache, header presenter, adapter, presenter
   * factory, config, lapsed-user manager, user center, facebook manager.
   */
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<GameOverHeaderPresenter> gameOverHeaderPresenterProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  private final Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public GameOverGamesSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> gameOverHeaderPresenterProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    // Each assert runs only when assertions are enabled; with them off, a null provider is stored
    // and the failure moves to get() as a NullPointerException.
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gameOverHeaderPresenterProvider != null;
    this.gameOverHeaderPresenterProvider = gameOverHeaderPresenterProvider;
    assert recyclerViewAdapterProvider != null;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
    assert reactUXEOSConfigProvider != null;
    this.reactUXEOSConfigProvider = reactUXEOSConfigProvider;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  /**
   * Returns a new section on each call; whether sections share the adapter, cache or header
   * depends on what those providers return.
   */
  @Override
  public final GameOverGamesSection get() {
    return new GameOverGamesSection(
        gameListCacheProvider.get(),
        gameOverHeaderPresenterProvider.get(),
        recyclerViewAdapterProvider.get(),
        gamePresenterFactoryProvider.get(),
        reactUXEOSConfigProvider.get(),
        lapsedUserManagerProvider.get(),
        userCenterProvider.get(),
        facebookManagerProvider.get());
  }

  /**
   * Static entry point that forwards all eight providers to the constructor unchanged and in the
   * same order.
   */
  public static Factory<GameOverGamesSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<GameOverHeaderPresenter> gameOverHeaderPresenterProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider,
      Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new GameOverGamesSection_Factory(
        gameListCacheProvider,
        gameOverHeaderPresenterProvider,
        recyclerViewAdapterProvider,
        gamePresenterFactoryProvider,
        reactUXEOSConfigProvider,
        lapsedUserManagerProvider,
        userCenterProvider,
        facebookManagerProvider);
  }
}
