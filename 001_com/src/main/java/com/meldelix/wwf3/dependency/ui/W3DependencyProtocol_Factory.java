/*
 * Stateless Dagger factory for W3DependencyProtocol: create() always returns the shared INSTANCE,
 * while get() and both static builders construct a new protocol on every call.
 */
package com.meldelix.wwf3.dependency.ui;

import dagger.internal.Factory;

public final class W3DependencyProtocol_Factory implements Factory<W3DependencyProtocol> {
  public static final W3DependencyProtocol_Factory INSTANCE = new W3DependencyProtocol_Factory();

  @Override
  public W3DependencyProtocol get() {
    return provideInstance();
  }

  public static W3DependencyProtocol_Factory create() {
    return INSTANCE;
  }

  public static W3DependencyProtocol provideInstance() {
    return new W3DependencyProtocol();
  }

  public static W3DependencyProtocol newW3DependencyProtocol() {
    return new W3DependencyProtocol();
  }
}
