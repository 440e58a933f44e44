/*
 * Dagger Factory for DebugNoTurnUXFriendsTextSection. Each get() asks the provider for a
 * NoTurnUXManager and constructs a fresh section, which takes its suggested-friends list from that
 * manager at that moment.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugNoTurnUXFriendsTextSection_Factory
    implements Factory<DebugNoTurnUXFriendsTextSection> {
  private final Provider<NoTurnUXManager> managerProvider;

  public DebugNoTurnUXFriendsTextSection_Factory(Provider<NoTurnUXManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DebugNoTurnUXFriendsTextSection get() {
    return new DebugNoTurnUXFriendsTextSection(managerProvider.get());
  }

  public static Factory<DebugNoTurnUXFriendsTextSection> create(
      Provider<NoTurnUXManager> managerProvider) {
    return new DebugNoTurnUXFriendsTextSection_Factory(managerProvider);
  }

  /**
   * Direct construction for a caller that already holds a manager; the friends list is still read
   * inside the constructor.
   */
  public static DebugNoTurnUXFriendsTextSection newDebugNoTurnUXFriendsTextSection(
      NoTurnUXManager manager) {
    return new DebugNoTurnUXFriendsTextSection(manager);
  }
}
