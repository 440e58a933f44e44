/*
 * Builds GdprTaxonomyHelper objects for Dagger from a TaxonomyUseCase provider. get() goes through
 * provideInstance, which makes a new helper each time, so any single shared instance has to come
 * from how the component scopes this binding.
 */
package com.meldelix.wwf3.gdpr.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprTaxonomyHelper_Factory implements Factory<GdprTaxonomyHelper> {
  public final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public GdprTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public GdprTaxonomyHelper get() {
    return provideInstance(taxonomyUseCaseProvider);
  }

  /**
   * Resolves the provider once per call and passes the result to the helper's constructor.
   */
  public static GdprTaxonomyHelper provideInstance(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new GdprTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static GdprTaxonomyHelper_Factory create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new GdprTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  public static GdprTaxonomyHelper newGdprTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    return new GdprTaxonomyHelper(taxonomyUseCase);
  }
}
