/*
 * Dagger Factory for DebugZConversationPresenter. It has no dependencies, so a single shared
 * factory instance is used, but each get() still constructs a new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import dagger.internal.Factory;

public final class DebugZConversationPresenter_Factory
    implements Factory<DebugZConversationPresenter> {
  /**
   * The factory holds no state, so this one object serves every create() call.
   */
  private static final DebugZConversationPresenter_Factory INSTANCE =
      new DebugZConversationPresenter_Factory();

  @Override
  public DebugZConversationPresenter get() {
    return new DebugZConversationPresenter();
  }

  public static Factory<DebugZConversationPresenter> create() {
    return INSTANCE;
  }

  public static DebugZConversationPresenter newDebugZConversationPresenter() {
    return new DebugZConversationPresenter();
  }
}
