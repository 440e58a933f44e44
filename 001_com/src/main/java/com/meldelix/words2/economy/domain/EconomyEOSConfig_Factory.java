/*
 * Builds EconomyEOSConfig from eight providers, one per constructor dependency. Each get() asks
 * every provider for a value and passes them in constructor order, so building a config also runs
 * its initialize() and reads EOS. create() is a static route to the same factory. Whether repeated
 * get() calls share one config depends on the component scope wrapped around this factory, not on
 * the factory itself.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.domain.IGameVersionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomyEOSConfig_Factory implements Factory<EconomyEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<EconomyGooglePlayManager> googlePlayManagerProvider;

  private final Provider<IGameVersionManager> gameVersionManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2Application.WordsSku> skuProvider;

  /**
   * Provides the named is_tablet value as a boxed Boolean, which is unboxed into the constructor's
   * boolean parameter.
   */
  private final Provider<Boolean> isTabletProvider;

  public EconomyEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyGooglePlayManager> googlePlayManagerProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application.WordsSku> skuProvider,
      Provider<Boolean> isTabletProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.googlePlayManagerProvider = googlePlayManagerProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.skuProvider = skuProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Each call constructs a new config, so its EOS reads happen again inside the constructor.
   */
  @Override
  public EconomyEOSConfig get() {
    return new EconomyEOSConfig(
        eosManagerProvider.get(),
        eventBusProvider.get(),
        economyRepositoryProvider.get(),
        googlePlayManagerProvider.get(),
        gameVersionManagerProvider.get(),
        exceptionLoggerProvider.get(),
        skuProvider.get(),
        isTabletProvider.get());
  }

  /**
   * Returns the factory under its interface type; no provider is queried until get() is called.
   */
  public static Factory<EconomyEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<EconomyGooglePlayManager> googlePlayManagerProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application.WordsSku> skuProvider,
      Provider<Boolean> isTabletProvider) {
    return new EconomyEOSConfig_Factory(
        eosManagerProvider,
        eventBusProvider,
        economyRepositoryProvider,
        googlePlayManagerProvider,
        gameVersionManagerProvider,
        exceptionLoggerProvider,
        skuProvider,
        isTabletProvider);
  }
}
