/*
 * Dagger factory for Screenshot2DebugMailListener. It holds one Provider for each constructor
 * argument and resolves them only when an instance is requested, so each get() builds a new
 * listener from the providers' current values. create wraps the providers; provideInstance and
 * newScreenshot2DebugMailListener build a listener directly, from providers or from plain values.
 */
package com.meldelix.wwf3.screenshot.domain;

import android.content.Context;

import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Screenshot2DebugMailListener_Factory implements Factory<Screenshot2DebugMailListener> {
  /**
   * The providers are stored unresolved; none is read until get() or provideInstance runs.
   */
  public final Provider<Context> contextProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<ConfigManager> configManagerProvider;

  /**
   * This value is passed to the constructor even though the listener does not keep it.
   */
  public final Provider<Words2UserCenter> userCenterProvider;

  public Screenshot2DebugMailListener_Factory(Provider<Context> contextProvider,
      Provider<String> baseUrlProvider, Provider<ConfigManager> configManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.configManagerProvider = configManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public Screenshot2DebugMailListener get() {
    // Delegates so that injected and static construction share one path.
    return provideInstance(contextProvider, baseUrlProvider, configManagerProvider, userCenterProvider);
  }

  public static Screenshot2DebugMailListener_Factory create(
      Provider<Context> contextProvider, Provider<String> baseUrlProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    // Each call makes a new factory; the factory itself keeps no cached listener.
    return new Screenshot2DebugMailListener_Factory(contextProvider, baseUrlProvider, configManagerProvider, userCenterProvider);
  }

  public static Screenshot2DebugMailListener provideInstance(Provider<Context> contextProvider,
      Provider<String> baseUrlProvider, Provider<ConfigManager> configManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    // The providers are called in constructor-argument order: context, base URL, config manager,
    // then user center.
    return new Screenshot2DebugMailListener(contextProvider.get(), baseUrlProvider.get(), configManagerProvider.get(), userCenterProvider.get());
  }

  public static Screenshot2DebugMailListener newScreenshot2DebugMailListener(Context context,
      String baseUrl, ConfigManager configManager, Words2UserCenter user) {
    // Bypasses the providers, for callers that already hold all four values.
    return new Screenshot2DebugMailListener(context, baseUrl, configManager, user);
  }
}
