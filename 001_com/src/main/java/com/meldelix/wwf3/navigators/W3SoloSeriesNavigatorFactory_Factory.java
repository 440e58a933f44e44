/*
 * Dagger Factory that produces W3SoloSeriesNavigatorFactory objects. It hands over its two
 * Providers unopened, so nothing is resolved until the navigator factory's create method runs.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesNavigatorFactory_Factory implements Factory<W3SoloSeriesNavigatorFactory> {
  private final Provider<ReactNativeEOSConfig> reactNativeConfigProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public W3SoloSeriesNavigatorFactory_Factory(Provider<ReactNativeEOSConfig> reactNativeConfigProvider, Provider<RNHelper> rnHelperProvider) {
    this.reactNativeConfigProvider = reactNativeConfigProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W3SoloSeriesNavigatorFactory get() {
    // Each call returns a new navigator factory, and all of them hold the same Provider instances.
    return new W3SoloSeriesNavigatorFactory(reactNativeConfigProvider, rnHelperProvider);
  }

  /**
   * Static convenience method that wraps the constructor without adding any step.
   */
  public static Factory<W3SoloSeriesNavigatorFactory> create(Provider<ReactNativeEOSConfig> reactNativeConfigProvider, Provider<RNHelper> rnHelperProvider) {
    return new W3SoloSeriesNavigatorFactory_Factory(reactNativeConfigProvider, rnHelperProvider);
  }
}
