/*
 * Holds one shared static instance with no state; each get returns a new W3HUDManager, so any
 * sharing depends on the component's scope.
 */
package com.meldelix.wwf3.hud.domain;

import dagger.internal.Factory;

public final class W3HUDManager_Factory implements Factory<W3HUDManager> {
  private static final W3HUDManager_Factory INSTANCE = new W3HUDManager_Factory();

  @Override
  public W3HUDManager get() {
    return new W3HUDManager();
  }

  public static Factory<W3HUDManager> create() {
    return INSTANCE;
  }
}
