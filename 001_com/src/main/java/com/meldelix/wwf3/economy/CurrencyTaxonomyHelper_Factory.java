/*
 * Dagger factory for CurrencyTaxonomyHelper. get() resolves a TaxonomyUseCase from the stored
 * provider and builds a new helper on each call. create() wraps a provider, and
 * newCurrencyTaxonomyHelper takes an already resolved use case.
 */
package com.meldelix.wwf3.economy;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyTaxonomyHelper_Factory implements Factory<CurrencyTaxonomyHelper> {
  public final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public CurrencyTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public CurrencyTaxonomyHelper get() {
    return provideInstance(taxonomyUseCaseProvider);
  }

  public static CurrencyTaxonomyHelper_Factory create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new CurrencyTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  public static CurrencyTaxonomyHelper provideInstance(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // The provider is read each time a helper is built, not when the factory is created.
    return new CurrencyTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static CurrencyTaxonomyHelper newCurrencyTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    return new CurrencyTaxonomyHelper(taxonomyUseCase);
  }
}
