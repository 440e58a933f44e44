/*
 * Dagger factory that builds WFUserAgentProvider from a provider of the application and a provider
 * of the config manager, resolving them only when an instance is made.
 */
package com.meldelix.wwf3.useragent.data;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFUserAgentProvider_Factory implements Factory<WFUserAgentProvider> {
  public final Provider<WFApplication> applicationProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public WFUserAgentProvider_Factory(Provider<WFApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public WFUserAgentProvider get() {
    // Builds a fresh instance on every call, because this factory caches nothing.
    return provideInstance(applicationProvider, configManagerProvider);
  }

  public static WFUserAgentProvider provideInstance(
      Provider<WFApplication> applicationProvider, Provider<ConfigManager> configManagerProvider) {
    // Calls each provider's get() once per instance built.
    return new WFUserAgentProvider(applicationProvider.get(), configManagerProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static WFUserAgentProvider_Factory create(
      Provider<WFApplication> applicationProvider, Provider<ConfigManager> configManagerProvider) {
    return new WFUserAgentProvider_Factory(applicationProvider, configManagerProvider);
  }

  /**
   * Builds directly from ready objects and bypasses the providers.
   */
  public static WFUserAgentProvider newWFUserAgentProvider(WFApplication application,
      ConfigManager configManager) {
    return new WFUserAgentProvider(application, configManager);
  }
}
