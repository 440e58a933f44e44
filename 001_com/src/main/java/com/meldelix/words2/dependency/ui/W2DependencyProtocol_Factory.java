/*
 * Dagger factory for W2DependencyProtocol, which has a no-argument constructor.
 */
package com.meldelix.words2.dependency.ui;

import dagger.internal.Factory;

public final class W2DependencyProtocol_Factory implements Factory<W2DependencyProtocol> {
  /**
   * One stateless factory is shared by all create calls, but every get call still builds a new
   * protocol.
   */
  private static final W2DependencyProtocol_Factory INSTANCE = new W2DependencyProtocol_Factory();

  @Override
  public W2DependencyProtocol get() {
    return new W2DependencyProtocol();
  }

  public static Factory<W2DependencyProtocol> create() {
    return INSTANCE;
  }
}
