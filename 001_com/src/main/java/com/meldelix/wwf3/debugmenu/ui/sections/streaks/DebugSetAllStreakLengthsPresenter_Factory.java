/*
 * Dagger factory for DebugSetAllStreakLengthsPresenter, which needs two dependencies: a
 * StreaksDebugConfig and the Words2UXBaseActivity that will host its dialog. Each get() resolves
 * both providers in constructor order and builds a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.streaks.domain.StreaksDebugConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetAllStreakLengthsPresenter_Factory
    implements Factory<DebugSetAllStreakLengthsPresenter> {
  private final Provider<StreaksDebugConfig> streaksDebugConfigProvider;

  /**
   * The binding behind this provider decides which activity a presenter later uses to show its
   * dialog.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugSetAllStreakLengthsPresenter_Factory(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.streaksDebugConfigProvider = streaksDebugConfigProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugSetAllStreakLengthsPresenter get() {
    return new DebugSetAllStreakLengthsPresenter(
        streaksDebugConfigProvider.get(), activityProvider.get());
  }

  public static Factory<DebugSetAllStreakLengthsPresenter> create(
      Provider<StreaksDebugConfig> streaksDebugConfigProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Keeps the constructor's argument order: config first, then activity.
    return new DebugSetAllStreakLengthsPresenter_Factory(streaksDebugConfigProvider, activityProvider);
  }
}
