/*
 * Dagger factory for FacebookTaxonomyHelper: create only wraps the TaxonomyUseCase provider, and
 * each get call resolves that provider and constructs a new helper, so sharing one helper depends
 * on how the factory is scoped.
 */
package com.meldelix.words2.facebook;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookTaxonomyHelper_Factory implements Factory<FacebookTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public FacebookTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final FacebookTaxonomyHelper get() {
    return new FacebookTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<FacebookTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new FacebookTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
