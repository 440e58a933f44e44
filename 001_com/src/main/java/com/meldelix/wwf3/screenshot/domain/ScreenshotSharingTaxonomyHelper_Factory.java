/*
 * Implements dagger's Factory for ScreenshotSharingTaxonomyHelper. It holds providers for the use
 * case, the application and the game center. get resolves each one once, in constructor order, and
 * builds a new helper on every call. newScreenshotSharingTaxonomyHelper does the same with values
 * already in hand.
 */
package com.meldelix.wwf3.screenshot.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingTaxonomyHelper_Factory
    implements
        Factory<ScreenshotSharingTaxonomyHelper> {
  /**
   * Providers are only stored; none is called until provideInstance runs.
   */
  public final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<GameCenter> gameCenterProvider;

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
    // Each call builds a separate helper instance.
    return provideInstance(
        taxonomyUseCaseProvider,
        applicationProvider,
        gameCenterProvider);
  }

  public static ScreenshotSharingTaxonomyHelper_Factory create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new ScreenshotSharingTaxonomyHelper_Factory(
        taxonomyUseCaseProvider,
        applicationProvider,
        gameCenterProvider);
  }

  /**
   * Calls the constructor directly with resolved values, with no providers involved.
   */
  public static ScreenshotSharingTaxonomyHelper newScreenshotSharingTaxonomyHelper(
      TaxonomyUseCase taxonomyUseCase,
      Words2Application application,
      GameCenter gameCenter) {
    return new ScreenshotSharingTaxonomyHelper(taxonomyUseCase, application, gameCenter);
  }

  public static ScreenshotSharingTaxonomyHelper provideInstance(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameCenter> gameCenterProvider) {
    // The order of the get calls matches the constructor's parameters: use case, application, game
    // center.
    return new ScreenshotSharingTaxonomyHelper(
        taxonomyUseCaseProvider.get(),
        applicationProvider.get(),
        gameCenterProvider.get());
  }
}
