/*
 * Dagger factory for WFGsonAdapterFactoryProvider; having no dependencies it is one shared
 * instance, yet each get() builds a new provider.
 */
package com.meldelix.words2.common.network;

import dagger.internal.Factory;

public final class WFGsonAdapterFactoryProvider_Factory implements Factory<WFGsonAdapterFactoryProvider> {
  private static final WFGsonAdapterFactoryProvider_Factory INSTANCE = new WFGsonAdapterFactoryProvider_Factory();

  public static Factory<WFGsonAdapterFactoryProvider> create() {
    return INSTANCE;
  }

  @Override
  public WFGsonAdapterFactoryProvider get() {
    return new WFGsonAdapterFactoryProvider();
  }
}
