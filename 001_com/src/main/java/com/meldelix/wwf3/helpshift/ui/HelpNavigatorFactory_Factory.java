/*
 * Supplies HelpNavigatorFactory objects through a Dagger Factory; the factory needs no
 * dependencies, so create hands out one shared INSTANCE.
 */
package com.meldelix.wwf3.helpshift.ui;

import dagger.internal.Factory;

public final class HelpNavigatorFactory_Factory implements Factory<HelpNavigatorFactory> {
  public static final HelpNavigatorFactory_Factory INSTANCE = new HelpNavigatorFactory_Factory();

  @Override
  public HelpNavigatorFactory get() {
    // Each get builds a new HelpNavigatorFactory rather than reusing one.
    return provideInstance();
  }

  public static HelpNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static HelpNavigatorFactory provideInstance() {
    return new HelpNavigatorFactory();
  }

  public static HelpNavigatorFactory newHelpNavigatorFactory() {
    return new HelpNavigatorFactory();
  }
}
