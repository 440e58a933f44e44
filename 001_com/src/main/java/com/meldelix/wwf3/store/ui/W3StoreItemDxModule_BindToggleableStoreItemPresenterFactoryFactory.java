/*
 * Dagger factory that exposes W3ToggleableStoreItemPresenterFactory as the shared
 * ToggleableStoreItemPresenterFactory type. Each get takes an instance from the provider and
 * passes it through the module's static bind method, which returns it unchanged. A null from the
 * provider ends in a NullPointerException carrying the message shown; the static proxy takes the
 * factory directly, with no provider or null check.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory implements Factory<ToggleableStoreItemPresenterFactory> {
  private final W3StoreItemDxModule module;
  private final Provider<W3ToggleableStoreItemPresenterFactory> factoryProvider;

  public W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(W3StoreItemDxModule module, Provider<W3ToggleableStoreItemPresenterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final ToggleableStoreItemPresenterFactory get() {  
    // Nothing is cached: each call asks the provider again, so whether the same factory object
    // returns depends on how that provider is bound.
    ToggleableStoreItemPresenterFactory provided = W3StoreItemDxModule.bindToggleableStoreItemPresenterFactory(factoryProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToggleableStoreItemPresenterFactory> create(W3StoreItemDxModule module, Provider<W3ToggleableStoreItemPresenterFactory> factoryProvider) {
    return new W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(module, factoryProvider);
  }

  /** Proxies {@link W3StoreItemDxModule#bindToggleableStoreItemPresenterFactory(W3ToggleableStoreItemPresenterFactory)}. */
  public static ToggleableStoreItemPresenterFactory proxyBindToggleableStoreItemPresenterFactory(W3StoreItemDxModule instance, W3ToggleableStoreItemPresenterFactory factory) {
    return W3StoreItemDxModule.bindToggleableStoreItemPresenterFactory(factory);
  }
}
