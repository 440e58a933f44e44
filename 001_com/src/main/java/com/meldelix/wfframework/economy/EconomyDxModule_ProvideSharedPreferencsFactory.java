/*
 * Dagger factory returning the SharedPreferences held by an EconomyDxModule; each get reads the
 * module's field again and throws NullPointerException if it is null.
 */
package com.meldelix.wfframework.economy;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EconomyDxModule_ProvideSharedPreferencsFactory
    implements Factory<SharedPreferences> {
  private final EconomyDxModule module;

  public EconomyDxModule_ProvideSharedPreferencsFactory(EconomyDxModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get
    // call.
    assert module != null;
    this.module = module;
  }

  @Override
  public final SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(EconomyDxModule module) {
    return new EconomyDxModule_ProvideSharedPreferencsFactory(module);
  }
}
