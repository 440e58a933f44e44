/*
 * Dagger factory for W2BadgeCaseNavigatorFactory; the factory needs no dependencies, so one shared
 * instance serves all requests.
 */
package com.meldelix.words2.badge.ui;

import dagger.internal.Factory;

public final class W2BadgeCaseNavigatorFactory_Factory implements Factory<W2BadgeCaseNavigatorFactory> {
  /**
   * Shared because it holds no state; get still returns a new W2BadgeCaseNavigatorFactory on each
   * call.
   */
  private static final W2BadgeCaseNavigatorFactory_Factory INSTANCE = new W2BadgeCaseNavigatorFactory_Factory();

  @Override
  public final W2BadgeCaseNavigatorFactory get() {
    return new W2BadgeCaseNavigatorFactory();
  }

  public static Factory<W2BadgeCaseNavigatorFactory> create() {
    return INSTANCE;
  }
}
