/*
 * Supplies MatchOfTheDayManager instances through the Dagger Factory interface. It holds one
 * Provider per constructor argument and, on each get(), asks every provider for its value and
 * passes the values in the constructor's parameter order. No dependency is fetched until get()
 * runs, and nothing is cached here. Each get() therefore builds a new manager, which registers
 * itself on the event bus and runs its stale-game reset again.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.stats.domain.StatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayManager_Factory implements Factory<MatchOfTheDayManager> {
  /**
   * There is one provider per manager dependency, listed in the same order as the manager's
   * constructor so that get() can pass them straight through.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The config from this provider supplies the reward move count that the manager's constructor
   * reads during its stale-game reset.
   */
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<MatchOfTheDayRepository> repositoryProvider;

  private final Provider<StatsManager> statsManagerProvider;

  private final Provider<RNSettingsManager> rnSettingsManagerProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates no
   * dependencies.
   */
  public MatchOfTheDayManager_Factory(Provider<Words2Application> appProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> repositoryProvider,
      Provider<StatsManager> statsManagerProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    this.appProvider = appProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.statsManagerProvider = statsManagerProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
  }

  @Override
  public final MatchOfTheDayManager get() {
    // Each provider's get() is called here once per manager built; whether a provider returns a
    // shared or a new instance is up to that provider, not this factory.
    return new MatchOfTheDayManager(appProvider.get(),
        exceptionLoggerProvider.get(),
        facebookManagerProvider.get(),
        connectivityManagerProvider.get(),
        discoverManagerProvider.get(),
        featuredUserManagerProvider.get(),
        eventBusProvider.get(),
        eosConfigProvider.get(),
        taxonomyHelperProvider.get(),
        gameCenterProvider.get(),
        repositoryProvider.get(),
        statsManagerProvider.get(),
        rnSettingsManagerProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, returning the factory typed as its Factory
   * interface.
   */
  public static Factory<MatchOfTheDayManager> create(Provider<Words2Application> appProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> repositoryProvider,
      Provider<StatsManager> statsManagerProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    return new MatchOfTheDayManager_Factory(appProvider,
        exceptionLoggerProvider,
        facebookManagerProvider,
        connectivityManagerProvider,
        discoverManagerProvider,
        featuredUserManagerProvider,
        eventBusProvider,
        eosConfigProvider,
        taxonomyHelperProvider,
        gameCenterProvider,
        repositoryProvider,
        statsManagerProvider,
        rnSettingsManagerProvider);
  }
}
