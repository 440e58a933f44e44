/*
 * Dagger factory that returns the SharedPreferences held by BadgeDxModule. Each get asks the
 * module again.
 */
package com.meldelix.wfframework.badge;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeDxModule_ProvideBadgeSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final BadgeDxModule module;

  public BadgeDxModule_ProvideBadgeSharedPreferencesFactory(BadgeDxModule module)  {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final SharedPreferences get() {  
    // If the module holds null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideBadgeSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(BadgeDxModule module) {  
    return new BadgeDxModule_ProvideBadgeSharedPreferencesFactory(module);
  }
}
