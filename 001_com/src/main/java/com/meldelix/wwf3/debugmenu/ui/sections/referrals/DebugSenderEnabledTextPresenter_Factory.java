/*
 * Dagger factory that builds a DebugSenderEnabledTextPresenter from a ReferralsEOSConfig, either
 * through get() with the stored provider or through the static newDebugSenderEnabledTextPresenter
 * when the caller already has a config.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSenderEnabledTextPresenter_Factory
    implements Factory<DebugSenderEnabledTextPresenter> {
  /**
   * Queried once per get() call, so each presenter receives whatever config the provider yields at
   * that moment.
   */
  private final Provider<ReferralsEOSConfig> configProvider;

  public DebugSenderEnabledTextPresenter_Factory(Provider<ReferralsEOSConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public DebugSenderEnabledTextPresenter get() {
    return new DebugSenderEnabledTextPresenter(configProvider.get());
  }

  public static Factory<DebugSenderEnabledTextPresenter> create(
      Provider<ReferralsEOSConfig> configProvider) {
    return new DebugSenderEnabledTextPresenter_Factory(configProvider);
  }

  /** Proxies {@link DebugSenderEnabledTextPresenter#DebugSenderEnabledTextPresenter}. */
  public static DebugSenderEnabledTextPresenter newDebugSenderEnabledTextPresenter(ReferralsEOSConfig config) {
    // Skips the provider and calls the constructor with the supplied config.
    return new DebugSenderEnabledTextPresenter(config);
  }
}
