/*
 * Sets RNPerformanceBridge's WFPerformanceMetricsManager from a provider. injectMembers gets one
 * instance per call and writes it through the static setter.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNPerformanceBridge_MembersInjector implements MembersInjector<RNPerformanceBridge> {
  private final Provider<WFPerformanceMetricsManager> performanceMetricsManager;

  public RNPerformanceBridge_MembersInjector(Provider<WFPerformanceMetricsManager> performanceMetricsManager) {
    this.performanceMetricsManager = performanceMetricsManager;
  }

  public static MembersInjector<RNPerformanceBridge> create(Provider<WFPerformanceMetricsManager> performanceMetricsManager) {
    return new RNPerformanceBridge_MembersInjector(performanceMetricsManager);
  }

  @Override
  public void injectMembers(RNPerformanceBridge instance) {
    // Whatever the provider returns is stored unchecked, including null, the case the bridge's
    // early return guards.
    injectMPerformanceMetricsManager(instance, performanceMetricsManager.get());
  }

  public static void injectMPerformanceMetricsManager(
      RNPerformanceBridge instance, WFPerformanceMetricsManager mPerformanceMetricsManager) {
    // Assigns the field directly, which requires it to stay non-private and this class to stay in
    // the bridge's package.
    instance.mPerformanceMetricsManager = mPerformanceMetricsManager;
  }
}
