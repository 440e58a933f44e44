/*
 * Dagger factory for W3GsonAdapterFactoryProvider. The target has no dependencies, so create
 * always returns the single shared INSTANCE. get, provideInstance and
 * newW3GsonAdapterFactoryProvider each build a new provider on every call.
 */
package com.meldelix.wwf3.network;

import dagger.internal.Factory;

public final class W3GsonAdapterFactoryProvider_Factory implements Factory<W3GsonAdapterFactoryProvider> {
  public static final W3GsonAdapterFactoryProvider_Factory INSTANCE = new W3GsonAdapterFactoryProvider_Factory();

  @Override
  public W3GsonAdapterFactoryProvider get() {
    return provideInstance();
  }

  public static W3GsonAdapterFactoryProvider provideInstance() {
    return new W3GsonAdapterFactoryProvider();
  }

  public static W3GsonAdapterFactoryProvider_Factory create() {
    return INSTANCE;
  }

  public static W3GsonAdapterFactoryProvider newW3GsonAdapterFactoryProvider() {
    return new W3GsonAdapterFactoryProvider();
  }
}
