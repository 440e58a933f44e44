/*
 * Builds a MatchOfTheDayCardNavigator from nine injected providers, one for each constructor
 * argument. The constructor and create only store the providers. Nothing is resolved until get,
 * which asks each provider for a value at that moment and passes the values in constructor order,
 * so each get call builds a separate navigator.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields hold providers, not values, so the navigator receives whatever each binding returns
 * at get time rather than a value captured when this factory was built.
 */
public final class MatchOfTheDayCardNavigator_Factory implements Factory<MatchOfTheDayCardNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  /**
   * Providers are stored without a null check, so a null one fails only when get dereferences it.
   */
  public MatchOfTheDayCardNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.managerProvider = managerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
  }

  @Override
  public MatchOfTheDayCardNavigator get() {
    // Each provider is called once per get, left to right; if one throws, the later ones are not
    // called and no navigator is built.
    return new MatchOfTheDayCardNavigator(activityProvider.get(), applicationProvider.get(), eventBusProvider.get(), eosConfigProvider.get(), managerProvider.get(), taxonomyHelperProvider.get(), createGameNavigatorFactoryProvider.get(), theirProfileNavigatorFactoryProvider.get(), userStatsManagerProvider.get());
  }

  /**
   * Static entry point that does nothing beyond the constructor and returns the result through the
   * Factory interface, so both paths behave the same.
   */
  public static Factory<MatchOfTheDayCardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    return new MatchOfTheDayCardNavigator_Factory(activityProvider, applicationProvider, eventBusProvider, eosConfigProvider, managerProvider, taxonomyHelperProvider, createGameNavigatorFactoryProvider, theirProfileNavigatorFactoryProvider, userStatsManagerProvider);
  }
}
