/*
 * Stateless Dagger factory for W2DependencyProtocol: create() always returns the shared INSTANCE,
 * but get() and both static builders construct a new protocol on every call.
 */
package com.meldelix.wwf3.dependency.ui;

import dagger.internal.Factory;

public final class W2DependencyProtocol_Factory implements Factory<W2DependencyProtocol> {
  public static final W2DependencyProtocol_Factory INSTANCE = new W2DependencyProtocol_Factory();

  @Override
  public W2DependencyProtocol get() {
    return provideInstance();
  }

  public static W2DependencyProtocol_Factory create() {
    return INSTANCE;
  }

  public static W2DependencyProtocol provideInstance() {
    return new W2DependencyProtocol();
  }

  public static W2DependencyProtocol newW2DependencyProtocol() {
    return new W2DependencyProtocol();
  }
}
