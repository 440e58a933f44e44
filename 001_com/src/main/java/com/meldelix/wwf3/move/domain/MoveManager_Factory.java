/*
 * Dagger factory that builds MoveManager instances from thirteen providers, one per constructor
 * parameter, in the constructor's order. Instances come either through a factory object from
 * create, whose get asks every provider for a value on each call, or directly from newMoveManager
 * with ready values. provideInstance holds the construction step that get uses. The factory keeps
 * no instance of its own, so each get call constructs a new MoveManager.
 */
package com.meldelix.wwf3.move.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.RNUtilityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveManager_Factory implements Factory<MoveManager> {
  /**
   * Providers are stored as given and queried only when get runs, so each MoveManager receives
   * whatever they supply at that moment.
   */
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<ILocalStorage> localStorageProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<GameVersionManager> gameVersionManagerProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<ZTrackManager> zTrackManagerProvider;

  public final Provider<Words2Application> applicationProvider;

  /**
   * Supplies the constructor's ninth argument, which MoveManager receives under the name
   * application_name. Since this is a plain String provider, the factory does not check which
   * string it returns.
   */
  public final Provider<String> applicationNameProvider;

  public final Provider<MoveRepository> moveRepositoryProvider;

  public final Provider<GameObservers> gameObserversProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  /**
   * Only stores the thirteen providers; no dependency is resolved until get.
   */
  public MoveManager_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<GameVersionManager> gameVersionManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<String> applicationNameProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.applicationProvider = applicationProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
  }

  @Override
  public MoveManager get() {
    // Delegates to provideInstance with the stored providers, so every call yields a new
    // MoveManager. Any sharing implied by MoveManager's singleton annotation is not applied in
    // this class.
    return provideInstance(
        exceptionLoggerProvider,
        gameCenterProvider,
        localStorageProvider,
        gameRepositoryProvider,
        gameVersionManagerProvider,
        eventBusProvider,
        zTrackManagerProvider,
        applicationProvider,
        applicationNameProvider,
        moveRepositoryProvider,
        gameObserversProvider,
        rnHelperProvider,
        rnUtilityHelperProvider);
  }

  /**
   * Calls get on each provider in parameter order and passes the results straight to the
   * MoveManager constructor. A provider that throws stops construction before later providers are
   * asked.
   */
  public static MoveManager provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<GameVersionManager> gameVersionManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<String> applicationNameProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider) {
    return new MoveManager(
        exceptionLoggerProvider.get(),
        gameCenterProvider.get(),
        localStorageProvider.get(),
        gameRepositoryProvider.get(),
        gameVersionManagerProvider.get(),
        eventBusProvider.get(),
        zTrackManagerProvider.get(),
        applicationProvider.get(),
        applicationNameProvider.get(),
        moveRepositoryProvider.get(),
        gameObserversProvider.get(),
        rnHelperProvider.get(),
        rnUtilityHelperProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory, taking them in the same
   * order as the MoveManager constructor.
   */
  public static MoveManager_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<GameVersionManager> gameVersionManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<String> applicationNameProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider) {
    return new MoveManager_Factory(
        exceptionLoggerProvider,
        gameCenterProvider,
        localStorageProvider,
        gameRepositoryProvider,
        gameVersionManagerProvider,
        eventBusProvider,
        zTrackManagerProvider,
        applicationProvider,
        applicationNameProvider,
        moveRepositoryProvider,
        gameObserversProvider,
        rnHelperProvider,
        rnUtilityHelperProvider);
  }

  /**
   * Builds a MoveManager from already resolved dependencies without involving any provider,
   * passing each argument through unchanged in constructor order.
   */
  public static MoveManager newMoveManager(
      ExceptionLogger exceptionLogger,
      GameCenter gameCenter,
      ILocalStorage localStorage,
      GameRepository gameRepository,
      GameVersionManager gameVersionManager,
      EventBus eventBus,
      ZTrackManager zTrackManager,
      Words2Application application,
      String applicationName,
      MoveRepository moveRepository,
      GameObservers gameObservers,
      RNHelper rnHelper,
      RNUtilityHelper rnUtilityHelper) {
    return new MoveManager(
        exceptionLogger,
        gameCenter,
        localStorage,
        gameRepository,
        gameVersionManager,
        eventBus,
        zTrackManager,
        application,
        applicationName,
        moveRepository,
        gameObservers,
        rnHelper,
        rnUtilityHelper);
  }
}
