/*
 * Supplies the OptimizationEnvironment returned by the module's static
 * provideOptimizationEnvironment, calling it again each time get runs.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.network.optimization.OptimizationEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideOptimizationEnvironmentFactory
    implements Factory<OptimizationEnvironment> {
  private final Words2AppDxModule module;

  /**
   * The module is checked for null only when JVM assertions are enabled.
   */
  public Words2AppDxModule_ProvideOptimizationEnvironmentFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null environment throws NullPointerException with the message rather than being injected.
   */
  @Override
  public final OptimizationEnvironment get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideOptimizationEnvironment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OptimizationEnvironment> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideOptimizationEnvironmentFactory(module);
  }
}
