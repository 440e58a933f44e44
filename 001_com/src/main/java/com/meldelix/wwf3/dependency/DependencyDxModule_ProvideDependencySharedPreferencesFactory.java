/*
 * Dagger factory that obtains the named SharedPreferences from a DependencyDxModule: get and
 * provideInstance both route through the proxy method, which calls the module and rejects a null
 * result.
 */
package com.meldelix.wwf3.dependency;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyDxModule_ProvideDependencySharedPreferencesFactory implements Factory<SharedPreferences> {
  public final DependencyDxModule module;

  public DependencyDxModule_ProvideDependencySharedPreferencesFactory(
      DependencyDxModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(DependencyDxModule module) {
    return proxyProvideDependencySharedPreferences(module);
  }

  /**
   * Wraps the module without calling it; the preferences are read only when get runs.
   */
  public static DependencyDxModule_ProvideDependencySharedPreferencesFactory create(
      DependencyDxModule module) {
    return new DependencyDxModule_ProvideDependencySharedPreferencesFactory(module);
  }

  public static SharedPreferences proxyProvideDependencySharedPreferences(
      DependencyDxModule instance) {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // injected classes.
    return Preconditions.checkNotNull(instance.provideDependencySharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
