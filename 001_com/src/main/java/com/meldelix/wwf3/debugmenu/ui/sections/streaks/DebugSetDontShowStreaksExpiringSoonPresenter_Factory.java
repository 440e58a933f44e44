/*
 * Dagger factory for DebugSetDontShowStreaksExpiringSoonPresenter. get() resolves a
 * StreaksDebugConfig from the stored provider and constructs a new presenter, whose checkbox
 * default comes from that config's current dontShowExpiringSoon value. create() wraps a provider,
 * and the static helper constructs a presenter from a config the caller already has.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetDontShowStreaksExpiringSoonPresenter_Factory
    implements Factory<DebugSetDontShowStreaksExpiringSoonPresenter> {
  /**
   * Read lazily in get(), so no config is resolved when the factory itself is created.
   */
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  public DebugSetDontShowStreaksExpiringSoonPresenter_Factory(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
  }

  @Override
  public DebugSetDontShowStreaksExpiringSoonPresenter get() {
    return new DebugSetDontShowStreaksExpiringSoonPresenter(streaksDebugConfigProvider.get());
  }

  public static Factory<DebugSetDontShowStreaksExpiringSoonPresenter> create(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    return new DebugSetDontShowStreaksExpiringSoonPresenter_Factory(streaksDebugConfigProvider);
  }

  /**
   * Proxies {@link DebugSetDontShowStreaksExpiringSoonPresenter#DebugSetDontShowStreaksExpiringSoonPresenter}.
   */
  public static DebugSetDontShowStreaksExpiringSoonPresenter newDebugSetDontShowStreaksExpiringSoonPresenter(StreaksDebugConfig streaksDebugConfig) {
    // Equivalent to get(), with the config supplied by the caller.
    return new DebugSetDontShowStreaksExpiringSoonPresenter(streaksDebugConfig);
  }
}
