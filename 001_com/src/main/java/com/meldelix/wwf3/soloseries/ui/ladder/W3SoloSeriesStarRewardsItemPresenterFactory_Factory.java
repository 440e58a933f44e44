/*
 * Dependency-injection Factory that produces the presenter factory, handing it the two providers
 * it needs.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsItemPresenterFactory_Factory implements Factory<W3SoloSeriesStarRewardsItemPresenterFactory> {
  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W3SoloSeriesStarRewardsItemPresenterFactory_Factory(Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  @Override
  public W3SoloSeriesStarRewardsItemPresenterFactory get() {
      // The providers themselves are passed on, not resolved instances, so resolution waits until
      // each create call on the presenter factory. Every get returns a new factory object.
      return new W3SoloSeriesStarRewardsItemPresenterFactory(
        soloSeriesStateManagerProvider, imageLoaderManagerProvider);
  }

  /**
   * Static shortcut that wraps the same two providers in a new instance of this Factory.
   */
  public static Factory<W3SoloSeriesStarRewardsItemPresenterFactory> create(
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new W3SoloSeriesStarRewardsItemPresenterFactory_Factory(soloSeriesStateManagerProvider, imageLoaderManagerProvider);
  }
}
