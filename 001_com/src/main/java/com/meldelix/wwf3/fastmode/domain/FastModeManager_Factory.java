/*
 * Stateless factory shared through INSTANCE; get(), provideInstance and newFastModeManager each
 * construct a new FastModeManager, so any single shared instance must come from whoever caches the
 * result.
 */
package com.meldelix.wwf3.fastmode.domain;

import dagger.internal.Factory;

public final class FastModeManager_Factory implements Factory<FastModeManager> {
  public static final FastModeManager_Factory INSTANCE = new FastModeManager_Factory();

  @Override
  public FastModeManager get() {
    return provideInstance();
  }

  public static FastModeManager_Factory create() {
    return INSTANCE;
  }

  public static FastModeManager provideInstance() {
    return new FastModeManager();
  }

  public static FastModeManager newFastModeManager() {
    return new FastModeManager();
  }
}
