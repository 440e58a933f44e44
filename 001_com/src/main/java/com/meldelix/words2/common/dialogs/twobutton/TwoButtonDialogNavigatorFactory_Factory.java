/*
 * Dagger factory for TwoButtonDialogNavigatorFactory: create always returns one shared static
 * instance, while each get() builds a new navigator factory.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import dagger.internal.Factory;

public final class TwoButtonDialogNavigatorFactory_Factory
    implements Factory<TwoButtonDialogNavigatorFactory> {
  private static final TwoButtonDialogNavigatorFactory_Factory INSTANCE =
      new TwoButtonDialogNavigatorFactory_Factory();

  @Override
  public final TwoButtonDialogNavigatorFactory get() {
    return new TwoButtonDialogNavigatorFactory();
  }

  public static Factory<TwoButtonDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
