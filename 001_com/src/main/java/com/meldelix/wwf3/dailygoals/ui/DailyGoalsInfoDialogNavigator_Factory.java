/*
 * Dagger factory that constructs DailyGoalsInfoDialogNavigator with both constructor arguments,
 * the activity and the taxonomy helper, taken from providers. The static create wraps the two
 * providers, and each get builds a new navigator.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsInfoDialogNavigator_Factory implements Factory<DailyGoalsInfoDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider;

  public DailyGoalsInfoDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider) {
    this.activityProvider = activityProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final DailyGoalsInfoDialogNavigator get() {
    // Both providers are queried on every get, so the activity and helper are whatever each
    // provider yields for that call.
    return new DailyGoalsInfoDialogNavigator(activityProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<DailyGoalsInfoDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider) {
    return new DailyGoalsInfoDialogNavigator_Factory(activityProvider, taxonomyHelperProvider);
  }
}
