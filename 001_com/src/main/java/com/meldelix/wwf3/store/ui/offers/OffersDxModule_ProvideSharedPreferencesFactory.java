/*
 * A Dagger Factory that supplies the SharedPreferences held by an OffersDxModule, reading the
 * module's field again on every get.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersDxModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final OffersDxModule module;

  public OffersDxModule_ProvideSharedPreferencesFactory(final OffersDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // A null field fails here with this message, so a module built with null fails at its first
    // lookup rather than later.
    return Preconditions.checkNotNull(
        module.sharedPreferences,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(final OffersDxModule module) {
    return new OffersDxModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * Unlike get, this static accessor returns the field without the null check.
   */
  public static SharedPreferences proxyProvideSharedPreferences(final OffersDxModule instance) {
    return instance.sharedPreferences;
  }
}
