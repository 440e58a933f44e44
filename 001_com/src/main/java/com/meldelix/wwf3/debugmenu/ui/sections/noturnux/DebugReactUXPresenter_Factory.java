/*
 * Dagger Factory for DebugReactUXPresenter. get() fetches a NoTurnUXManager and a
 * ReactFriendsManager from their providers and constructs a new presenter, whose constructor reads
 * the first manager right away to set up the checkbox.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugReactUXPresenter_Factory implements Factory<DebugReactUXPresenter> {
  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

  /**
   * The providers are only stored here; nothing is resolved until get() is called.
   */
  public DebugReactUXPresenter_Factory(
      Provider<NoTurnUXManager> noTurnUXManagerProvider, 
      Provider<ReactFriendsManager> reactFriendsManagerProvider) {
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
  }

  @Override
  public DebugReactUXPresenter get() {
    return new DebugReactUXPresenter(
        noTurnUXManagerProvider.get(), reactFriendsManagerProvider.get());
  }

  public static Factory<DebugReactUXPresenter> create(
      Provider<NoTurnUXManager> noTurnUXManagerProvider, 
      Provider<ReactFriendsManager> reactFriendsManagerProvider) {
    return new DebugReactUXPresenter_Factory(
        noTurnUXManagerProvider, reactFriendsManagerProvider);
  }

  /**
   * Constructs a presenter from managers already in hand. Both are required, because the
   * constructor uses the NoTurnUXManager at once and the ReactFriendsManager on every checkbox
   * change.
   */
  public static DebugReactUXPresenter newDebugReactUXPresenter(
      NoTurnUXManager noTurnUXManager, ReactFriendsManager reactFriendsManager) {
    return new DebugReactUXPresenter(noTurnUXManager, reactFriendsManager);
  }
}
