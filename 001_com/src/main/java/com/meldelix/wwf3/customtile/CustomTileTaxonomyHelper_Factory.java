/*
 * Dagger factory that builds a new CustomTileTaxonomyHelper on every get() call, asking the stored
 * provider for a fresh TaxonomyUseCase each time; any scoping or caching comes from the provider
 * it wraps.
 */
package com.meldelix.wwf3.customtile;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileTaxonomyHelper_Factory implements Factory<CustomTileTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> useCaseProvider;

  public CustomTileTaxonomyHelper_Factory(Provider<TaxonomyUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CustomTileTaxonomyHelper get() {
    return new CustomTileTaxonomyHelper(useCaseProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory instance.
   */
  public static Factory<CustomTileTaxonomyHelper> create(Provider<TaxonomyUseCase> useCaseProvider) {
    return new CustomTileTaxonomyHelper_Factory(useCaseProvider);
  }
}
