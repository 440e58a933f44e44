/*
 * Dagger factory for MemoriesTaxonomyHelper. Each get() builds a new helper with a TaxonomyUseCase
 * drawn from the provider at that moment; any scoping comes from the component, not from this
 * class.
 */
package com.meldelix.wwf3.memories;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoriesTaxonomyHelper_Factory implements Factory<MemoriesTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public MemoriesTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public MemoriesTaxonomyHelper get() {
    return new MemoriesTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<MemoriesTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new MemoriesTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
