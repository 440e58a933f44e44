/*
 * Dagger Factory for DebugNoTurnUXSection, holding one provider for each injected presenter. get()
 * pulls a presenter from each provider in the constructor's parameter order and wraps the three in
 * a new section. Whether those presenters are new or shared between sections depends on how the
 * providers are bound, not on this class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugNoTurnUXSection_Factory implements Factory<DebugNoTurnUXSection> {
  private final Provider<DebugShowDebugMessagesPresenter> showDebugMessagesPresenterProvider;

  private final Provider<DebugReactUXPresenter> reactUXPresenterProvider;

  private final Provider<DebugNoTurnUXFriendsPresenter> friendsPresenterProvider;

  /**
   * Arguments must come in the constructor's order: show-messages provider, then react provider,
   * then friends provider; get() passes them on in that same order.
   */
  public DebugNoTurnUXSection_Factory(
      Provider<DebugShowDebugMessagesPresenter> showDebugMessagesPresenterProvider, 
      Provider<DebugReactUXPresenter> reactUXPresenterProvider, 
      Provider<DebugNoTurnUXFriendsPresenter> friendsPresenterProvider) {
    this.showDebugMessagesPresenterProvider = showDebugMessagesPresenterProvider;
    this.reactUXPresenterProvider = reactUXPresenterProvider;
    this.friendsPresenterProvider = friendsPresenterProvider;
  }

  @Override
  public DebugNoTurnUXSection get() {
    return new DebugNoTurnUXSection(
        showDebugMessagesPresenterProvider.get(), 
        reactUXPresenterProvider.get(), 
        friendsPresenterProvider.get());
  }

  public static Factory<DebugNoTurnUXSection> create(
      Provider<DebugShowDebugMessagesPresenter> showDebugMessagesPresenterProvider, 
      Provider<DebugReactUXPresenter> reactUXPresenterProvider, 
      Provider<DebugNoTurnUXFriendsPresenter> friendsPresenterProvider) {
    return new DebugNoTurnUXSection_Factory(
        showDebugMessagesPresenterProvider, reactUXPresenterProvider, friendsPresenterProvider);
  }

  /**
   * Builds a section from presenters the caller already holds, skipping the providers entirely.
   */
  public static DebugNoTurnUXSection newDebugNoTurnUXSection(
      DebugShowDebugMessagesPresenter showDebugMessagesPresenter,
      DebugReactUXPresenter reactUXPresenter,
      DebugNoTurnUXFriendsPresenter friendsPresenter) {
    return new DebugNoTurnUXSection(
        showDebugMessagesPresenter, reactUXPresenter, friendsPresenter);
  }
}
