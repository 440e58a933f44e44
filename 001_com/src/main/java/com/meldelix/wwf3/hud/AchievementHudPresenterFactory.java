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
import com.meldelix.wwf3.hud.ui.HeaderType;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link AchievementHudPresenter} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class AchievementHudPresenterFactory {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<StoreNavigator> storeNavigatorProvider;
  private final Provider<BundleManager> bundleManagerProvider;
  private final Provider<W3ProfileNavigator> profileNavigatorProvider;
  private final Provider<AchievementTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<GetAchievementUserProgressUseCase> userProgressUseCaseProvider;
  private final Provider<GetHudBadgeUseCase> hudBadgeUseCaseProvider;
  private final Provider<CustomTileRepository> customTileRepositoryProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  @Inject
  public AchievementHudPresenterFactory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<BundleManager> bundleManagerProvider,
      Provider<W3ProfileNavigator> profileNavigatorProvider,
      Provider<AchievementTaxonomyHelper> taxonomyHelperProvider,
      Provider<EconomyEOSConfig> economyConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetAchievementUserProgressUseCase> userProgressUseCaseProvider,
      Provider<GetHudBadgeUseCase> hudBadgeUseCaseProvider,
      Provider<CustomTileRepository> customTileRepositoryProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    this.userCenterProvider = checkNotNull(userCenterProvider, 1);
    this.storeNavigatorProvider = checkNotNull(storeNavigatorProvider, 2);
    this.bundleManagerProvider = checkNotNull(bundleManagerProvider, 3);
    this.profileNavigatorProvider = checkNotNull(profileNavigatorProvider, 4);
    this.taxonomyHelperProvider = checkNotNull(taxonomyHelperProvider, 5);
    this.economyConfigProvider = checkNotNull(economyConfigProvider, 6);
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 7);
    this.eventBusProvider = checkNotNull(eventBusProvider, 8);
    this.getCoinBalanceUseCaseProvider = checkNotNull(getCoinBalanceUseCaseProvider, 9);
    this.trackHelperProvider = checkNotNull(trackHelperProvider, 10);
    this.userProgressUseCaseProvider = checkNotNull(userProgressUseCaseProvider, 11);
    this.hudBadgeUseCaseProvider = checkNotNull(hudBadgeUseCaseProvider, 12);
    this.customTileRepositoryProvider = checkNotNull(customTileRepositoryProvider, 13);
    this.connectivityManagerProvider = checkNotNull(connectivityManagerProvider, 14);
  }

  public AchievementHudPresenter create(Interactor interactor, HeaderType headerType) {
    return new AchievementHudPresenter(checkNotNull(userCenterProvider.get(), 1),
        checkNotNull(storeNavigatorProvider.get(), 2),
        checkNotNull(bundleManagerProvider.get(), 3),
        checkNotNull(profileNavigatorProvider.get(), 4),
        checkNotNull(taxonomyHelperProvider.get(), 5),
        checkNotNull(economyConfigProvider.get(), 6),
        checkNotNull(exceptionLoggerProvider.get(), 7),
        checkNotNull(eventBusProvider.get(), 8),
        checkNotNull(getCoinBalanceUseCaseProvider.get(), 9),
        checkNotNull(trackHelperProvider.get(), 10),
        checkNotNull(userProgressUseCaseProvider.get(), 11),
        checkNotNull(hudBadgeUseCaseProvider.get(), 12),
        checkNotNull(customTileRepositoryProvider.get(), 13),
        checkNotNull(connectivityManagerProvider.get(), 14),
        checkNotNull(interactor, 15),
        checkNotNull(headerType, 16));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
