/*
 * Supplies MemoriesDialogNavigatorFactory objects: create always returns the same shared provider,
 * and each get call on it builds a new, stateless navigator factory.
 */
package com.meldelix.wwf3.memories.ui;

import dagger.internal.Factory;

public final class MemoriesDialogNavigatorFactory_Factory
    implements Factory<MemoriesDialogNavigatorFactory> {
  private static final MemoriesDialogNavigatorFactory_Factory INSTANCE =
      new MemoriesDialogNavigatorFactory_Factory();

  @Override
  public MemoriesDialogNavigatorFactory get() {
    return new MemoriesDialogNavigatorFactory();
  }

  public static Factory<MemoriesDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
