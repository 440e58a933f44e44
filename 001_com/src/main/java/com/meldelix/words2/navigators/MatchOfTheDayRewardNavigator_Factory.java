/*
 * Builds MatchOfTheDayRewardNavigator instances for Dagger. The constructor stores a members
 * injector and four providers, one per constructor argument of the navigator. Each get call takes
 * a value from every provider, constructs a new navigator, runs the members injector on it and
 * returns it. create only forwards its arguments to the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchOfTheDayRewardNavigator_Factory implements Factory<MatchOfTheDayRewardNavigator> {
  private final MembersInjector<MatchOfTheDayRewardNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  public MatchOfTheDayRewardNavigator_Factory(
      MembersInjector<MatchOfTheDayRewardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and first fails when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public MatchOfTheDayRewardNavigator get() {
    // A new navigator is built on every call. Whether the activity and the other collaborators are
    // shared between navigators depends on the providers' scopes. The members injector fills any
    // remaining injection points and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MatchOfTheDayRewardNavigator(
            activityProvider.get(),
            applicationProvider.get(),
            eosConfigProvider.get(),
            taxonomyHelperProvider.get()));
  }

  public static Factory<MatchOfTheDayRewardNavigator> create(
      MembersInjector<MatchOfTheDayRewardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider) {
    // Has the same effect as the public constructor and adds no caching.
    return new MatchOfTheDayRewardNavigator_Factory(membersInjector, activityProvider, applicationProvider, eosConfigProvider, taxonomyHelperProvider);
  }
}
