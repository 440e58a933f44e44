/*
 * Dagger Factory for LocalizationGridDialogNavigatorFactory. create() always returns the one
 * stateless INSTANCE, while each get() builds a new factory.
 */
package com.meldelix.words2.ui.localization;

import dagger.internal.Factory;

public final class LocalizationGridDialogNavigatorFactory_Factory
    implements Factory<LocalizationGridDialogNavigatorFactory> {
  private static final LocalizationGridDialogNavigatorFactory_Factory INSTANCE =
      new LocalizationGridDialogNavigatorFactory_Factory();

  @Override
  public final LocalizationGridDialogNavigatorFactory get() {
    return new LocalizationGridDialogNavigatorFactory();
  }

  public static Factory<LocalizationGridDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
