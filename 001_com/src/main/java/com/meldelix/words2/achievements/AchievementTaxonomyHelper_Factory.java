/*
 * Dagger factory that builds a new AchievementTaxonomyHelper on each get call, passing the
 * TaxonomyUseCase its provider supplies.
 */
package com.meldelix.words2.achievements;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTaxonomyHelper_Factory implements Factory<AchievementTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public AchievementTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final AchievementTaxonomyHelper get() {
    // Pulls a use case from the provider on every call, so this factory caches no helper.
    return new AchievementTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<AchievementTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new AchievementTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  /** Proxies {@link AchievementTaxonomyHelper#AchievementTaxonomyHelper} */
  public static AchievementTaxonomyHelper newAchievementTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    // Builds a helper straight from a given use case without a provider; it sits in the same
    // package, so it can reach the package-private constructor.
    return new AchievementTaxonomyHelper(taxonomyUseCase);
  }
}
