/*
 * Builds MatchOfTheDayManager objects for dependency injection by holding one Provider for each of
 * the manager's eleven constructor arguments and pulling a value from every provider on each get()
 * call. The constructor and the static create method take the same providers in the same order.
 * get() passes their values positionally, so the field order must stay aligned with the manager
 * constructor's parameter list. Building a manager has side effects: it registers for move events
 * when the experiment is enabled, reads the debug override name, and prunes stale game records.
 * Each get() therefore repeats that work.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.managers.Words2ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The injector calls get() whenever a manager is needed. This class keeps no manager instance of
 * its own, so it does not cache one between calls.
 */
public final class MatchOfTheDayManager_Factory implements Factory<MatchOfTheDayManager> {
  /**
   * Each provider field feeds exactly one argument of the manager constructor. Declaring them in
   * parameter order, application first and repository last, keeps get() easy to check against that
   * constructor.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<MatchOfTheDayRepository> repositoryProvider;

  public MatchOfTheDayManager_Factory(
      Provider<Words2Application> appProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> repositoryProvider) {
    // These asserts reject null providers only when Java assertions are enabled at runtime.
    // Otherwise a null provider is stored as is and only fails later, with a NullPointerException
    // on the first get().
    assert appProvider != null;
    this.appProvider = appProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert featuredUserManagerProvider != null;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MatchOfTheDayManager get() {
    // Swapping two arguments of the same type would compile and silently miswire the manager. The
    // order here must therefore match the constructor exactly: exception logger second, event bus
    // seventh, game center tenth.
    return new MatchOfTheDayManager(
        appProvider.get(),
        exceptionLoggerProvider.get(),
        facebookManagerProvider.get(),
        connectivityManagerProvider.get(),
        discoverManagerProvider.get(),
        featuredUserManagerProvider.get(),
        eventBusProvider.get(),
        eosConfigProvider.get(),
        taxonomyHelperProvider.get(),
        gameCenterProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Static wiring entry point that only forwards to the constructor, so the same null checks and
   * argument order apply.
   */
  public static Factory<MatchOfTheDayManager> create(
      Provider<Words2Application> appProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<MatchOfTheDayRepository> repositoryProvider) {
    return new MatchOfTheDayManager_Factory(
        appProvider,
        exceptionLoggerProvider,
        facebookManagerProvider,
        connectivityManagerProvider,
        discoverManagerProvider,
        featuredUserManagerProvider,
        eventBusProvider,
        eosConfigProvider,
        taxonomyHelperProvider,
        gameCenterProvider,
        repositoryProvider);
  }
}
