/*
 * Dagger factory that builds a MatchOfTheDayTaxonomyHelper from the TaxonomyUseCase supplied by
 * its one provider. Each get() call constructs a new helper and asks the provider again. The
 * static create method only wraps a provider in a new factory.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.presenter.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayTaxonomyHelper_Factory implements Factory<MatchOfTheDayTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public MatchOfTheDayTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final MatchOfTheDayTaxonomyHelper get() {  
    return new MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<MatchOfTheDayTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    return new MatchOfTheDayTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
