/*
 * Dagger factory that creates a new DebugShowStreaksFtuePresenter from a
 * StreaksFtueDialogNavigator provider on each get(). It offers create() to wrap a provider, but no
 * static helper that takes a navigator directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowStreaksFtuePresenter_Factory
    implements Factory<DebugShowStreaksFtuePresenter> {
  private final Provider<StreaksFtueDialogNavigator> ftueDialogNavigatorProvider;

  public DebugShowStreaksFtuePresenter_Factory(
      Provider<StreaksFtueDialogNavigator> ftueDialogNavigatorProvider) {
    this.ftueDialogNavigatorProvider = ftueDialogNavigatorProvider;
  }

  @Override
  public DebugShowStreaksFtuePresenter get() {
    // Fetches the navigator from the provider on each call, then hands it to the public
    // constructor.
    return new DebugShowStreaksFtuePresenter(ftueDialogNavigatorProvider.get());
  }

  public static Factory<DebugShowStreaksFtuePresenter> create(
      Provider<StreaksFtueDialogNavigator> ftueDialogNavigatorProvider) {
    return new DebugShowStreaksFtuePresenter_Factory(ftueDialogNavigatorProvider);
  }
}
