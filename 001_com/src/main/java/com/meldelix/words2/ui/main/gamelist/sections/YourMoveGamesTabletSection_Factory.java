/*
 * Builds a new YourMoveGamesTabletSection on every get call from five stored providers, passed in
 * the order of the constructor's parameters. The static create method is a shorthand that returns
 * the result as a Factory.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchYourMoveTabletPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayTabletPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourMoveGamesTabletSection_Factory
    implements Factory<YourMoveGamesTabletSection> {
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies the tablet solo-play presenter. The section sets its margins in its constructor, so
   * each instance obtained here is changed by the section that receives it.
   */
  private final Provider<SoloPlayTabletPresenter> soloPlayPresenterProvider;

  /**
   * Supplies the smart match presenter, whose margins the section rewrites on every build.
   */
  private final Provider<SmartMatchYourMoveTabletPresenter> smartMatchPresenterProvider;

  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  public YourMoveGamesTabletSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SoloPlayTabletPresenter> soloPlayPresenterProvider,
      Provider<SmartMatchYourMoveTabletPresenter> smartMatchPresenterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails when get first calls it.
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert soloPlayPresenterProvider != null;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    assert smartMatchPresenterProvider != null;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public YourMoveGamesTabletSection get() {
    // Every call asks each provider again. If a provider returns a shared presenter, the sections
    // built from it also share its margin changes.
    return new YourMoveGamesTabletSection(
        gameListCacheProvider.get(),
        connectivityManagerProvider.get(),
        soloPlayPresenterProvider.get(),
        smartMatchPresenterProvider.get(),
        gamePresenterFactoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same five providers.
   */
  public static Factory<YourMoveGamesTabletSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SoloPlayTabletPresenter> soloPlayPresenterProvider,
      Provider<SmartMatchYourMoveTabletPresenter> smartMatchPresenterProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    return new YourMoveGamesTabletSection_Factory(
        gameListCacheProvider,
        connectivityManagerProvider,
        soloPlayPresenterProvider,
        smartMatchPresenterProvider,
        gamePresenterFactoryProvider);
  }
}
