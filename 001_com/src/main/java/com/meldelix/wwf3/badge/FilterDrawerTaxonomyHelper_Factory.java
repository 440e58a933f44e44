/*
 * Supplies FilterDrawerTaxonomyHelper instances through Dagger's Factory, building a new helper on
 * each get() with a use case drawn from the provider at that moment.
 */
package com.meldelix.wwf3.badge;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDrawerTaxonomyHelper_Factory implements Factory<FilterDrawerTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public FilterDrawerTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final FilterDrawerTaxonomyHelper get() {
    return new FilterDrawerTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * Wraps the given provider; the provider is not queried until get() is called.
   */
  public static Factory<FilterDrawerTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new FilterDrawerTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
