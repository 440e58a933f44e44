/*
 * A Dagger Factory for W2ReactUXTaxonomyHelper. create() wraps a TaxonomyUseCase provider, and
 * each get() builds a new helper from that provider's current value.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.presenter.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReactUXTaxonomyHelper_Factory implements Factory<W2ReactUXTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public W2ReactUXTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // This assert is checked only when assertions are enabled.
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final W2ReactUXTaxonomyHelper get() {
    return new W2ReactUXTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<W2ReactUXTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new W2ReactUXTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
