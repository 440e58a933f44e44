/*
 * Dagger Factory that builds a new CurrencyTaxonomyHelper on each get() from a single
 * TaxonomyUseCase provider; the static create wraps that provider, and the factory keeps no
 * instance.
 */
package com.meldelix.words2.economy.taxonomy;

import com.meldelix.words2.presenter.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyTaxonomyHelper_Factory implements Factory<CurrencyTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public CurrencyTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
      // Checked only when assertions are enabled; otherwise a null provider fails on the first
      // get().
      assert taxonomyUseCaseProvider != null;
      this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public CurrencyTaxonomyHelper get() {
      return new CurrencyTaxonomyHelper(
        taxonomyUseCaseProvider.get());
  }

  public static Factory<CurrencyTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
      return new CurrencyTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
