/*
 * Creates DailyGoalsInfoDialogNavigator instances for a caller-supplied activity, pairing each
 * with an injected taxonomy helper.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyGoalsInfoDialogNavigatorFactory {

  private final Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public DailyGoalsInfoDialogNavigatorFactory(Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Calls the provider on every create, so each navigator gets whatever helper instance the
   * provider returns at that moment.
   */
  public final DailyGoalsInfoDialogNavigator create(Words2UXBaseActivity activity) {
    return new DailyGoalsInfoDialogNavigator(activity, taxonomyHelperProvider.get());
  }
}
