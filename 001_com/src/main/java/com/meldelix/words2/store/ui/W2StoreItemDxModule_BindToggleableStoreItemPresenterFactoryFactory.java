/*
 * Dagger Factory for the ToggleableStoreItemPresenterFactory binding. Its get method takes a
 * W2ToggleableStoreItemPresenterFactory from the provider and passes it through the static module
 * method, which returns the same object. create wraps a module and a provider in a new instance.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory implements Factory<ToggleableStoreItemPresenterFactory> {
  private final W2StoreItemDxModule module;

  private final Provider<W2ToggleableStoreItemPresenterFactory> factoryProvider;

  public W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(W2StoreItemDxModule module,
      Provider<W2ToggleableStoreItemPresenterFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final ToggleableStoreItemPresenterFactory get() {  
    // A null from the provider method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        W2StoreItemDxModule.provideToggleableStoreItemPresenterFactory(factoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToggleableStoreItemPresenterFactory> create(W2StoreItemDxModule module, Provider<W2ToggleableStoreItemPresenterFactory> factoryProvider) {  
    return new W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(module, factoryProvider);
  }

  /**
   * Proxies {@link W2StoreItemDxModule#provideToggleableStoreItemPresenterFactory(W2ToggleableStoreItemPresenterFactory)}.
   */
  public static ToggleableStoreItemPresenterFactory proxyBindToggleableStoreItemPresenterFactory(W2StoreItemDxModule instance, W2ToggleableStoreItemPresenterFactory factory) {  
    return W2StoreItemDxModule.provideToggleableStoreItemPresenterFactory(factory);
  }
}
