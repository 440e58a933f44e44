/*
 * Builds SoloSeriesStateManager instances for dagger. It keeps one Provider per constructor
 * dependency, and on each get call it pulls a value from every provider and passes the twelve
 * values to the constructor in a fixed order. The static create method wraps a set of providers in
 * a new factory. newSoloSeriesStateManager skips providers entirely and builds from values that
 * are already resolved. The factory keeps nothing between calls except the stored provider
 * references, so whether a dependency is reused across calls depends on how each Provider is
 * bound.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameSimulator;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory so the object graph can request a state manager from it; the class
 * is final and every field is assigned once.
 */
public final class SoloSeriesStateManager_Factory implements Factory<SoloSeriesStateManager> {
  /**
   * Each field holds the provider for one constructor argument. None of them is queried until get
   * runs, so creating the factory resolves no dependency.
   */
  private final Provider<ChallengeRepository> challengeRepository;

  private final Provider<W3SoloSeriesRepository> soloSeriesRepository;

  private final Provider<EventBus> eventBus;

  private final Provider<W3SoloSeriesEventControllerFactory> eventControllerFactory;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelper;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<ClaimableManager> claimableManager;

  private final Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelper;

  private final Provider<GameRepository> gameRepository;

  private final Provider<MysteryBoxRepository> mysteryBoxRepository;

  private final Provider<MysteryBoxManager> mysteryBoxManager;

  private final Provider<GameSimulator> gameSimulator;

  /**
   * Only stores the twelve providers. A null provider is kept as it is and fails with a
   * NullPointerException only when get calls it.
   */
  public SoloSeriesStateManager_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<GameSimulator> gameSimulatorProvider) {
    this.challengeRepository = challengeRepositoryProvider;
    this.soloSeriesRepository = soloSeriesRepositoryProvider;
    this.eventBus = eventBusProvider;
    this.eventControllerFactory = eventControllerFactoryProvider;
    this.taxonomyHelper = taxonomyHelperProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.claimableManager = claimableManagerProvider;
    this.exceptionLoggerHelper = exceptionLoggerHelperProvider;
    this.gameRepository = gameRepositoryProvider;
    this.mysteryBoxRepository = mysteryBoxRepositoryProvider;
    this.mysteryBoxManager = mysteryBoxManagerProvider;
    this.gameSimulator = gameSimulatorProvider;
  }

  /**
   * Java evaluates the constructor arguments left to right, so the providers are queried in
   * declaration order, from the challenge repository to the game simulator. If one of them throws,
   * the later ones are never queried and no state manager is built.
   */
  @Override
  public SoloSeriesStateManager get() {
    // Every call returns a new SoloSeriesStateManager; whether its dependencies are fresh or
    // shared is decided by each provider.
    return new SoloSeriesStateManager(challengeRepository.get(),
        soloSeriesRepository.get(),
        eventBus.get(),
        eventControllerFactory.get(),
        taxonomyHelper.get(),
        serverTimeProvider.get(),
        claimableManager.get(),
        exceptionLoggerHelper.get(),
        gameRepository.get(),
        mysteryBoxRepository.get(),
        mysteryBoxManager.get(),
        gameSimulator.get());
  }

  /**
   * Returns a new factory over the given providers, so two calls with the same providers give two
   * independent factories that both delegate to those providers.
   */
  public static Factory<SoloSeriesStateManager> create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<W3SoloSeriesEventControllerFactory> eventControllerFactoryProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<SoloSeriesExceptionLoggerHelper> exceptionLoggerHelperProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MysteryBoxRepository> mysteryBoxRepositoryProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<GameSimulator> gameSimulatorProvider) {
    return new SoloSeriesStateManager_Factory(challengeRepositoryProvider,
        soloSeriesRepositoryProvider,
        eventBusProvider,
        eventControllerFactoryProvider,
        taxonomyHelperProvider,
        serverTimeProvider,
        claimableManagerProvider,
        exceptionLoggerHelperProvider,
        gameRepositoryProvider,
        mysteryBoxRepositoryProvider,
        mysteryBoxManagerProvider,
        gameSimulatorProvider);
  }

  /**
   * Constructs the state manager from dependencies that are already resolved, with no provider
   * calls, using the same argument order as get.
   */
  public static SoloSeriesStateManager newSoloSeriesStateManager(
      ChallengeRepository challengeRepository,
      W3SoloSeriesRepository soloSeriesRepository,
      EventBus eventBus,
      W3SoloSeriesEventControllerFactory eventControllerFactory,
      W3SoloSeriesTaxonomyHelper taxonomyHelper,
      ServerTimeProvider serverTimeProvider,
      ClaimableManager claimableManager,
      SoloSeriesExceptionLoggerHelper exceptionLoggerHelper,
      GameRepository gameRepository,
      MysteryBoxRepository mysteryBoxRepository,
      MysteryBoxManager mysteryBoxManager,
      GameSimulator gameSimulator) {
    return new SoloSeriesStateManager(challengeRepository, soloSeriesRepository, eventBus, eventControllerFactory, taxonomyHelper, serverTimeProvider, claimableManager, exceptionLoggerHelper, gameRepository, mysteryBoxRepository, mysteryBoxManager, gameSimulator);
  }
}
