/*
 * Supplies DailyGoalsTaxonomyHelper for injection. It resolves the TaxonomyUseCase provider at
 * each get(), so every call builds a new helper; create is a static wrapper around the
 * constructor.
 */
package com.meldelix.wwf3.dailygoals;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsTaxonomyHelper_Factory implements Factory<DailyGoalsTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public DailyGoalsTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public DailyGoalsTaxonomyHelper get() {
    return new DailyGoalsTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<DailyGoalsTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new DailyGoalsTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
