/*
 * Dagger factory that builds GameAlarmManager from six providers, one for each constructor
 * argument. get() asks every provider for its current value and constructs a new manager on each
 * call; this class keeps no instance of its own. create wraps a set of providers in a factory,
 * while newGameAlarmManager calls the constructor directly with ready values.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameAlarmManager_Factory implements Factory<GameAlarmManager> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameObservers> observersProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<SoloModeManager> soloModeManagerProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get() runs.
   */
  public GameAlarmManager_Factory(Provider<Words2Application> applicationProvider,
      Provider<GameObservers> observersProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<SoloModeManager> soloModeManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.observersProvider = observersProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.soloModeManagerProvider = soloModeManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  /**
   * Each call builds a new manager, and that manager's constructor registers a fresh observer with
   * the GameObservers it receives, so repeated calls add more observers.
   */
  @Override
  public final GameAlarmManager get() {
    return new GameAlarmManager(applicationProvider.get(), observersProvider.get(), syncServiceManagerProvider.get(), gameRepositoryProvider.get(), soloModeManagerProvider.get(), moveRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the new factory through its Factory interface.
   */
  public static Factory<GameAlarmManager> create(
      Provider<Words2Application> applicationProvider,
      Provider<GameObservers> observersProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<SoloModeManager> soloModeManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    return new GameAlarmManager_Factory(applicationProvider, observersProvider, syncServiceManagerProvider, gameRepositoryProvider, soloModeManagerProvider, moveRepositoryProvider);
  }

  /** Proxies {@link GameAlarmManager#GameAlarmManager(Words2Application,GameObservers,SyncServiceManager,GameRepository,SoloModeManager,MoveRepository)}. */
  public static GameAlarmManager newGameAlarmManager(Words2Application application,
      GameObservers gameCenter, SyncServiceManager syncServiceManager,
      GameRepository gameRepository, SoloModeManager soloModeManager,
      MoveRepository moveRepository) {
    // This call compiles only from the same package, since the GameAlarmManager constructor has no
    // access modifier.
    return new GameAlarmManager(application, gameCenter, syncServiceManager, gameRepository, soloModeManager, moveRepository);
  }
}
