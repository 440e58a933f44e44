/*
 * Gives Dagger a DebugLogsCategoryPresenterFactory. Because that factory has no dependencies,
 * create always returns the single INSTANCE, while get, provideInstance and
 * newDebugLogsCategoryPresenterFactory each build a new DebugLogsCategoryPresenterFactory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import dagger.internal.Factory;

public final class DebugLogsCategoryPresenterFactory_Factory implements Factory<DebugLogsCategoryPresenterFactory> {
  public static final DebugLogsCategoryPresenterFactory_Factory INSTANCE = new DebugLogsCategoryPresenterFactory_Factory();

  @Override
  public DebugLogsCategoryPresenterFactory get() {
    return provideInstance();
  }

  public static DebugLogsCategoryPresenterFactory_Factory create() {
    return INSTANCE;
  }

  public static DebugLogsCategoryPresenterFactory provideInstance() {
    return new DebugLogsCategoryPresenterFactory();
  }

  public static DebugLogsCategoryPresenterFactory newDebugLogsCategoryPresenterFactory() {
    return new DebugLogsCategoryPresenterFactory();
  }
}
