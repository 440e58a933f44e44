/*
 * Builds an EventChallengeTaxonomyHelper for Dagger each time get is called. It passes in the
 * TaxonomyUseCase its provider yields, so each call makes a new helper.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventChallengeTaxonomyHelper_Factory implements Factory<EventChallengeTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public EventChallengeTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public EventChallengeTaxonomyHelper get() {
    // The use case is resolved here, not in the constructor, so nothing is looked up until a
    // helper is requested.
    return new EventChallengeTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<EventChallengeTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new EventChallengeTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
