/*
 * Dagger factory that builds SoloSeriesPollingManager from twelve providers, one for each
 * constructor parameter. get() asks every provider for its value and calls the package-private
 * constructor in the same parameter order. Each call therefore yields a new manager, which also
 * registers a new game observer; no instance is cached here. create wraps the providers in a
 * factory, and newSoloSeriesPollingManager skips providers for callers that already hold the
 * dependencies.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesPollingManager_Factory implements Factory<SoloSeriesPollingManager> {
  /**
   * Providers are kept rather than resolved values, so each dependency is fetched only when get()
   * runs.
   */
  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;

  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameListCache> gameListCacheProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public SoloSeriesPollingManager_Factory(
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public SoloSeriesPollingManager get() {
    return new SoloSeriesPollingManager(
        syncServiceManagerProvider.get(),
        activeGameManagerProvider.get(),
        soloSeriesRepositoryProvider.get(),
        eosConfigProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        taxonomyHelperProvider.get(),
        gameListCacheProvider.get(),
        moveManagerProvider.get(),
        gameObserversProvider.get(),
        popupManagerProvider.get());
  }

  /**
   * Static entry point that returns the factory as the Factory interface; it only passes the
   * providers on to the constructor.
   */
  public static Factory<SoloSeriesPollingManager> create(
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new SoloSeriesPollingManager_Factory(
        syncServiceManagerProvider,
        activeGameManagerProvider,
        soloSeriesRepositoryProvider,
        eosConfigProvider,
        applicationProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        taxonomyHelperProvider,
        gameListCacheProvider,
        moveManagerProvider,
        gameObserversProvider,
        popupManagerProvider);
  }

  /**
   * Builds a manager directly from ready instances. The constructor still runs its side effect of
   * adding a game observer to gameObservers.
   */
  public static SoloSeriesPollingManager newSoloSeriesPollingManager(
      SyncServiceManager syncServiceManager,
      SoloSeriesActiveGameManager activeGameManager,
      W3SoloSeriesRepository soloSeriesRepository,
      W3SoloSeriesEOSConfig eosConfig,
      Words2Application application,
      EventBus eventBus,
      ExceptionLogger exceptionLogger,
      W3SoloSeriesTaxonomyHelper taxonomyHelper,
      GameListCache gameListCache,
      MoveManager moveManager,
      GameObservers gameObservers,
      PopupManager popupManager) {
    return new SoloSeriesPollingManager(
        syncServiceManager,
        activeGameManager,
        soloSeriesRepository,
        eosConfig,
        application,
        eventBus,
        exceptionLogger,
        taxonomyHelper,
        gameListCache,
        moveManager,
        gameObservers,
        popupManager);
  }
}
