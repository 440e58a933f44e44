/*
 * Dagger factory for UserTaxonomyHelper. get() delegates to provideInstance, which takes one
 * TaxonomyUseCase from the provider and builds a new helper on every call, while create and
 * newUserTaxonomyHelper cover the provider-based and value-based construction paths.
 */
package com.meldelix.wwf3.user.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTaxonomyHelper_Factory implements Factory<UserTaxonomyHelper> {
  public final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public UserTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public UserTaxonomyHelper get() {
    // No caching here, so each call yields a new helper and asks the provider again.
    return provideInstance(taxonomyUseCaseProvider);
  }

  public static UserTaxonomyHelper_Factory create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new UserTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  public static UserTaxonomyHelper newUserTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    return new UserTaxonomyHelper(taxonomyUseCase);
  }

  public static UserTaxonomyHelper provideInstance(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // The provider is queried once per call, and whether that returns a shared TaxonomyUseCase
    // depends on its binding.
    return new UserTaxonomyHelper(taxonomyUseCaseProvider.get());
  }
}
