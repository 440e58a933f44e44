/*
 * Dagger Factory that builds a new RewardDrawerTaxonomyHelper on each get(), taking a
 * TaxonomyUseCase from the provider at that moment; the static create() wraps a provider in a new
 * factory.
 */
package com.meldelix.wwf3.rewarddrawer;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDrawerTaxonomyHelper_Factory
    implements
      Factory<RewardDrawerTaxonomyHelper>
{
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public RewardDrawerTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider)
  {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public RewardDrawerTaxonomyHelper get()
  {
    // The provider is asked again on every call, so each helper gets whatever instance the
    // provider yields then.
    return new RewardDrawerTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<RewardDrawerTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider)
  {
    return new RewardDrawerTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
