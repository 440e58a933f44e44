/*
 * Dagger factory that produces DebugShowAllStreaksPresenter instances, each built from a
 * StreaksDebugConfig taken from the held provider when get() runs, so every presenter uses the
 * current show-all-streaks setting as its default. create() wraps a provider, and the static
 * helper takes a config directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowAllStreaksPresenter_Factory
    implements Factory<DebugShowAllStreaksPresenter> {
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  public DebugShowAllStreaksPresenter_Factory(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
  }

  @Override
  public DebugShowAllStreaksPresenter get() {
    // Does one provider lookup and creates one new presenter per call.
    return new DebugShowAllStreaksPresenter(streaksDebugConfigProvider.get());
  }

  public static Factory<DebugShowAllStreaksPresenter> create(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    return new DebugShowAllStreaksPresenter_Factory(streaksDebugConfigProvider);
  }

  /** Proxies {@link DebugShowAllStreaksPresenter#DebugShowAllStreaksPresenter}. */
  public static DebugShowAllStreaksPresenter newDebugShowAllStreaksPresenter(StreaksDebugConfig streaksDebugConfig) {
    return new DebugShowAllStreaksPresenter(streaksDebugConfig);
  }
}
