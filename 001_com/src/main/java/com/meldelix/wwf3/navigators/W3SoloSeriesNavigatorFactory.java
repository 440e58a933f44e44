/*
 * Creates W3SoloSeriesNavigator objects for a given activity. It pulls the config and the helper
 * from their Providers at each create call, so each navigator gets the objects current at that
 * time.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesNavigatorFactory {
  private final Provider<ReactNativeEOSConfig> reactNativeConfigProvider;

  private final Provider<RNHelper> rnHelperProvider;

  @Inject
  public W3SoloSeriesNavigatorFactory(
      Provider<ReactNativeEOSConfig> reactNativeConfigProvider, Provider<RNHelper> rnHelperProvider) {
    this.reactNativeConfigProvider = reactNativeConfigProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * The activity is the only argument not injected, and it is passed through unchanged without a
   * null check.
   */
  public final W3SoloSeriesNavigator create(Words2UXBaseActivity activity) {
    return new W3SoloSeriesNavigator(activity, reactNativeConfigProvider.get(), rnHelperProvider.get());
  }
}
