/*
 * Dagger Factory that builds a new UserTaxonomyHelper from the TaxonomyUseCase provider on each
 * get. create is the static way to get a factory from a provider.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTaxonomyHelper_Factory implements Factory<UserTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public UserTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final UserTaxonomyHelper get() {  
    // The provider is asked on every get, so each helper receives whatever instance the provider
    // returns at that moment.
    return new UserTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<UserTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    return new UserTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
