/*
 * Dagger factory that always provides the database version 243, autoboxed from the proxy's int.
 * The module argument is never read.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideDatabaseVersionFactory implements Factory<Integer> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseVersionFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseVersion(module);
  }

  public static Words2AppDxModule_ProvideDatabaseVersionFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseVersionFactory(module);
  }

  public static int proxyProvideDatabaseVersion(Words2AppDxModule instance) {
    // A fixed constant. Editing it changes the version every consumer of this binding receives.
    return 243;
  }
}
