/*
 * Dagger factory that exposes W3StoreItemPresenterFactory as the shared StoreItemPresenterFactory
 * type through the module's static bindStoreItemPresenterFactory. Each get fetches an instance
 * from the provider, returns it unchanged, and throws a NullPointerException with the message
 * shown if the provider yields null.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3StoreItemDxModule_BundleStoreItemPresenterFactory implements Factory<StoreItemPresenterFactory> {
  private final W3StoreItemDxModule module;
  private final Provider<W3StoreItemPresenterFactory> factoryProvider;

  public W3StoreItemDxModule_BundleStoreItemPresenterFactory(W3StoreItemDxModule module, Provider<W3StoreItemPresenterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final StoreItemPresenterFactory get() {  
    StoreItemPresenterFactory provided = W3StoreItemDxModule.bindStoreItemPresenterFactory(factoryProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreItemPresenterFactory> create(W3StoreItemDxModule module, Provider<W3StoreItemPresenterFactory> factoryProvider) {
    return new W3StoreItemDxModule_BundleStoreItemPresenterFactory(module, factoryProvider);
  }

  /** Proxies {@link W3StoreItemDxModule#bindStoreItemPresenterFactory(W3StoreItemPresenterFactory)}. */
  public static StoreItemPresenterFactory proxyBundleStoreItemPresenter(W3StoreItemDxModule instance, W3StoreItemPresenterFactory factory) {
    // Same binding reached statically, taking the factory directly instead of through a provider;
    // the module instance it receives is not passed on.
    return W3StoreItemDxModule.bindStoreItemPresenterFactory(factory);
  }
}
