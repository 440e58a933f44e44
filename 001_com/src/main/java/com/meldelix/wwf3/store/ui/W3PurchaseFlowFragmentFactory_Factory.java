/*
 * Dagger factory for W3PurchaseFlowFragmentFactory: create always hands out the one shared,
 * stateless instance, and each get on it builds a new factory object.
 */
package com.meldelix.wwf3.store.ui;

import dagger.internal.Factory;

public final class W3PurchaseFlowFragmentFactory_Factory implements Factory<W3PurchaseFlowFragmentFactory> {
  private static final W3PurchaseFlowFragmentFactory_Factory INSTANCE = new W3PurchaseFlowFragmentFactory_Factory();

  @Override
  public final W3PurchaseFlowFragmentFactory get() {
    return new W3PurchaseFlowFragmentFactory();
  }

  public static Factory<W3PurchaseFlowFragmentFactory> create() {
    return INSTANCE;
  }
}
