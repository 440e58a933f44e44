/*
 * Supplies W2BadgeTaxonomyHelper instances and asks the stored TaxonomyUseCase provider for a use
 * case each time get is called.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeTaxonomyHelper_Factory implements Factory<W2BadgeTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public W2BadgeTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final W2BadgeTaxonomyHelper get() {
    return new W2BadgeTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * Wraps the provider without calling it, so the use case is first requested in get.
   */
  public static Factory<W2BadgeTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new W2BadgeTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
