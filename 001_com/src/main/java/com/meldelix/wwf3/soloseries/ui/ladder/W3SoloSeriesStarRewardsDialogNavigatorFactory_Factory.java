/*
 * Supplies W3SoloSeriesStarRewardsDialogNavigatorFactory to Dagger with no dependencies at all.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import dagger.internal.Factory;

public final class W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory implements Factory<W3SoloSeriesStarRewardsDialogNavigatorFactory> {
  /**
   * One stateless instance is enough, so create always hands back this same object. Its get still
   * builds a new navigator factory on every call.
   */
  private static final W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory INSTANCE = new W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory();

  @Override
  public W3SoloSeriesStarRewardsDialogNavigatorFactory get() {
    return new W3SoloSeriesStarRewardsDialogNavigatorFactory();
  }

  public static Factory<W3SoloSeriesStarRewardsDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
