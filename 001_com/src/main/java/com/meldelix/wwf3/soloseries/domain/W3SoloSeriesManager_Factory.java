/*
 * Builds W3SoloSeriesManager objects for the injection framework. It holds one Provider per
 * constructor argument, fifteen in all, and only stores them. get() resolves them, asking each
 * provider once and passing the results in a fixed order to the manager's constructor. Every get()
 * constructs a new manager, so whether callers share one depends on what wraps this factory.
 * Whether the dependencies inside are shared depends on what each provider returns. The static
 * create method builds the same factory and returns it typed as Factory.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no state other than its providers, so one factory can serve any number of get() calls.
 */
public final class W3SoloSeriesManager_Factory implements Factory<W3SoloSeriesManager> {
  /**
   * Each field stays unresolved until get(), and nothing here calls a provider early, so the
   * factory can be wired before any dependency exists.
   */
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<W3SoloSeriesRepository> repositoryProvider;
  private final Provider<ChallengeManager> challengeManagerProvider;
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;
  private final Provider<SoloSeriesPollingManager> pollingManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * The notifications manager supplied here is itself built from W3SoloSeriesNotifsEOSConfig,
   * which the manager also receives directly below.
   */
  private final Provider<W3SoloSeriesNotificationsManager> notificationsManagerProvider;
  private final Provider<W3SoloSeriesProtocol> protocolProvider;
  /**
   * This config and the one inside the notifications manager come from separate provider calls;
   * they are the same object only if the providers return a shared instance.
   */
  private final Provider<W3SoloSeriesNotifsEOSConfig> notifsEOSConfigProvider;

  /**
   * Every provider has a distinct type, so an argument out of place here, in get() or in create()
   * shows up as a compile error rather than as a wrongly wired manager.
   */
  public W3SoloSeriesManager_Factory(
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesPollingManager> pollingManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesNotificationsManager> notificationsManagerProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> notifsEOSConfigProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.repositoryProvider = repositoryProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.pollingManagerProvider = pollingManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.protocolProvider = protocolProvider;
    this.notifsEOSConfigProvider = notifsEOSConfigProvider;
  }

  @Override
  public W3SoloSeriesManager get() {
    // Providers are called left to right in argument order; if one throws, the ones after it are
    // never called and no manager is returned.
    return new W3SoloSeriesManager(
        eosConfigProvider.get(),
        repositoryProvider.get(),
        challengeManagerProvider.get(),
        zoomControllerProvider.get(),
        eosManagerProvider.get(),
        inventoryManagerProvider.get(),
        uiStateManagerProvider.get(),
        activeGameManagerProvider.get(),
        pollingManagerProvider.get(),
        stateManagerProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        notificationsManagerProvider.get(),
        protocolProvider.get(),
        notifsEOSConfigProvider.get());
  }

  /**
   * Does no caching: two calls give two separate factories that wrap the same providers.
   */
  public static Factory<W3SoloSeriesManager> create(
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloSeriesRepository> repositoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
      Provider<SoloSeriesPollingManager> pollingManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesNotificationsManager> notificationsManagerProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> notifsEOSConfigProvider) {
    // Arguments pass straight through in the same order the constructor expects.
    return new W3SoloSeriesManager_Factory(
        eosConfigProvider,
        repositoryProvider,
        challengeManagerProvider,
        zoomControllerProvider,
        eosManagerProvider,
        inventoryManagerProvider,
        uiStateManagerProvider,
        activeGameManagerProvider,
        pollingManagerProvider,
        stateManagerProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        notificationsManagerProvider,
        protocolProvider,
        notifsEOSConfigProvider);
  }
}
