/*
 * Dagger factory that builds a CaptchaTaxonomyHelper from a TaxonomyUseCase provider.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaTaxonomyHelper_Factory implements Factory<CaptchaTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public CaptchaTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public CaptchaTaxonomyHelper get() {
    return new CaptchaTaxonomyHelper(
        taxonomyUseCaseProvider.get());
  }

  public static Factory<CaptchaTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new CaptchaTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
