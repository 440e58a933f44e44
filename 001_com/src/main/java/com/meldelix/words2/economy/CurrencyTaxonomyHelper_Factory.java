/*
 * Supplies CurrencyTaxonomyHelper to Dagger, building a new helper on every get() around the
 * TaxonomyUseCase the provider returns at that moment.
 */
package com.meldelix.words2.economy;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyTaxonomyHelper_Factory implements Factory<CurrencyTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public CurrencyTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public CurrencyTaxonomyHelper get() {
    return new CurrencyTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<CurrencyTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // Only wraps the provider; nothing is resolved until get() runs.
    return new CurrencyTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
