/*
 * Builds star rewards dialog navigators on demand for whatever activity the caller passes at that
 * moment.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3SoloSeriesStarRewardsDialogNavigatorFactory {
  @Inject
  public W3SoloSeriesStarRewardsDialogNavigatorFactory() {
  }

  public final W3SoloSeriesStarRewardsDialogNavigator create(Words2UXBaseActivity activity) {
    // Each call makes a new navigator and keeps no reference to it.
    return new W3SoloSeriesStarRewardsDialogNavigator(activity);
  }
}
