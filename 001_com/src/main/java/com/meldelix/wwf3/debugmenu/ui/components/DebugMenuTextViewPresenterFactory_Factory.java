/*
 * Dagger factory for DebugMenuTextViewPresenterFactory. Because it has no dependencies, it is held
 * as one shared INSTANCE that create() returns, while get() builds a new presenter factory on each
 * call.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;

public final class DebugMenuTextViewPresenterFactory_Factory implements Factory<DebugMenuTextViewPresenterFactory> {
  public static final DebugMenuTextViewPresenterFactory_Factory INSTANCE = new DebugMenuTextViewPresenterFactory_Factory();

  @Override
  public DebugMenuTextViewPresenterFactory get() {
    return provideInstance();
  }

  public static DebugMenuTextViewPresenterFactory_Factory create() {
    return INSTANCE;
  }

  public static DebugMenuTextViewPresenterFactory newDebugMenuTextViewPresenterFactory() {
    return new DebugMenuTextViewPresenterFactory();
  }

  public static DebugMenuTextViewPresenterFactory provideInstance() {
    return new DebugMenuTextViewPresenterFactory();
  }
}
