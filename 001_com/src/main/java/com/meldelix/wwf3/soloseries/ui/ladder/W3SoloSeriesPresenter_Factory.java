/*
 * Builds W3SoloSeriesPresenter objects for Dagger by keeping one Provider for each constructor
 * dependency and pulling a value from each only when get is called. The static create method wraps
 * the 25 providers into a factory. Each call to get then asks every provider once, in the same
 * fixed order as the presenter's constructor parameters, and passes the results straight through.
 * The factory keeps no state apart from the providers. It can therefore be asked for presenters
 * any number of times, and whether two presenters share a dependency is decided by the providers
 * handed in, not by this class.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.inventory.domain.RefreshInventoryItemsUseCase;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so this object can be passed
 * anywhere a Provider of W3SoloSeriesPresenter is expected, including into other factories.
 */
public final class W3SoloSeriesPresenter_Factory implements Factory<W3SoloSeriesPresenter> {
  /**
   * Supplies the fragment the presenter works with. Like every provider field below, it is stored
   * unresolved and only read inside get.
   */
  private final Provider<W3SoloSeriesFragment> fragmentProvider;

  private final Provider<W3SoloSeriesManager> managerProvider;

  /**
   * This field and the three after it supply factories for cell presenters, not finished cells.
   * Each presenter receives one factory object per cell kind and can build its cells from it
   * later.
   */
  private final Provider<W3SoloSeriesCellPresenterFactory> cellPresenterFactoryProvider;

  private final Provider<W3SoloSeriesLadderRewardCellPresenterFactory> ladderRewardCellPresenterFactoryProvider;

  private final Provider<W3SoloSeriesBannerCellPresenterFactory> bannerCellPresenterFactoryProvider;

  private final Provider<InfoCellPresenterFactory> infoCellPresenterFactoryProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameSimulator> gameSimulatorProvider;

  private final Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider;

  /**
   * Supplies the ServerTimeProvider. The doubled suffix only means a Provider that wraps a type
   * whose own name already ends in Provider.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  /**
   * Supplies W3SoloSeriesStarRewardsDialogNavigatorFactory. In this package, that factory builds,
   * for a given activity, the navigator that shows the star rewards dialog.
   */
  private final Provider<W3SoloSeriesStarRewardsDialogNavigatorFactory> starRewardsDialogNavigatorFactoryProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  /**
   * Only stores references, so building the factory never constructs any dependency and cannot
   * fail because one is unavailable. Nothing is checked for null here, so a null provider only
   * shows up as a NullPointerException on the first get.
   */
  public W3SoloSeriesPresenter_Factory(
      Provider<W3SoloSeriesFragment> fragmentProvider,
      Provider<W3SoloSeriesManager> managerProvider,
      Provider<W3SoloSeriesCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<W3SoloSeriesLadderRewardCellPresenterFactory>
          ladderRewardCellPresenterFactoryProvider,
      Provider<W3SoloSeriesBannerCellPresenterFactory> bannerCellPresenterFactoryProvider,
      Provider<InfoCellPresenterFactory> infoCellPresenterFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameSimulator> gameSimulatorProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3SoloSeriesStarRewardsDialogNavigatorFactory>
          starRewardsDialogNavigatorFactoryProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    this.fragmentProvider = fragmentProvider;
    this.managerProvider = managerProvider;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    this.ladderRewardCellPresenterFactoryProvider = ladderRewardCellPresenterFactoryProvider;
    this.bannerCellPresenterFactoryProvider = bannerCellPresenterFactoryProvider;
    this.infoCellPresenterFactoryProvider = infoCellPresenterFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameSimulatorProvider = gameSimulatorProvider;
    this.refreshInventoryItemsUseCaseProvider = refreshInventoryItemsUseCaseProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.createBotGameNavigatorProvider = createBotGameNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.bypassDialogNavigatorProvider = bypassDialogNavigatorProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.starRewardsDialogNavigatorFactoryProvider = starRewardsDialogNavigatorFactoryProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
  }

  /**
   * Returns a new presenter on every call, because the presenter constructor runs each time.
   */
  @Override
  public W3SoloSeriesPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in this listed order,
    // from fragmentProvider to reactNativeEOSConfigProvider. If, say, the tenth one
    // (gameSimulatorProvider) throws, the nine before it have already run, the remaining fifteen
    // never run, and no presenter is created. A new dependency must be added at the same position
    // here, in the fields, in both parameter lists and in the presenter constructor.
    return new W3SoloSeriesPresenter(
        fragmentProvider.get(),
        managerProvider.get(),
        cellPresenterFactoryProvider.get(),
        ladderRewardCellPresenterFactoryProvider.get(),
        bannerCellPresenterFactoryProvider.get(),
        infoCellPresenterFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        gameSimulatorProvider.get(),
        refreshInventoryItemsUseCaseProvider.get(),
        uiStateManagerProvider.get(),
        activeGameManagerProvider.get(),
        stateManagerProvider.get(),
        eosConfigProvider.get(),
        syncServiceManagerProvider.get(),
        offlineDialogNavigatorProvider.get(),
        createBotGameNavigatorProvider.get(),
        connectivityManagerProvider.get(),
        moveManagerProvider.get(),
        moveRepositoryProvider.get(),
        bypassDialogNavigatorProvider.get(),
        serverTimeProviderProvider.get(),
        starRewardsDialogNavigatorFactoryProvider.get(),
        reactNativeEOSConfigProvider.get());
  }

  /**
   * Static entry point that wiring code uses instead of the constructor. It returns a new factory
   * on each call, unlike the no-argument factories in this package that return one shared
   * INSTANCE, because each caller may supply a different set of providers.
   */
  public static Factory<W3SoloSeriesPresenter> create(
      Provider<W3SoloSeriesFragment> fragmentProvider,
      Provider<W3SoloSeriesManager> managerProvider,
      Provider<W3SoloSeriesCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<W3SoloSeriesLadderRewardCellPresenterFactory>
          ladderRewardCellPresenterFactoryProvider,
      Provider<W3SoloSeriesBannerCellPresenterFactory> bannerCellPresenterFactoryProvider,
      Provider<InfoCellPresenterFactory> infoCellPresenterFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameSimulator> gameSimulatorProvider,
      Provider<RefreshInventoryItemsUseCase> refreshInventoryItemsUseCaseProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<W3SoloSeriesStarRewardsDialogNavigatorFactory>
          starRewardsDialogNavigatorFactoryProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    // The result is typed as the Factory interface, so callers depend only on get and not on this
    // class.
    return new W3SoloSeriesPresenter_Factory(
        fragmentProvider,
        managerProvider,
        cellPresenterFactoryProvider,
        ladderRewardCellPresenterFactoryProvider,
        bannerCellPresenterFactoryProvider,
        infoCellPresenterFactoryProvider,
        taxonomyHelperProvider,
        applicationProvider,
        eventBusProvider,
        gameSimulatorProvider,
        refreshInventoryItemsUseCaseProvider,
        uiStateManagerProvider,
        activeGameManagerProvider,
        stateManagerProvider,
        eosConfigProvider,
        syncServiceManagerProvider,
        offlineDialogNavigatorProvider,
        createBotGameNavigatorProvider,
        connectivityManagerProvider,
        moveManagerProvider,
        moveRepositoryProvider,
        bypassDialogNavigatorProvider,
        serverTimeProviderProvider,
        starRewardsDialogNavigatorFactoryProvider,
        reactNativeEOSConfigProvider);
  }
}
