/*
 * Factory for CoopTaxonomyHelper. It keeps one provider for each constructor dependency: the
 * taxonomy use case, the application context and the ZTrack helper. Every get() asks each provider
 * again and builds a new helper.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopTaxonomyHelper_Factory implements Factory<CoopTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<Words2Application> contextProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  public CoopTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> contextProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.contextProvider = contextProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
  }

  @Override
  public final CoopTaxonomyHelper get() {
    // The arguments follow the constructor's order: use case, application, then ZTrack helper.
    return new CoopTaxonomyHelper(
        taxonomyUseCaseProvider.get(), contextProvider.get(), zTrackHelperProvider.get());
  }

  public static Factory<CoopTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> contextProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider) {
    // Static entry point that wraps the three providers in a new factory; it creates no helper
    // itself.
    return new CoopTaxonomyHelper_Factory(
        taxonomyUseCaseProvider, contextProvider, zTrackHelperProvider);
  }
}
