/*
 * Creates TheirEnabledLanguagePresenter instances for dependency injection. It reads the tablet
 * flag from the provider on every get() and returns a new presenter each time.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirEnabledLanguagePresenter_Factory implements Factory<TheirEnabledLanguagePresenter> {
  private final Provider<Boolean> booleanProvider;

  public TheirEnabledLanguagePresenter_Factory(Provider<Boolean> booleanProvider) {
    this.booleanProvider = booleanProvider;
  }

  @Override
  public TheirEnabledLanguagePresenter get() {
    return new TheirEnabledLanguagePresenter(booleanProvider.get());
  }

  /**
   * Wraps the given provider, which is not read until get() is called.
   */
  public static Factory<TheirEnabledLanguagePresenter> create(Provider<Boolean> booleanProvider) {
    return new TheirEnabledLanguagePresenter_Factory(booleanProvider);
  }
}
