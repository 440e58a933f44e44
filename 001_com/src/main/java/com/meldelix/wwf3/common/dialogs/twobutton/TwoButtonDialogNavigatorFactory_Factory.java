/*
 * Dagger Factory for TwoButtonDialogNavigatorFactory. That class takes no dependencies, so
 * create() always returns the one shared INSTANCE. get, provideInstance and
 * newTwoButtonDialogNavigatorFactory each construct a new TwoButtonDialogNavigatorFactory.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import dagger.internal.Factory;

public final class TwoButtonDialogNavigatorFactory_Factory implements Factory<TwoButtonDialogNavigatorFactory> {
  public static final TwoButtonDialogNavigatorFactory_Factory INSTANCE = new TwoButtonDialogNavigatorFactory_Factory();

  @Override
  public TwoButtonDialogNavigatorFactory get() {
    return provideInstance();
  }

  public static TwoButtonDialogNavigatorFactory provideInstance() {
    return new TwoButtonDialogNavigatorFactory();
  }

  public static TwoButtonDialogNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static TwoButtonDialogNavigatorFactory newTwoButtonDialogNavigatorFactory() {
    return new TwoButtonDialogNavigatorFactory();
  }
}
