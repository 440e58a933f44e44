/*
 * Dagger Factory for WFGsonAdapterFactoryProvider. There is one shared factory INSTANCE, but
 * get(), provideInstance and newWFGsonAdapterFactoryProvider each build a new provider on every
 * call, so nothing is cached or shared between callers.
 */
package com.meldelix.wwf3.common.network;

import dagger.internal.Factory;

public final class WFGsonAdapterFactoryProvider_Factory implements Factory<WFGsonAdapterFactoryProvider> {
  public static final WFGsonAdapterFactoryProvider_Factory INSTANCE = new WFGsonAdapterFactoryProvider_Factory();

  public static WFGsonAdapterFactoryProvider_Factory create() {
    return INSTANCE;
  }

  public static WFGsonAdapterFactoryProvider newWFGsonAdapterFactoryProvider() {
    return new WFGsonAdapterFactoryProvider();
  }

  public static WFGsonAdapterFactoryProvider provideInstance() {
    return new WFGsonAdapterFactoryProvider();
  }

  @Override
  public WFGsonAdapterFactoryProvider get() {
    return provideInstance();
  }
}
