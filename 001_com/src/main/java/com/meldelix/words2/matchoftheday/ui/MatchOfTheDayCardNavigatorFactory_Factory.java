/*
 * Dagger factory for the AutoFactory-generated MatchOfTheDayCardNavigatorFactory. It keeps eight
 * providers, one for each @Provided dependency of MatchOfTheDayCardNavigator. It hands the
 * providers themselves, not their instances, to the navigator factory. Dependencies are therefore
 * resolved later, when that factory creates a navigator for a given activity, rather than when
 * this factory's get() runs.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayCardNavigatorFactory_Factory implements Factory<MatchOfTheDayCardNavigatorFactory> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  /**
   * The create-game and profile dependencies are themselves navigator factories, because the
   * navigators they produce need an activity that is known only when a card navigator is created.
   */
  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public MatchOfTheDayCardNavigatorFactory_Factory(
      Provider<Words2Application> applicationProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider, 
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, 
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, 
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider, 
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider, 
      Provider<UserStatsManager> userStatsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
  }

  @Override
  public MatchOfTheDayCardNavigatorFactory get() {
    // Each get builds a new navigator factory that shares the same provider objects, so all such
    // factories see whatever scoping those providers apply.
    return new MatchOfTheDayCardNavigatorFactory(
        applicationProvider, 
        eventBusProvider, 
        eosConfigProvider, 
        matchOfTheDayManagerProvider, 
        taxonomyHelperProvider, 
        createGameNavigatorFactoryProvider, 
        theirProfileNavigatorFactoryProvider, 
        userStatsManagerProvider);
  }

  /**
   * Only wraps the eight providers in a new factory instance; like the constructor, it resolves
   * nothing.
   */
  public static Factory<MatchOfTheDayCardNavigatorFactory> create(
      Provider<Words2Application> applicationProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider, 
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, 
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, 
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider, 
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider, 
      Provider<UserStatsManager> userStatsManagerProvider) {    return new MatchOfTheDayCardNavigatorFactory_Factory(
        applicationProvider, 
        eventBusProvider, 
        eosConfigProvider, 
        matchOfTheDayManagerProvider, 
        taxonomyHelperProvider, 
        createGameNavigatorFactoryProvider, 
        theirProfileNavigatorFactoryProvider, 
        userStatsManagerProvider);
  }
}
