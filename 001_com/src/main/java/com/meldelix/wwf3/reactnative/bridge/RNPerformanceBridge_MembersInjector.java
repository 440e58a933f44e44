/*
 * Supplies the performance bridge's WFPerformanceMetricsManager for Dagger. Each injectMembers
 * call gets one manager from the provider, and the static setter stores it in the bridge's public
 * field.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNPerformanceBridge_MembersInjector implements MembersInjector<RNPerformanceBridge> {
  public final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  public RNPerformanceBridge_MembersInjector(
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider) {
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
  }

  public static MembersInjector<RNPerformanceBridge> create(
      Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider) {
    return new RNPerformanceBridge_MembersInjector(performanceMetricsManagerProvider);
  }

  @Override
  public void injectMembers(RNPerformanceBridge instance) {
    injectMPerformanceMetricsManager(instance, performanceMetricsManagerProvider.get());
  }

  public static void injectMPerformanceMetricsManager(RNPerformanceBridge instance,
      WFPerformanceMetricsManager mPerformanceMetricsManager) {
    // Stores the value as given. The bridge checks this field for null at the start of each timing
    // call and returns early when it is null.
    instance.mPerformanceMetricsManager = mPerformanceMetricsManager;
  }
}
