/*
 * Supplies the stateless presenter factory to Dagger, which needs no dependencies of its own.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import dagger.internal.Factory;

public final class W3SoloSeriesStarRewardsDialogPresenterFactory_Factory implements Factory<W3SoloSeriesStarRewardsDialogPresenterFactory> {
  /**
   * Shared by every caller of create. Each get still returns a new presenter factory.
   */
  private static final W3SoloSeriesStarRewardsDialogPresenterFactory_Factory INSTANCE = new W3SoloSeriesStarRewardsDialogPresenterFactory_Factory();

  @Override
  public W3SoloSeriesStarRewardsDialogPresenterFactory get() {
    return new W3SoloSeriesStarRewardsDialogPresenterFactory();
  }

  public static Factory<W3SoloSeriesStarRewardsDialogPresenterFactory> create() {
    return INSTANCE;
  }
}
