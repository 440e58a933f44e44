/*
 * Dagger wiring for MoveManager, which needs thirteen collaborators. The factory stores one
 * provider per collaborator and resolves them only when an instance is requested. get() follows
 * that provider path. newMoveManager skips providers and takes ready-made objects, for callers
 * that already hold every dependency.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameVersionManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is used by dagger to setup the MoveManager with all the services/managers it needs.
 */
public final class MoveManager_Factory implements Factory<MoveManager> {
  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<GameCenter> gameCenter;

  private final Provider<ILocalStorage> localStorage;

  private final Provider<GameRepository> gameRepository;

  private final Provider<InventoryManager> inventoryManager;

  private final Provider<GameVersionManager> gameVersionManager;

  private final Provider<EventBus> eventBus;

  private final Provider<ZTrackManager> trackManager;

  private final Provider<Words2Application> application;

  /**
   * Provides a plain String rather than a dedicated type, so the binding that supplies it decides
   * which string MoveManager receives as its application name.
   */
  private final Provider<String> applicationName;

  private final Provider<MoveRepository> moveRepository;

  private final Provider<GameObservers> gameObservers;

  private final Provider<BrandedSoloPlayManager> soloPlayManager;

  public MoveManager_Factory(
      Provider<ExceptionLogger> exceptionLogger,
      Provider<GameCenter> gameCenter,
      Provider<ILocalStorage> localStorage,
      Provider<GameRepository> gameRepository,
      Provider<InventoryManager> inventoryManager,
      Provider<GameVersionManager> gameVersionManager,
      Provider<EventBus> eventBus,
      Provider<ZTrackManager> trackManager,
      Provider<Words2Application> application,
      Provider<String> applicationName,
      Provider<MoveRepository> moveRepository,
      Provider<GameObservers> gameObservers,
      Provider<BrandedSoloPlayManager> soloPlayManager) {
    this.exceptionLogger = exceptionLogger;
    this.gameCenter = gameCenter;
    this.localStorage = localStorage;
    this.gameRepository = gameRepository;
    this.inventoryManager = inventoryManager;
    this.gameVersionManager = gameVersionManager;
    this.eventBus = eventBus;
    this.trackManager = trackManager;
    this.application = application;
    this.applicationName = applicationName;
    this.moveRepository = moveRepository;
    this.gameObservers = gameObservers;
    this.soloPlayManager = soloPlayManager;
  }

  @Override
  public MoveManager get() {
    // Resolves each provider in the same order as MoveManager's constructor parameters, then
    // builds a new MoveManager on every call. If the constructor's parameters are reordered or a
    // new one is added, this call, the fields, the constructor above and both static methods must
    // all be updated together.
    return new MoveManager(exceptionLogger.get(), gameCenter.get(), localStorage.get(), gameRepository.get(), inventoryManager.get(), gameVersionManager.get(), eventBus.get(), trackManager.get(), application.get(), applicationName.get(), moveRepository.get(), gameObservers.get(), soloPlayManager.get());
  }

  /**
   * Only captures the thirteen providers. Nothing is resolved until get() runs, which lets
   * dependency graphs hand over providers before their objects exist.
   */
  public static Factory<MoveManager> create(Provider<ExceptionLogger> exceptionLogger, Provider<GameCenter> gameCenter, Provider<ILocalStorage> localStorage, Provider<GameRepository> gameRepository, Provider<InventoryManager> inventoryManager, Provider<GameVersionManager> gameVersionManager, Provider<EventBus> eventBus, Provider<ZTrackManager> trackManager, Provider<Words2Application> application, Provider<String> applicationName, Provider<MoveRepository> moveRepository, Provider<GameObservers> gameObservers, Provider<BrandedSoloPlayManager> soloPlayManager) {
    return new MoveManager_Factory(exceptionLogger, gameCenter, localStorage, gameRepository, inventoryManager, gameVersionManager, eventBus, trackManager, application, applicationName, moveRepository, gameObservers, soloPlayManager);
  }

  public static MoveManager newMoveManager(ExceptionLogger exceptionLogger, GameCenter gameCenter, ILocalStorage localStorage, GameRepository gameRepository, InventoryManager inventoryManager, GameVersionManager gameVersionManager, EventBus eventBus, ZTrackManager trackManager, Words2Application application, String applicationName, MoveRepository moveRepository, GameObservers gameObservers, BrandedSoloPlayManager soloPlayManager) {
    // Builds a MoveManager directly from concrete instances without any provider indirection,
    // passing the arguments in the same order that get() uses.
    return new MoveManager(exceptionLogger, gameCenter, localStorage, gameRepository, inventoryManager, gameVersionManager, eventBus, trackManager, application, applicationName, moveRepository, gameObservers, soloPlayManager);
  }
}
