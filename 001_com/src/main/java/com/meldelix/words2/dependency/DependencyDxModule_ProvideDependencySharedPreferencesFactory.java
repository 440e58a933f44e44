/*
 * Dagger Factory that supplies the SharedPreferences held by a DependencyDxModule.
 */
package com.meldelix.words2.dependency;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyDxModule_ProvideDependencySharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DependencyDxModule module;

  public DependencyDxModule_ProvideDependencySharedPreferencesFactory(DependencyDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // If the module returns null, this throws a NullPointerException with this message rather than
    // passing null to DependencyStorageService.
    return Preconditions.checkNotNull(module.provideDependencySharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(DependencyDxModule module) {
    return new DependencyDxModule_ProvideDependencySharedPreferencesFactory(module);
  }
}
