/*
 * Dagger factory that creates DebugSetAllStreaksExpiringSoonPresenter instances from a
 * StreaksDebugConfig provider. The presenter reads the setting in its constructor, so the checkbox
 * default follows the config state at the moment get() runs. The static helpers either wrap a
 * provider or accept a config directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetAllStreaksExpiringSoonPresenter_Factory
    implements Factory<DebugSetAllStreaksExpiringSoonPresenter> {
  /**
   * Final and assigned once, so every get() pulls from this same provider.
   */
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  public DebugSetAllStreaksExpiringSoonPresenter_Factory(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
  }

  @Override
  public DebugSetAllStreaksExpiringSoonPresenter get() {
    return new DebugSetAllStreaksExpiringSoonPresenter(streaksDebugConfigProvider.get());
  }

  public static Factory<DebugSetAllStreaksExpiringSoonPresenter> create(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    return new DebugSetAllStreaksExpiringSoonPresenter_Factory(streaksDebugConfigProvider);
  }

  /**
   * Proxies {@link DebugSetAllStreaksExpiringSoonPresenter#DebugSetAllStreaksExpiringSoonPresenter}.
   */
  public static DebugSetAllStreaksExpiringSoonPresenter newDebugSetAllStreaksExpiringSoonPresenter(StreaksDebugConfig streaksDebugConfig) {
    // Builds the presenter without any provider lookup.
    return new DebugSetAllStreaksExpiringSoonPresenter(streaksDebugConfig);
  }
}
