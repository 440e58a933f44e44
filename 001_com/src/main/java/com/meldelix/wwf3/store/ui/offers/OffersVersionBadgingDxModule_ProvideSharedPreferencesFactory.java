/*
 * A Dagger Factory that supplies the SharedPreferences held by an OffersVersionBadgingDxModule,
 * reading the module's field again on each get call.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OffersVersionBadgingDxModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final OffersVersionBadgingDxModule module;

  public OffersVersionBadgingDxModule_ProvideSharedPreferencesFactory(
      final OffersVersionBadgingDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Throws with this message when the module was built with null, so the failure shows up at the
    // first lookup and not at a later use.
    return Preconditions.checkNotNull(
        module.sharedPreferences,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(final OffersVersionBadgingDxModule module) {
    return new OffersVersionBadgingDxModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * Returns the field as it is and skips the null check that get applies.
   */
  public static SharedPreferences proxyProvideSharedPreferences(
      final OffersVersionBadgingDxModule instance) {
    return instance.sharedPreferences;
  }
}
