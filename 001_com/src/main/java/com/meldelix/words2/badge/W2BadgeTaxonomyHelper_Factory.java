/*
 * Lets Dagger build W2BadgeTaxonomyHelper: get() fetches a TaxonomyUseCase from the stored
 * provider and constructs a new helper on every call.
 */
package com.meldelix.words2.badge;

import com.meldelix.words2.presenter.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeTaxonomyHelper_Factory implements Factory<W2BadgeTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public W2BadgeTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // Checked only when Java assertions are enabled.
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final W2BadgeTaxonomyHelper get() {
    return new W2BadgeTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same provider.
   */
  public static Factory<W2BadgeTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new W2BadgeTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
