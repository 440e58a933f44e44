/*
 * Dagger factory that returns a new W2ShortcutManager on each get call.
 */
package com.meldelix.words2.shortcut;

import dagger.internal.Factory;

public final class W2ShortcutManager_Factory implements Factory<W2ShortcutManager> {
  /**
   * The factory holds no state, so every create call returns this one shared instance.
   */
  private static final W2ShortcutManager_Factory INSTANCE = new W2ShortcutManager_Factory();

  @Override
  public W2ShortcutManager get() {
    return new W2ShortcutManager();
  }

  public static Factory<W2ShortcutManager> create() {
    return INSTANCE;
  }
}
