/*
 * Exposes the module's SharedPreferences to Dagger. get() reads the field on each call and throws
 * with the given message if it is null. The static proxy returns the field with no check, so it
 * can return null.
 */
package com.meldelix.words2.economy;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EconomyDxModule_ProvideSharedPreferencsFactory implements Factory<SharedPreferences> {
  private final EconomyDxModule module;

  public EconomyDxModule_ProvideSharedPreferencsFactory(EconomyDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(module.preferences, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(EconomyDxModule module) {
    return new EconomyDxModule_ProvideSharedPreferencsFactory(module);
  }

  public static SharedPreferences proxyProvideSharedPreferencs(EconomyDxModule instance) {
    return instance.preferences;
  }
}
