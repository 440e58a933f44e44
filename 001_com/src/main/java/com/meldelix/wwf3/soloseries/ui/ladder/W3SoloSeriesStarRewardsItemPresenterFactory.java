/*
 * Creates star-reward presenters where only the data record differs per call. The state manager
 * and image loader are drawn from injected providers.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesStarRewardsItemPresenterFactory {
  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  @Inject
  public W3SoloSeriesStarRewardsItemPresenterFactory(
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  /**
   * The providers are queried on every call, so each presenter captures whatever current ladder
   * event the state manager holds at that moment.
   */
  public final W3SoloSeriesStarRewardsItemPresenter create(
      W3SoloSeriesStarRewardsItemPresenterData data) {
    return new W3SoloSeriesStarRewardsItemPresenter(
        data,
        soloSeriesStateManagerProvider.get(),
        imageLoaderManagerProvider.get());
  }
}
