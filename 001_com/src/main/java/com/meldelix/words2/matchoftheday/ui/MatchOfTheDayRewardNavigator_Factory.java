/*
 * Dagger factory for the reward navigator. It holds one provider per constructor argument and asks
 * each provider for a value only when get() runs, so every get() call builds a new navigator from
 * whatever the providers return at that moment. create is a static shorthand for the constructor
 * that returns the factory typed as the Factory interface.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayRewardNavigator_Factory
    implements Factory<MatchOfTheDayRewardNavigator> {
  /**
   * One provider per navigator dependency; these fields are only read inside get().
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<MatchOfTheDayManager> managerProvider;

  public MatchOfTheDayRewardNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<MatchOfTheDayManager> managerProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public MatchOfTheDayRewardNavigator get() {
    // Provider values are passed in the navigator constructor's parameter order: activity,
    // application, config, taxonomy helper, manager. Reordering either side would hand a value to
    // the wrong parameter, or the code would fail to compile where the types differ.
    return new MatchOfTheDayRewardNavigator(
        activityProvider.get(),
        applicationProvider.get(),
        eosConfigProvider.get(),
        taxonomyHelperProvider.get(),
        managerProvider.get());
  }

  /**
   * Same result as calling the constructor with these five providers in the same order.
   */
  public static Factory<MatchOfTheDayRewardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<MatchOfTheDayManager> managerProvider) {
    return new MatchOfTheDayRewardNavigator_Factory(
        activityProvider,
        applicationProvider,
        eosConfigProvider,
        taxonomyHelperProvider,
        managerProvider);
  }
}
