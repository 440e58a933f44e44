/*
 * A Dagger factory for CaptchaTaxonomyHelper. get resolves the use case provider on every call and
 * builds a new helper each time, because nothing here caches the result. create wraps a provider
 * in a factory, and the static builders let callers construct a helper without an instance.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaTaxonomyHelper_Factory implements Factory<CaptchaTaxonomyHelper> {
  public final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public CaptchaTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public CaptchaTaxonomyHelper get() {
    return provideInstance(taxonomyUseCaseProvider);
  }

  public static CaptchaTaxonomyHelper provideInstance(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new CaptchaTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static CaptchaTaxonomyHelper_Factory create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new CaptchaTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  /**
   * Takes an already resolved use case instead of a provider, so no provider lookup happens.
   */
  public static CaptchaTaxonomyHelper newCaptchaTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    return new CaptchaTaxonomyHelper(taxonomyUseCase);
  }
}
