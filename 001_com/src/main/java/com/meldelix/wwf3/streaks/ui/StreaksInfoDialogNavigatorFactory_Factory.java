package com.meldelix.wwf3.streaks.ui;

import dagger.internal.Factory;

public final class StreaksInfoDialogNavigatorFactory_Factory implements Factory<StreaksInfoDialogNavigatorFactory> {
  /**
   * The factory holds no state, so create can hand out this one instance while get still returns a
   * new object on each call.
   */
  private static final StreaksInfoDialogNavigatorFactory_Factory INSTANCE = new StreaksInfoDialogNavigatorFactory_Factory();

  @Override
  public StreaksInfoDialogNavigatorFactory get() {
    return new StreaksInfoDialogNavigatorFactory();
  }

  public static Factory<StreaksInfoDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
