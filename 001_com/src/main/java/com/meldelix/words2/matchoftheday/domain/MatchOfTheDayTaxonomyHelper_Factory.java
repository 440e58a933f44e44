/*
 * Builds a MatchOfTheDayTaxonomyHelper by taking a TaxonomyUseCase from its provider on each
 * get(); nothing is cached, so every call creates a new helper.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayTaxonomyHelper_Factory implements Factory<MatchOfTheDayTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  /**
   * Keeps the provider unresolved until get() is called.
   */
  public MatchOfTheDayTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final MatchOfTheDayTaxonomyHelper get() {
    return new MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<MatchOfTheDayTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new MatchOfTheDayTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
