/*
 * Supplies W2ShortcutManager instances for dagger through one shared factory. create returns that
 * instance, while get, provideInstance and newW2ShortcutManager each construct a new manager.
 */
package com.meldelix.wwf3.shortcut;

import dagger.internal.Factory;

public final class W2ShortcutManager_Factory implements Factory<W2ShortcutManager> {
  public static final W2ShortcutManager_Factory INSTANCE = new W2ShortcutManager_Factory();

  @Override
  public W2ShortcutManager get() {
    return provideInstance();
  }

  public static W2ShortcutManager_Factory create() {
    return INSTANCE;
  }

  public static W2ShortcutManager newW2ShortcutManager() {
    return new W2ShortcutManager();
  }

  public static W2ShortcutManager provideInstance() {
    return new W2ShortcutManager();
  }
}
