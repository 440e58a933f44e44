/*
 * Lets Dagger build a star rewards dialog navigator from a Provider of the activity. The activity
 * is resolved only when get is called, not when the factory is created.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsDialogNavigator_Factory implements Factory<W3SoloSeriesStarRewardsDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public W3SoloSeriesStarRewardsDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public W3SoloSeriesStarRewardsDialogNavigator get() {
    // Asks activityProvider for an activity on each call and builds a new navigator around it.
    // That activity is what the navigator's execute later shows the dialog on.
    return new W3SoloSeriesStarRewardsDialogNavigator(activityProvider.get());
  }

  public static Factory<W3SoloSeriesStarRewardsDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    // A new factory is returned per call, because each one captures its own activity provider.
    return new W3SoloSeriesStarRewardsDialogNavigator_Factory(activityProvider);
  }
}
