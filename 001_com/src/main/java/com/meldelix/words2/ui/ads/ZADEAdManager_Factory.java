package com.meldelix.words2.ui.ads;

import dagger.internal.Factory;

/**
 * Dagger factory; each get builds a new manager, and the Singleton scope is left to the component.
 */
public enum ZADEAdManager_Factory implements Factory<ZADEAdManager> {
  INSTANCE;

  public final ZADEAdManager get() {
    return new ZADEAdManager();
  }

  public static Factory<ZADEAdManager> create() {
    return INSTANCE;
  }
}
