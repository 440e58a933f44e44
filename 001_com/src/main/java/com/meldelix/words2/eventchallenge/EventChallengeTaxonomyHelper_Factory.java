/*
 * Dagger factory that creates a new EventChallengeTaxonomyHelper on each get(), resolving
 * TaxonomyUseCase from its provider at that moment. create() is the static way to obtain it as a
 * Factory. The constructor assert is active only when JVM assertions are enabled.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.presenter.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeTaxonomyHelper_Factory
    implements Factory<EventChallengeTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public EventChallengeTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public EventChallengeTaxonomyHelper get() {
    return new EventChallengeTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<EventChallengeTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new EventChallengeTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
