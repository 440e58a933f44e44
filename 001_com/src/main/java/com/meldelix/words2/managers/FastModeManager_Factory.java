/*
 * Stateless singleton enum factory; each get() returns a new FastModeManager built with no
 * arguments.
 */
package com.meldelix.words2.managers;

import dagger.internal.Factory;

public enum FastModeManager_Factory implements Factory<FastModeManager> {
  INSTANCE;

  @Override
  public FastModeManager get() {
    return new FastModeManager();
  }

  public static Factory<FastModeManager> create() {
    return INSTANCE;
  }
}
