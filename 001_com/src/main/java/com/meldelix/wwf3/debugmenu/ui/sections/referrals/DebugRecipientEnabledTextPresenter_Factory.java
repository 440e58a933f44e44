/*
 * Dagger factory for DebugRecipientEnabledTextPresenter that resolves a ReferralsEOSConfig through
 * its Provider on each get call and passes it to a new presenter; the static proxy takes a config
 * directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.referrals;

import com.meldelix.wwf3.referrals.domain.ReferralsEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugRecipientEnabledTextPresenter_Factory implements Factory<DebugRecipientEnabledTextPresenter> {
  private final Provider<ReferralsEOSConfig> configProvider;

  public DebugRecipientEnabledTextPresenter_Factory(Provider<ReferralsEOSConfig> configProvider) {  
    this.configProvider = configProvider;
  }

  @Override
  public final DebugRecipientEnabledTextPresenter get() {  
    // The text is formatted inside the constructor, so every call here reads the config flag again
    // at that moment.
    return new DebugRecipientEnabledTextPresenter(configProvider.get());
  }

  public static Factory<DebugRecipientEnabledTextPresenter> create(Provider<ReferralsEOSConfig> configProvider) {  
    return new DebugRecipientEnabledTextPresenter_Factory(configProvider);
  }

  /** Proxies {@link DebugRecipientEnabledTextPresenter#DebugRecipientEnabledTextPresenter} constructor. */
  public static DebugRecipientEnabledTextPresenter newDebugRecipientEnabledTextPresenter(ReferralsEOSConfig referralsEOSConfig) {  
    return new DebugRecipientEnabledTextPresenter(referralsEOSConfig);
  }
}
