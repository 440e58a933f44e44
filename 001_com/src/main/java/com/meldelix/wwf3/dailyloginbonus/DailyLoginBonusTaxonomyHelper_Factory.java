/*
 * Dagger factory for DailyLoginBonusTaxonomyHelper: create wraps a TaxonomyUseCase provider, and
 * get builds the helper.
 */
package com.meldelix.wwf3.dailyloginbonus;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusTaxonomyHelper_Factory implements Factory<DailyLoginBonusTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public DailyLoginBonusTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final DailyLoginBonusTaxonomyHelper get() {
    // Queries the provider on each call, so every get returns a new helper holding whatever use
    // case the provider yields.
    return new DailyLoginBonusTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<DailyLoginBonusTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new DailyLoginBonusTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
