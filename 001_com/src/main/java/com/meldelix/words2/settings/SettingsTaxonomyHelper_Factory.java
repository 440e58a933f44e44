/*
 * Supplies SettingsTaxonomyHelper objects to the injection graph. get fetches a TaxonomyUseCase
 * from the provider on every call and builds a new helper around it, and create wraps a given
 * provider in a new factory.
 */
package com.meldelix.words2.settings;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsTaxonomyHelper_Factory implements Factory<SettingsTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public SettingsTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public SettingsTaxonomyHelper get() {
    return new SettingsTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<SettingsTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new SettingsTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
