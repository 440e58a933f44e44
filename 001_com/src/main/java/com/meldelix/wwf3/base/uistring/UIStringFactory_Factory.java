/*
 * Dagger factory for UIStringFactory: one shared stateless INSTANCE hands out a new
 * UIStringFactory on every get(), provideInstance() or newUIStringFactory() call.
 */
package com.meldelix.wwf3.base.uistring;

import dagger.internal.Factory;

public final class UIStringFactory_Factory implements Factory<UIStringFactory> {
  public static final UIStringFactory_Factory INSTANCE = new UIStringFactory_Factory();

  @Override
  public UIStringFactory get() {
    return provideInstance();
  }

  public static UIStringFactory_Factory create() {
    return INSTANCE;
  }

  public static UIStringFactory provideInstance() {
    return new UIStringFactory();
  }

  public static UIStringFactory newUIStringFactory() {
    return new UIStringFactory();
  }
}
