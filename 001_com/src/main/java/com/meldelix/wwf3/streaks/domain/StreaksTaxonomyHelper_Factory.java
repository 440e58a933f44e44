/*
 * Supplies StreaksTaxonomyHelper by reading its single TaxonomyUseCase provider on each get and
 * passing the result to the helper's constructor; create is a static shortcut to the constructor.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksTaxonomyHelper_Factory implements Factory<StreaksTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public StreaksTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public StreaksTaxonomyHelper get() {
    // Nothing is cached, so each call builds a new helper.
    return new StreaksTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<StreaksTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new StreaksTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
