/*
 * Dagger factory for the single card navigator. It stores the activity and discover manager
 * providers and reads them only in get(), so each get() call returns a new navigator.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDaySingleCardNavigator_Factory
    implements Factory<MatchOfTheDaySingleCardNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  public MatchOfTheDaySingleCardNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    this.activityProvider = activityProvider;
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public MatchOfTheDaySingleCardNavigator get() {
    // Arguments follow the navigator constructor order: activity first, then discover manager.
    return new MatchOfTheDaySingleCardNavigator(
        activityProvider.get(), discoverManagerProvider.get());
  }

  public static Factory<MatchOfTheDaySingleCardNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DiscoverManager> discoverManagerProvider) {
    // Static shorthand for the constructor with the same two providers.
    return new MatchOfTheDaySingleCardNavigator_Factory(activityProvider, discoverManagerProvider);
  }
}
