/*
 * Dagger factory for the next-daily-summary presenter. get() builds one from the StreaksManager
 * its provider supplies, while newDebugStreaksNextDailySummaryTimePresenter builds one from a
 * manager the caller passes in.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugStreaksNextDailySummaryTimePresenter_Factory
    implements Factory<DebugStreaksNextDailySummaryTimePresenter> {
  private final Provider<StreaksManager> streaksManagerProvider;

  public DebugStreaksNextDailySummaryTimePresenter_Factory(
      Provider<StreaksManager> streaksManagerProvider) {
    this.streaksManagerProvider = streaksManagerProvider;
  }

  @Override
  public DebugStreaksNextDailySummaryTimePresenter get() {
    // The presenter formats its text inside its constructor. Each call therefore reads the
    // manager's summary time as it is at this moment and returns a new instance.
    return new DebugStreaksNextDailySummaryTimePresenter(streaksManagerProvider.get());
  }

  public static Factory<DebugStreaksNextDailySummaryTimePresenter> create(
      Provider<StreaksManager> streaksManagerProvider) {
    return new DebugStreaksNextDailySummaryTimePresenter_Factory(streaksManagerProvider);
  }

  /**
   * Bypasses the provider and uses the given manager directly. The result is the same as get() for
   * that manager.
   */
  public static DebugStreaksNextDailySummaryTimePresenter newDebugStreaksNextDailySummaryTimePresenter(
      StreaksManager streaksManager) {
    return new DebugStreaksNextDailySummaryTimePresenter(streaksManager);
  }
}
