/*
 * Dagger Factory that produces AchievementHudPresenterFactory instances from fourteen Providers,
 * one per @Provided constructor parameter of AchievementHudPresenter. The static create method is
 * the entry point a Dagger component uses; it only wraps the providers in a new instance of this
 * class. get then builds a new AchievementHudPresenterFactory on each call, handing it the
 * Provider objects themselves rather than values taken from them. The per-presenter interactor and
 * header type are not held here, since they are supplied when a presenter is created.
 */
package com.meldelix.wwf3.hud;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.hud.domain.GetHudBadgeUseCase;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementHudPresenterFactory_Factory implements Factory<AchievementHudPresenterFactory> {
  /**
   * Each field keeps a Provider, not a resolved dependency, so nothing is instantiated until a
   * presenter is actually built.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<BundleManager> bundleManagerProvider;

  private final Provider<W3ProfileNavigator> profileNavigatorProvider;

  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EconomyEOSConfig> economyConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GetAchievementUserProgressUseCase> userProgressUseCaseProvider;

  private final Provider<GetHudBadgeUseCase> hudBadgeUseCaseProvider;

  private final Provider<CustomTileRepository> customTileRepositoryProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public AchievementHudPresenterFactory_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<W3ProfileNavigator> profileNavigatorProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetAchievementUserProgressUseCase> userProgressUseCaseProvider,
      Provider<GetHudBadgeUseCase> hudBadgeUseCaseProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.bundleManagerProvider = bundleManagerProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.coinBalanceUseCaseProvider = coinBalanceUseCaseProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.userProgressUseCaseProvider = userProgressUseCaseProvider;
    this.hudBadgeUseCaseProvider = hudBadgeUseCaseProvider;
    this.customTileRepositoryProvider = customTileRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Creates a fresh AchievementHudPresenterFactory per call, all sharing the same fourteen
   * Provider instances held by this object.
   */
  @Override
  public final AchievementHudPresenterFactory get() {
    return new AchievementHudPresenterFactory(
        userCenterProvider,
        storeNavigatorProvider,
        bundleManagerProvider,
        profileNavigatorProvider,
        taxonomyHelperProvider,
        economyConfigProvider,
        exceptionLoggerProvider,
        eventBusProvider,
        coinBalanceUseCaseProvider,
        trackHelperProvider,
        userProgressUseCaseProvider,
        hudBadgeUseCaseProvider,
        customTileRepositoryProvider,
        connectivityManagerProvider);
  }

  /**
   * Static entry point that only forwards its arguments to the constructor; no provider is queried
   * here.
   */
  public static Factory<AchievementHudPresenterFactory> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<W3ProfileNavigator> profileNavigatorProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetAchievementUserProgressUseCase> userProgressUseCaseProvider,
      Provider<GetHudBadgeUseCase> hudBadgeUseCaseProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new AchievementHudPresenterFactory_Factory(
        userCenterProvider,
        storeNavigatorProvider,
        bundleManagerProvider,
        profileNavigatorProvider,
        taxonomyHelperProvider,
        economyConfigProvider,
        exceptionLoggerProvider,
        eventBusProvider,
        coinBalanceUseCaseProvider,
        trackHelperProvider,
        userProgressUseCaseProvider,
        hudBadgeUseCaseProvider,
        customTileRepositoryProvider,
        connectivityManagerProvider);
  }
}
