/*
 * Dagger provider for W3SpacerFactory: get, provideInstance and newW3SpacerFactory each build a
 * new instance, while create always returns the one shared provider.
 */
package com.meldelix.wwf3.common.recyclerview;

import dagger.internal.Factory;

public final class W3SpacerFactory_Factory implements Factory<W3SpacerFactory> {
  public static final W3SpacerFactory_Factory INSTANCE = new W3SpacerFactory_Factory();

  @Override
  public W3SpacerFactory get() {
    return provideInstance();
  }

  public static W3SpacerFactory provideInstance() {
    return new W3SpacerFactory();
  }

  public static W3SpacerFactory_Factory create() {
    return INSTANCE;
  }

  public static W3SpacerFactory newW3SpacerFactory() {
    return new W3SpacerFactory();
  }
}
