/*
 * Dagger factory that builds a new SettingsTaxonomyHelper on every get, passing in a
 * TaxonomyUseCase taken from its provider at that moment. It keeps no instance between calls.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.words2.presenter.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsTaxonomyHelper_Factory implements Factory<SettingsTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> useCaseProvider;

  public SettingsTaxonomyHelper_Factory(Provider<TaxonomyUseCase> useCaseProvider) {
    // This check applies only when assertions are enabled.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SettingsTaxonomyHelper get() {
    return new SettingsTaxonomyHelper(useCaseProvider.get());
  }

  public static Factory<SettingsTaxonomyHelper> create(Provider<TaxonomyUseCase> useCaseProvider) {
    return new SettingsTaxonomyHelper_Factory(useCaseProvider);
  }
}
