/*
 * Supplies the WFPerformanceMetricsManager binding as a Dagger Factory by calling the module's
 * provideWFPerformanceMetricManager method. get() passes the stored module to provideInstance,
 * which calls the static proxy, so callers can get the value with or without a factory instance.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory implements Factory<WFPerformanceMetricsManager> {
  public final Words2AppDxModule module;

  public Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public WFPerformanceMetricsManager get() {
    return provideInstance(module);
  }

  public static WFPerformanceMetricsManager provideInstance(Words2AppDxModule module) {
    return proxyProvideWFPerformanceMetricManager(module);
  }

  public static Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory create(
      Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory(module);
  }

  public static WFPerformanceMetricsManager proxyProvideWFPerformanceMetricManager(
      Words2AppDxModule instance) {
    // A null result from the module method throws a NullPointerException with this message here,
    // so injection sites never receive null.
    return Preconditions.checkNotNull(instance.provideWFPerformanceMetricManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
