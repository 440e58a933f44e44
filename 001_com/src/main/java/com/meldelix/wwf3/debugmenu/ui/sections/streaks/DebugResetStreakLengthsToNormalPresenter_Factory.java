/*
 * Dagger factory that constructs a new DebugResetStreakLengthsToNormalPresenter from a
 * StreaksDebugConfig provider on each get(). It offers create() to wrap a provider, but no static
 * helper that takes a config directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugResetStreakLengthsToNormalPresenter_Factory
    implements Factory<DebugResetStreakLengthsToNormalPresenter> {
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  public DebugResetStreakLengthsToNormalPresenter_Factory(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
  }

  @Override
  public DebugResetStreakLengthsToNormalPresenter get() {
    // Creates one new presenter per call.
    return new DebugResetStreakLengthsToNormalPresenter(streaksDebugConfigProvider.get());
  }

  public static Factory<DebugResetStreakLengthsToNormalPresenter> create(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider) {
    return new DebugResetStreakLengthsToNormalPresenter_Factory(streaksDebugConfigProvider);
  }
}
