/*
 * Dagger factory for W3ProfileNavigatorFactory. The target has no dependencies, so create always
 * returns the single shared INSTANCE, while get still builds a new target object on each call.
 */
package com.meldelix.wwf3.navigators;

import dagger.internal.Factory;

public final class W3ProfileNavigatorFactory_Factory implements Factory<W3ProfileNavigatorFactory> {
  public static final W3ProfileNavigatorFactory_Factory INSTANCE = new W3ProfileNavigatorFactory_Factory();

  @Override
  public W3ProfileNavigatorFactory get() {
    return provideInstance();
  }

  public static W3ProfileNavigatorFactory provideInstance() {
    return new W3ProfileNavigatorFactory();
  }

  public static W3ProfileNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static W3ProfileNavigatorFactory newW3ProfileNavigatorFactory() {
    return new W3ProfileNavigatorFactory();
  }
}
