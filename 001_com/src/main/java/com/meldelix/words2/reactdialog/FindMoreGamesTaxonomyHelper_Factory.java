/*
 * Dagger factory that builds a new FindMoreGamesTaxonomyHelper on every get(), taking a
 * TaxonomyUseCase from the provider at that moment.
 */
package com.meldelix.words2.reactdialog;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesTaxonomyHelper_Factory implements Factory<FindMoreGamesTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public FindMoreGamesTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public FindMoreGamesTaxonomyHelper get() {
    return new FindMoreGamesTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given provider; nothing is resolved until get() is called.
   */
  public static Factory<FindMoreGamesTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new FindMoreGamesTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
