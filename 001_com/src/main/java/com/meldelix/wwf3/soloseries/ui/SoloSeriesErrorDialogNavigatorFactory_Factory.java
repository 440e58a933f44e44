/*
 * Dagger Factory for SoloSeriesErrorDialogNavigatorFactory. create always returns one shared
 * static instance, while each get call builds a new factory, which takes no arguments.
 */
package com.meldelix.wwf3.soloseries.ui;

import dagger.internal.Factory;

public final class SoloSeriesErrorDialogNavigatorFactory_Factory implements Factory<SoloSeriesErrorDialogNavigatorFactory> {
  private static final SoloSeriesErrorDialogNavigatorFactory_Factory INSTANCE = new SoloSeriesErrorDialogNavigatorFactory_Factory();

  @Override
  public final SoloSeriesErrorDialogNavigatorFactory get() {
    return new SoloSeriesErrorDialogNavigatorFactory();
  }

  public static Factory<SoloSeriesErrorDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
