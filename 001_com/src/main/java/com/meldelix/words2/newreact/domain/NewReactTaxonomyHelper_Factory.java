/*
 * Provides NewReactTaxonomyHelper objects: create stores a Provider of TaxonomyUseCase, and each
 * get call resolves it and constructs a new helper.
 */
package com.meldelix.words2.newreact.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReactTaxonomyHelper_Factory implements Factory<NewReactTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public NewReactTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public NewReactTaxonomyHelper get() {
    // Nothing is cached here, so two get calls return two helpers that use whatever
    // TaxonomyUseCase the provider hands out.
    return new NewReactTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<NewReactTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new NewReactTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
