/*
 * Supplies StreaksFtueDialogNavigatorFactory for injection. It has no dependencies, so create
 * always returns the one shared INSTANCE, while each get still returns a new navigator factory.
 */
package com.meldelix.wwf3.streaks.ui;

import dagger.internal.Factory;

public final class StreaksFtueDialogNavigatorFactory_Factory implements Factory<StreaksFtueDialogNavigatorFactory> {
  private static final StreaksFtueDialogNavigatorFactory_Factory INSTANCE = new StreaksFtueDialogNavigatorFactory_Factory();

  @Override
  public StreaksFtueDialogNavigatorFactory get() {
    return new StreaksFtueDialogNavigatorFactory();
  }

  public static Factory<StreaksFtueDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
