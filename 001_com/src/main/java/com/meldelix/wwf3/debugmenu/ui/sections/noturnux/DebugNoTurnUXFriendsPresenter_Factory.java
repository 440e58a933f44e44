/*
 * Dagger Factory for DebugNoTurnUXFriendsPresenter. It holds a navigator provider, and each get()
 * builds a new presenter from whatever navigator that provider returns, so this class never caches
 * an instance.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugNoTurnUXFriendsPresenter_Factory implements Factory<DebugNoTurnUXFriendsPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  public DebugNoTurnUXFriendsPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DebugNoTurnUXFriendsPresenter get() {
    return new DebugNoTurnUXFriendsPresenter(navigatorProvider.get());
  }

  public static Factory<DebugNoTurnUXFriendsPresenter> create(
      Provider<DebugMenuNavigator> navigatorProvider) {
    return new DebugNoTurnUXFriendsPresenter_Factory(navigatorProvider);
  }

  /**
   * Builds a presenter directly from a navigator the caller already has, without going through a
   * provider.
   */
  public static DebugNoTurnUXFriendsPresenter newDebugNoTurnUXFriendsPresenter(
      DebugMenuNavigator navigator) {
    return new DebugNoTurnUXFriendsPresenter(navigator);
  }
}
