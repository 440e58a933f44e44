/*
 * Implements Dagger's Factory for MultiplierEventChallengeTaxonomyHelper by storing one provider
 * per constructor argument. On each get() it asks both providers for a value and calls the helper
 * constructor, so every get() builds a new helper.
 */
package com.meldelix.wwf3.eventchallenge.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiplierEventChallengeTaxonomyHelper_Factory implements Factory<MultiplierEventChallengeTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<Words2Application> applicationProvider;

  public MultiplierEventChallengeTaxonomyHelper_Factory(
      final Provider<TaxonomyUseCase> taxonomyUseCaseProvider, final Provider<Words2Application> applicationProvider) {

    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MultiplierEventChallengeTaxonomyHelper get() {
    // Argument order must match the helper constructor: use case first, application second.
    return new MultiplierEventChallengeTaxonomyHelper(taxonomyUseCaseProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get() is
   * called.
   */
  public static Factory<MultiplierEventChallengeTaxonomyHelper> create(
      final Provider<TaxonomyUseCase> taxonomyUseCaseProvider, final Provider<Words2Application> applicationProvider) {
    return new MultiplierEventChallengeTaxonomyHelper_Factory(taxonomyUseCaseProvider, applicationProvider);
  }
}
