/*
 * Dagger Factory for DebugShowDebugMessagesPresenter. get() takes a NoTurnUXManager from the
 * stored provider and returns a new presenter, whose default checkbox state is the manager's flag
 * at that time.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowDebugMessagesPresenter_Factory
    implements Factory<DebugShowDebugMessagesPresenter> {
  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  public DebugShowDebugMessagesPresenter_Factory(
      Provider<NoTurnUXManager> noTurnUXManagerProvider) {
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
  }

  @Override
  public DebugShowDebugMessagesPresenter get() {
    return new DebugShowDebugMessagesPresenter(noTurnUXManagerProvider.get());
  }

  public static Factory<DebugShowDebugMessagesPresenter> create(
      Provider<NoTurnUXManager> noTurnUXManagerProvider) {
    return new DebugShowDebugMessagesPresenter_Factory(noTurnUXManagerProvider);
  }

  /**
   * Direct path for a caller that already has the manager.
   */
  public static DebugShowDebugMessagesPresenter newDebugShowDebugMessagesPresenter(
      NoTurnUXManager noTurnUXManager) {
    return new DebugShowDebugMessagesPresenter(noTurnUXManager);
  }
}
