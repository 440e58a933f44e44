/*
 * Dagger factory for UIStringFactory. create hands out one shared instance of this factory, while
 * get and newUIStringFactory each build a new UIStringFactory.
 */
package com.meldelix.words2.base.uistring;

import dagger.internal.Factory;

public final class UIStringFactory_Factory implements Factory<UIStringFactory> {
  private static final UIStringFactory_Factory INSTANCE = new UIStringFactory_Factory();

  /**
   * Builds a fresh object on every call; the only thing this class caches is the factory itself.
   */
  @Override
  public final UIStringFactory get() {
    return new UIStringFactory();
  }

  public static Factory<UIStringFactory> create() {
    return INSTANCE;
  }

  public static UIStringFactory newUIStringFactory() {
    return new UIStringFactory();
  }
}
