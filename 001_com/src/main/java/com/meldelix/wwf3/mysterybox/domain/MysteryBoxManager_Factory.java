/*
 * Dagger factory for MysteryBoxManager. It holds one provider per constructor dependency, and on
 * each get() it pulls a value from every provider and passes them in constructor order. Each call
 * builds a new manager, and every new manager registers itself for the games-list sync event in
 * its constructor, so sharing a single instance depends on whoever calls get(). The static
 * create() wraps the same six providers in a new factory.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxManager_Factory implements Factory<MysteryBoxManager> {
  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MysteryBoxRepository> repositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public MysteryBoxManager_Factory(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.claimableManagerProvider = claimableManagerProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public MysteryBoxManager get() {
    // The providers are queried here rather than when the factory is built, so dependencies are
    // resolved anew on each call.
    return new MysteryBoxManager(
        claimableManagerProvider.get(),
        economyManagerProvider.get(),
        exceptionLoggerProvider.get(),
        repositoryProvider.get(),
        eventBusProvider.get(),
        rnHelperProvider.get());
  }

  public static Factory<MysteryBoxManager> create(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MysteryBoxRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new MysteryBoxManager_Factory(
        claimableManagerProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        repositoryProvider,
        eventBusProvider,
        rnHelperProvider);
  }
}
