/*
 * Builds a new YourMoveGamesSection on every get call from seven stored providers, passing their
 * values in the order of the constructor's parameters. The static create method wraps the
 * constructor and returns the result as a Factory.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.managers.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.xpromo.ui.XPromoWidgetCarouselPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.XPromoWidgetPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourMoveGamesSection_Factory implements Factory<YourMoveGamesSection> {
  /**
   * Supplies the constructor's first parameter, the game list cache whose your-turn games the
   * section lists.
   */
  private final Provider<W2GameListCache> gameListCacheProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies the manager that the section queries for milestones and for the carousel switch.
   */
  private final Provider<XPromoManager> xPromoManagerProvider;

  /**
   * Supplies the solo-play presenter, which the section inserts when the player is offline.
   */
  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  /**
   * Supplies the carousel presenter itself, which the section refills with widget cells on each
   * build.
   */
  private final Provider<XPromoWidgetCarouselPresenter> carouselPresenterProvider;

  /**
   * Supplies the factory that turns each milestone into a widget cell for that carousel, separate
   * from the carousel provider above.
   */
  private final Provider<XPromoWidgetPresenterFactory> carouselPresenterFactoryProvider;

  /**
   * Supplies the constructor's last parameter, so it is read last in get.
   */
  private final Provider<GamePresenterFactory> gamePresenterFactoryProvider;

  public YourMoveGamesSection_Factory(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<XPromoWidgetCarouselPresenter> carouselPresenterProvider,
      Provider<XPromoWidgetPresenterFactory> carouselPresenterFactoryProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    // These checks are active only when JVM assertions are on. Otherwise a null provider is stored
    // and fails on its first use in get.
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert xPromoManagerProvider != null;
    this.xPromoManagerProvider = xPromoManagerProvider;
    assert soloPlayPresenterProvider != null;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    assert carouselPresenterProvider != null;
    this.carouselPresenterProvider = carouselPresenterProvider;
    assert carouselPresenterFactoryProvider != null;
    this.carouselPresenterFactoryProvider = carouselPresenterFactoryProvider;
    assert gamePresenterFactoryProvider != null;
    this.gamePresenterFactoryProvider = gamePresenterFactoryProvider;
  }

  @Override
  public YourMoveGamesSection get() {
    // The arguments follow the constructor's order: cache, connectivity, promo manager, solo play,
    // carousel, carousel factory, game factory. Every call asks each provider again, so any
    // sharing between sections depends on provider scope.
    return new YourMoveGamesSection(
        gameListCacheProvider.get(),
        connectivityManagerProvider.get(),
        xPromoManagerProvider.get(),
        soloPlayPresenterProvider.get(),
        carouselPresenterProvider.get(),
        carouselPresenterFactoryProvider.get(),
        gamePresenterFactoryProvider.get());
  }

  /**
   * Each call creates a separate factory instance holding the same seven providers.
   */
  public static Factory<YourMoveGamesSection> create(
      Provider<W2GameListCache> gameListCacheProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<XPromoManager> xPromoManagerProvider,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<XPromoWidgetCarouselPresenter> carouselPresenterProvider,
      Provider<XPromoWidgetPresenterFactory> carouselPresenterFactoryProvider,
      Provider<GamePresenterFactory> gamePresenterFactoryProvider) {
    return new YourMoveGamesSection_Factory(
        gameListCacheProvider,
        connectivityManagerProvider,
        xPromoManagerProvider,
        soloPlayPresenterProvider,
        carouselPresenterProvider,
        carouselPresenterFactoryProvider,
        gamePresenterFactoryProvider);
  }
}
