/*
 * Supplies the module's tablet flag on each get call by calling isRunningOnTablet again rather
 * than caching the result. Unlike the string factories here, this one has no null check.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideIsRunningOnTabletFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideIsRunningOnTabletFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return module.isRunningOnTablet();
  }

  public static Factory<Boolean> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideIsRunningOnTabletFactory(module);
  }

  /**
   * Returns a primitive boolean for callers that already hold the module.
   */
  public static boolean proxyProvideIsRunningOnTablet(Words2AppDxModule instance) {
    return instance.isRunningOnTablet();
  }
}
