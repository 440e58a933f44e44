/*
 * Hands out the SharedPreferences the module was constructed with, through
 * BadgeDxModule.provideBadgeSharedPreferences, and throws a NullPointerException with the given
 * message if that returns null. No provider is held because the module method takes no arguments.
 */
package com.meldelix.words2.badge;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeDxModule_ProvideBadgeSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final BadgeDxModule module;

  public BadgeDxModule_ProvideBadgeSharedPreferencesFactory(BadgeDxModule module) {
    this.module = module;
  }

  @Override
  public final SharedPreferences get() {
    return Preconditions.checkNotNull(module.provideBadgeSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(BadgeDxModule module) {
    return new BadgeDxModule_ProvideBadgeSharedPreferencesFactory(module);
  }
}
