/*
 * Factory that returns the SharedPreferences held by its module instance and throws a
 * NullPointerException if the module was built with null. Because it calls an instance method, it
 * needs a real module object.
 */
package com.meldelix.wfframework.inventory;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryDxModule_ProvideSharedPrefFactory implements Factory<SharedPreferences> {
  private final InventoryDxModule module;

  public InventoryDxModule_ProvideSharedPrefFactory(InventoryDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final SharedPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideSharedPref(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(InventoryDxModule module) {  
    return new InventoryDxModule_ProvideSharedPrefFactory(module);
  }
}
