/*
 * Supplies SoloSeriesActiveGameManager instances for Dagger by holding one javax.inject Provider
 * for each of the manager's twelve constructor dependencies. get() asks every provider for a value
 * and passes the values to the constructor in its parameter order, so that order must be kept in
 * line whenever a dependency is added, removed or reordered. create() wraps the providers in a new
 * factory, while newSoloSeriesActiveGameManager builds the manager directly from instances the
 * caller already has. The factory keeps no manager of its own, so each get() call constructs a new
 * one.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesActiveGameManager_Factory implements Factory<SoloSeriesActiveGameManager> {
  /**
   * Each field holds the provider for the constructor parameter of the same name, and providers
   * are only asked for values inside get().
   */
  private final Provider<GameCenter> gameCenterProvider;
  
  private final Provider<Words2UserCenter> userCenterProvider;
  
  private final Provider<LocalStorage> localStorageProvider;
  
  private final Provider<W3SoloSeriesProtocol> soloSeriesProtocolProvider;
  
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  
  private final Provider<GameCreateManager> gameCreateManagerProvider;
  
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
  
  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;
  
  private final Provider<GameRepository> gameRepositoryProvider;
  
  private final Provider<MoveRepository> moveRepositoryProvider;
  
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  
  /**
   * Stores the providers without calling them, so building the factory does not create any
   * dependency.
   */
  public SoloSeriesActiveGameManager_Factory(Provider<GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<LocalStorage> localStorageProvider, Provider<W3SoloSeriesProtocol> soloSeriesProtocolProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<GameCreateManager> gameCreateManagerProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    this.gameCenterProvider = gameCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.soloSeriesProtocolProvider = soloSeriesProtocolProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }
  
  @Override
  public final SoloSeriesActiveGameManager get() {  
    // Each call asks every provider once and builds a new manager; whether the values it receives
    // are shared depends on how each provider was bound.
    return new SoloSeriesActiveGameManager(
        gameCenterProvider.get(), 
        userCenterProvider.get(), 
        localStorageProvider.get(), 
        soloSeriesProtocolProvider.get(), 
        stateManagerProvider.get(), 
        gameCreateManagerProvider.get(), 
        eosConfigProvider.get(), 
        taxonomyHelperProvider.get(), 
        soloSeriesRepositoryProvider.get(), 
        gameRepositoryProvider.get(), 
        moveRepositoryProvider.get(), 
        exceptionLoggerProvider.get());
  }
  
  /**
   * Static entry point that returns the factory as the Factory interface. Its arguments follow the
   * constructor's parameter order.
   */
  public static Factory<SoloSeriesActiveGameManager> create(Provider<GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<LocalStorage> localStorageProvider, Provider<W3SoloSeriesProtocol> soloSeriesProtocolProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<GameCreateManager> gameCreateManagerProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    return new SoloSeriesActiveGameManager_Factory(gameCenterProvider, userCenterProvider, localStorageProvider, soloSeriesProtocolProvider, stateManagerProvider, gameCreateManagerProvider, eosConfigProvider, taxonomyHelperProvider, soloSeriesRepositoryProvider, gameRepositoryProvider, moveRepositoryProvider, exceptionLoggerProvider);
  }

  /**
   * Builds a manager directly from ready instances without providers. It can reach the
   * package-private constructor because it shares the manager's package.
   */
  public static SoloSeriesActiveGameManager newSoloSeriesActiveGameManager(GameCenter gameCenter, Words2UserCenter userCenter, LocalStorage localStorage, W3SoloSeriesProtocol soloSeriesProtocol, SoloSeriesStateManager stateManager, GameCreateManager gameCreateManager, W3SoloSeriesEOSConfig eosConfig, W3SoloSeriesTaxonomyHelper taxonomyHelper, W3SoloSeriesRepository soloSeriesRepository, GameRepository gameRepository, MoveRepository moveRepository, ExceptionLogger exceptionLogger) {  
    return new SoloSeriesActiveGameManager(gameCenter, userCenter, localStorage, soloSeriesProtocol, stateManager, gameCreateManager, eosConfig, taxonomyHelper, soloSeriesRepository, gameRepository, moveRepository, exceptionLogger);
  }
}
