/*
 * Dagger factory for the next-data-refresh presenter. get() builds one from the provided
 * StreaksManager, and newDebugStreaksNextDataRefreshTimePresenter builds one from a manager handed
 * in by the caller.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.wwf3.streaks.domain.StreaksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugStreaksNextDataRefreshTimePresenter_Factory
    implements Factory<DebugStreaksNextDataRefreshTimePresenter> {
  private final Provider<StreaksManager> streaksManagerProvider;

  public DebugStreaksNextDataRefreshTimePresenter_Factory(
      Provider<StreaksManager> streaksManagerProvider) {
    this.streaksManagerProvider = streaksManagerProvider;
  }

  @Override
  public DebugStreaksNextDataRefreshTimePresenter get() {
    // The provider is queried on every call, and the constructor reads the refresh time
    // immediately. Each returned presenter shows the time as of this call.
    return new DebugStreaksNextDataRefreshTimePresenter(streaksManagerProvider.get());
  }

  public static Factory<DebugStreaksNextDataRefreshTimePresenter> create(
      Provider<StreaksManager> streaksManagerProvider) {
    return new DebugStreaksNextDataRefreshTimePresenter_Factory(streaksManagerProvider);
  }

  /**
   * Skips the provider and passes the given manager straight to the constructor. It has the same
   * effect as get() with that manager.
   */
  public static DebugStreaksNextDataRefreshTimePresenter newDebugStreaksNextDataRefreshTimePresenter(
      StreaksManager streaksManager) {
    return new DebugStreaksNextDataRefreshTimePresenter(streaksManager);
  }
}
