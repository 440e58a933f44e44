/*
 * Dagger factory that returns the SharedPreferences held in the module instead of calling a
 * provider method. get() throws a NullPointerException when the module was built with null.
 */
package com.meldelix.words2.inventory;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryDxModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final InventoryDxModule module;

  public InventoryDxModule_ProvideSharedPrefFactory(InventoryDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.sharedPreferences,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(InventoryDxModule module) {
    return new InventoryDxModule_ProvideSharedPrefFactory(module);
  }

  /** Proxies {@link InventoryDxModule#sharedPreferences}. */
  public static SharedPreferences proxyProvideSharedPref(InventoryDxModule instance) {
    // Reads the field directly, so a null field is returned as it is instead of being rejected.
    return instance.sharedPreferences;
  }
}
