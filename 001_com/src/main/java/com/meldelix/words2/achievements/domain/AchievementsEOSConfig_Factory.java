/*
 * Creates AchievementsEOSConfig for injection, either from three stored providers on each get() or
 * directly from ready values through the static newAchievementsEOSConfig.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsEOSConfig_Factory implements Factory<AchievementsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  public AchievementsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<AchievementsRepository> achievementsRepositoryProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
  }

  /**
   * Each call builds a new config whose constructor runs initialize, so each call also writes an
   * incremented cold-launch count to the repository.
   */
  @Override
  public AchievementsEOSConfig get() {
    return new AchievementsEOSConfig(eosManagerProvider.get(), eventBusProvider.get(), achievementsRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; none is resolved until get().
   */
  public static Factory<AchievementsEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<AchievementsRepository> achievementsRepositoryProvider) {
    return new AchievementsEOSConfig_Factory(eosManagerProvider, eventBusProvider, achievementsRepositoryProvider);
  }

  /**
   * Bypasses providers but runs the same constructor side effects as get().
   */
  public static AchievementsEOSConfig newAchievementsEOSConfig(EOSManager eosManager, EventBus eventBus, AchievementsRepository achievementsRepository) {
    return new AchievementsEOSConfig(eosManager, eventBus, achievementsRepository);
  }
}
