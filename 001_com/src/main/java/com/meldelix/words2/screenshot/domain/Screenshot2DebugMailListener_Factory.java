/*
 * Builds Screenshot2DebugMailListener instances for Dagger: each get() pulls the five dependencies
 * from their providers and passes them to the listener's constructor. The providers are captured
 * once and reused for every get(); nothing is cached here, so each get() constructs a new
 * listener.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.Context;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Screenshot2DebugMailListener_Factory implements Factory<Screenshot2DebugMailListener> {
  private final Provider<Context> contextProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  public Screenshot2DebugMailListener_Factory(
      Provider<Context> contextProvider,
      Provider<String> baseUrlProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.configManagerProvider = configManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
  }

  @Override
  public Screenshot2DebugMailListener get() {
    // Argument order mirrors the listener's constructor; each Provider.get() runs at this point,
    // so values are resolved per listener rather than when the factory is made.
    return new Screenshot2DebugMailListener(contextProvider.get(), baseUrlProvider.get(), configManagerProvider.get(), userCenterProvider.get(), reactNativeEOSConfigProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as
   * Factory<Screenshot2DebugMailListener>.
   */
  public static Factory<Screenshot2DebugMailListener> create(Provider<Context> contextProvider,
      Provider<String> baseUrlProvider, Provider<ConfigManager> configManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider) {
    return new Screenshot2DebugMailListener_Factory(contextProvider, baseUrlProvider, configManagerProvider, userCenterProvider, reactNativeEOSConfigProvider);
  }
}
