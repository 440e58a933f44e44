/*
 * Dagger factory for GdprTaxonomyHelper: get() makes a new helper from the current TaxonomyUseCase
 * provider value, and newGdprTaxonomyHelper() builds one from a value passed in.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprTaxonomyHelper_Factory implements Factory<GdprTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public GdprTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public GdprTaxonomyHelper get() {
    // Creates a new helper on each call; sharing one instance depends on the component applying
    // the class's @Singleton.
    return new GdprTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<GdprTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new GdprTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  public static GdprTaxonomyHelper newGdprTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    return new GdprTaxonomyHelper(taxonomyUseCase);
  }
}
