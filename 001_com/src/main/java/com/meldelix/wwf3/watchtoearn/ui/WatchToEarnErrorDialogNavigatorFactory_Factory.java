/*
 * Supplies `WatchToEarnErrorDialogNavigatorFactory` to the dependency graph. `create` returns one
 * shared instance of this class, while each `get` call builds a fresh factory, which holds no
 * state.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import dagger.internal.Factory;

public final class WatchToEarnErrorDialogNavigatorFactory_Factory implements Factory<WatchToEarnErrorDialogNavigatorFactory> {
  private static final WatchToEarnErrorDialogNavigatorFactory_Factory INSTANCE = new WatchToEarnErrorDialogNavigatorFactory_Factory();

  @Override
  public final WatchToEarnErrorDialogNavigatorFactory get() {
    return new WatchToEarnErrorDialogNavigatorFactory();
  }

  public static Factory<WatchToEarnErrorDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
