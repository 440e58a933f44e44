/*
 * Dagger factory that always returns the fixed database file name "wf_database.sqlite". It never
 * reads its module, so changing this literal changes the name every consumer receives.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseNameFactory implements Factory<String> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseNameFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseName(module);
  }

  public static Words2AppDxModule_ProvideDatabaseNameFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseNameFactory(module);
  }

  public static String proxyProvideDatabaseName(Words2AppDxModule instance) {
    // The argument is a literal, so checkNotNull always passes it through unchanged.
    return Preconditions.checkNotNull("wf_database.sqlite", "Cannot return null from a non-@Nullable @Provides method");
  }
}
