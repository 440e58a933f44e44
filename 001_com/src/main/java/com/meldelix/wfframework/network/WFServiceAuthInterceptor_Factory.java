/*
 * Builds WFServiceAuthInterceptor instances for dependency injection from providers of its
 * Facebook and config managers.
 */
package com.meldelix.wfframework.network;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceAuthInterceptor_Factory implements Factory<WFServiceAuthInterceptor> {
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Keeps the providers rather than their values, so each get() asks them again. The asserts
   * reject null providers only when Java assertions are enabled.
   */
  public WFServiceAuthInterceptor_Factory(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider
  ) {
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public WFServiceAuthInterceptor get() {
    return new WFServiceAuthInterceptor(
        facebookManagerProvider.get(), configManagerProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<WFServiceAuthInterceptor> create(
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ConfigManager> configManagerProvider
  ) {
    return new WFServiceAuthInterceptor_Factory(
        facebookManagerProvider, configManagerProvider);
  }
}
