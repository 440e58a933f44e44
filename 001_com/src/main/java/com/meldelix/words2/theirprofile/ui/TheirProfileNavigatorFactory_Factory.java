/*
 * Dagger factory for TheirProfileNavigatorFactory. The create method always returns one shared
 * static instance of this factory, while each get call builds a new TheirProfileNavigatorFactory.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class TheirProfileNavigatorFactory_Factory implements Factory<TheirProfileNavigatorFactory> {
  private static final TheirProfileNavigatorFactory_Factory INSTANCE = new TheirProfileNavigatorFactory_Factory();

  @Override
  public final TheirProfileNavigatorFactory get() {
    return new TheirProfileNavigatorFactory();
  }

  public static Factory<TheirProfileNavigatorFactory> create() {
    return INSTANCE;
  }
}
