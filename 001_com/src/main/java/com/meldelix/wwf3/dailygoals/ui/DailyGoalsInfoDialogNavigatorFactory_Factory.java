/*
 * Dagger factory that builds DailyGoalsInfoDialogNavigatorFactory from a provider of the taxonomy
 * helper; create wraps the provider, and get constructs the factory.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsInfoDialogNavigatorFactory_Factory implements Factory<DailyGoalsInfoDialogNavigatorFactory> {
  private final Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider;

  public DailyGoalsInfoDialogNavigatorFactory_Factory(
      Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final DailyGoalsInfoDialogNavigatorFactory get() {
    // Hands over the provider itself rather than a resolved helper, so the helper is fetched only
    // later, inside each navigator create call.
    return new DailyGoalsInfoDialogNavigatorFactory(taxonomyHelperProvider);
  }

  public static Factory<DailyGoalsInfoDialogNavigatorFactory> create(Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider) {
    return new DailyGoalsInfoDialogNavigatorFactory_Factory(taxonomyHelperProvider);
  }
}
