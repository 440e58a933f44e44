/*
 * Dagger Factory that builds W3SoloSeriesNavigator directly, drawing the activity, the React
 * Native config and the helper from their Providers on each get. It parallels
 * W3SoloSeriesNavigatorFactory, except that here the activity also comes from injection rather
 * than from the caller.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesNavigator_Factory implements Factory<W3SoloSeriesNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeConfigProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public W3SoloSeriesNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider, Provider<ReactNativeEOSConfig> reactNativeConfigProvider, Provider<RNHelper> rnHelperProvider) {
    this.activityProvider = activityProvider;
    this.reactNativeConfigProvider = reactNativeConfigProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W3SoloSeriesNavigator get() {
    // All three Providers are queried in argument order on every call, so each get yields a
    // separate navigator with freshly drawn dependencies.
    return new W3SoloSeriesNavigator(activityProvider.get(), reactNativeConfigProvider.get(), rnHelperProvider.get());
  }

  /**
   * Wraps the three Providers in a new instance and shares no other state.
   */
  public static Factory<W3SoloSeriesNavigator> create(Provider<Words2UXBaseActivity> activityProvider, Provider<ReactNativeEOSConfig> reactNativeConfigProvider, Provider<RNHelper> rnHelperProvider) {
    return new W3SoloSeriesNavigator_Factory(activityProvider, reactNativeConfigProvider, rnHelperProvider);
  }
}
