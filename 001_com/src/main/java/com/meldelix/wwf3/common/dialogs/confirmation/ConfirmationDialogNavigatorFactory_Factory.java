/*
 * Dagger factory for ConfirmationDialogNavigatorFactory; it has no dependencies, so one shared
 * INSTANCE serves every request.
 */
package com.meldelix.wwf3.common.dialogs.confirmation;

import dagger.internal.Factory;

public final class ConfirmationDialogNavigatorFactory_Factory
    implements Factory<ConfirmationDialogNavigatorFactory> {
  public static final ConfirmationDialogNavigatorFactory_Factory INSTANCE =
      new ConfirmationDialogNavigatorFactory_Factory();

  @Override
  public ConfirmationDialogNavigatorFactory get() {
    // get, provideInstance and newConfirmationDialogNavigatorFactory each build a fresh
    // ConfirmationDialogNavigatorFactory; only this factory object is shared.
    return provideInstance();
  }

  public static ConfirmationDialogNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static ConfirmationDialogNavigatorFactory provideInstance() {
    return new ConfirmationDialogNavigatorFactory();
  }

  public static ConfirmationDialogNavigatorFactory newConfirmationDialogNavigatorFactory() {
    return new ConfirmationDialogNavigatorFactory();
  }
}
