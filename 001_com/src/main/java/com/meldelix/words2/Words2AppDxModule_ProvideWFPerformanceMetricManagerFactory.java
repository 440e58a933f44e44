/*
 * Supplies a WFPerformanceMetricsManager by calling the module's provideWFPerformanceMetricManager
 * on each get, keeping nothing between calls.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.performancemetrics.WFPerformanceMetricsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory
    implements Factory<WFPerformanceMetricsManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null manager throws NullPointerException with the message, rather than reaching the injected
   * class.
   */
  @Override
  public final WFPerformanceMetricsManager get() {
    return Preconditions.checkNotNull(
        module.provideWFPerformanceMetricManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WFPerformanceMetricsManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory(module);
  }
}
