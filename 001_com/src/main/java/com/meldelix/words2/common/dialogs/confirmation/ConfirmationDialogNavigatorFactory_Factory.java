/*
 * Dagger factory for ConfirmationDialogNavigatorFactory: create() hands out one shared factory
 * instance, while each get() builds a new ConfirmationDialogNavigatorFactory.
 */
package com.meldelix.words2.common.dialogs.confirmation;

import dagger.internal.Factory;

public final class ConfirmationDialogNavigatorFactory_Factory implements Factory<ConfirmationDialogNavigatorFactory> {
  private static final ConfirmationDialogNavigatorFactory_Factory INSTANCE = new ConfirmationDialogNavigatorFactory_Factory();

  @Override
  public ConfirmationDialogNavigatorFactory get() {
    return new ConfirmationDialogNavigatorFactory();
  }

  public static Factory<ConfirmationDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
