package com.meldelix.words2.termsofservice.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TosTaxonomyHelper objects for Dagger: get takes a TaxonomyUseCase from the stored
 * provider on each call, and newTosTaxonomyHelper builds one from a use case given directly.
 */
public final class TosTaxonomyHelper_Factory implements Factory<TosTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public TosTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final TosTaxonomyHelper get() {
    return new TosTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * Each call returns a new factory that wraps the given provider.
   */
  public static Factory<TosTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new TosTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  public static TosTaxonomyHelper newTosTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    return new TosTaxonomyHelper(taxonomyUseCase);
  }
}
