/*
 * Builds StreaksManager for Dagger from ten providers, one per constructor argument. The
 * constructor only stores the providers. Each get() asks every provider for a value at that moment
 * and passes the values in the constructor's order. Nothing is cached here, so every call returns
 * a new manager, and any single-instance behaviour does not come from this factory.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.data.StreaksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksManager_Factory implements Factory<StreaksManager> {
  /**
   * Provider fields are read only in get(), so each dependency is resolved when a manager is
   * built, not when the factory is made.
   */
  private final Provider<StatsRepository> statsRepositoryProvider;

  private final Provider<StreaksRepository> streaksRepositoryProvider;

  private final Provider<StreaksEOSConfig> eosConfigProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<BlockUsersManager> blockUsersManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<StreaksDebugConfig> debugConfigProvider;

  private final Provider<StreaksTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RNHelper> reactHelperProvider;

  public StreaksManager_Factory(
      Provider<StatsRepository> statsRepositoryProvider,
      Provider<StreaksRepository> streaksRepositoryProvider,
      Provider<StreaksEOSConfig> eosConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<StreaksDebugConfig> debugConfigProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> reactHelperProvider) {
    // Storing the providers alone keeps this constructor cheap, because no dependency is created
    // until get() runs.
    this.statsRepositoryProvider = statsRepositoryProvider;
    this.streaksRepositoryProvider = streaksRepositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.userCenterProvider = userCenterProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.debugConfigProvider = debugConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.reactHelperProvider = reactHelperProvider;
  }

  @Override
  public StreaksManager get() {
    // Argument order mirrors the StreaksManager constructor. Every parameter has a distinct type,
    // so a mismatch after that constructor changes fails to compile rather than assigning a
    // dependency to the wrong field.
    return new StreaksManager(
        statsRepositoryProvider.get(),
        streaksRepositoryProvider.get(),
        eosConfigProvider.get(),
        userCenterProvider.get(),
        blockUsersManagerProvider.get(),
        serverTimeProviderProvider.get(),
        debugConfigProvider.get(),
        taxonomyHelperProvider.get(),
        exceptionLoggerProvider.get(),
        reactHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same ten providers in the same
   * order.
   */
  public static Factory<StreaksManager> create(
      Provider<StatsRepository> statsRepositoryProvider,
      Provider<StreaksRepository> streaksRepositoryProvider,
      Provider<StreaksEOSConfig> eosConfigProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<BlockUsersManager> blockUsersManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<StreaksDebugConfig> debugConfigProvider,
      Provider<StreaksTaxonomyHelper> taxonomyHelperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> reactHelperProvider) {
    return new StreaksManager_Factory(
        statsRepositoryProvider,
        streaksRepositoryProvider,
        eosConfigProvider,
        userCenterProvider,
        blockUsersManagerProvider,
        serverTimeProviderProvider,
        debugConfigProvider,
        taxonomyHelperProvider,
        exceptionLoggerProvider,
        reactHelperProvider);
  }
}
