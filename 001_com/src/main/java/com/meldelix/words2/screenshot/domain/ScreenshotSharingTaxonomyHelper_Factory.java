/*
 * Supplies ScreenshotSharingTaxonomyHelper instances for Dagger from three providers, one for each
 * constructor argument. Every get() resolves all three providers and builds a fresh helper with no
 * caching.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingTaxonomyHelper_Factory implements Factory<ScreenshotSharingTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<GameCenter> gameCenterProvider;

  /**
   * Only stores the providers, so no use case, application or game center is obtained until get()
   * is called.
   */
  public ScreenshotSharingTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public ScreenshotSharingTaxonomyHelper get() {
    // Arguments follow the helper constructor's order: taxonomy use case, application, then game
    // center.
    return new ScreenshotSharingTaxonomyHelper(
        taxonomyUseCaseProvider.get(), applicationProvider.get(), gameCenterProvider.get());
  }

  /**
   * Equivalent to the constructor but typed as the Factory interface.
   */
  public static Factory<ScreenshotSharingTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new ScreenshotSharingTaxonomyHelper_Factory(
        taxonomyUseCaseProvider, applicationProvider, gameCenterProvider);
  }
}
