/*
 * Builds MatchOfTheDayCardNavigator instances for Dagger. The constructor stores a members
 * injector and nine providers, one for each constructor argument of the navigator. Each get call
 * takes one value from every provider in constructor order, constructs a new navigator from them
 * and runs the members injector on it before returning it. The static create method only forwards
 * its arguments to the constructor, so callers can use either. Whether get returns collaborators
 * that are shared or fresh is decided by each provider's own scope, not by this class.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchOfTheDayCardNavigator_Factory implements Factory<MatchOfTheDayCardNavigator> {
  /**
   * Runs after construction to fill any field or method injection points of the navigator. get
   * returns the same instance this injector handles.
   */
  private final MembersInjector<MatchOfTheDayCardNavigator> membersInjector;

  /**
   * These nine providers line up with the navigator's constructor parameters in the same order.
   * Adding or reordering a constructor parameter means changing these fields, the constructor, get
   * and create together.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayManager> managerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

  private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  public MatchOfTheDayCardNavigator_Factory(
      MembersInjector<MatchOfTheDayCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    // The asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // unchecked and causes a NullPointerException at the first get call instead of here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert createGameAgainstUserNavigatorProvider != null;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    assert theirProfileNavigatorProvider != null;
    this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
    assert userStatsManagerProvider != null;
    this.userStatsManagerProvider = userStatsManagerProvider;
  }

  @Override
  public MatchOfTheDayCardNavigator get() {
    // Each provider's get is called once per navigator, in argument order. So with nine unscoped
    // providers, one call builds nine new collaborators plus the navigator. The members injector
    // then completes the instance, and that instance is what is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MatchOfTheDayCardNavigator(
            activityProvider.get(),
            applicationProvider.get(),
            eventBusProvider.get(),
            eosConfigProvider.get(),
            managerProvider.get(),
            taxonomyHelperProvider.get(),
            createGameAgainstUserNavigatorProvider.get(),
            theirProfileNavigatorProvider.get(),
            userStatsManagerProvider.get()));
  }

  public static Factory<MatchOfTheDayCardNavigator> create(
      MembersInjector<MatchOfTheDayCardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<TheirProfileNavigator> theirProfileNavigatorProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    // Performs no checks of its own; any null checks come only from the constructor's asserts.
    return new MatchOfTheDayCardNavigator_Factory(membersInjector, activityProvider, applicationProvider, eventBusProvider, eosConfigProvider, managerProvider, taxonomyHelperProvider, createGameAgainstUserNavigatorProvider, theirProfileNavigatorProvider, userStatsManagerProvider);
  }
}
