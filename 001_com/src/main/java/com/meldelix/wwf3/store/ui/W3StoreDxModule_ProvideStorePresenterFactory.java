/*
 * Dagger factory for the store presenter binding of W3StoreDxModule. It holds the module and a
 * provider of W3StorePresenterFactory; each get fetches a factory from that provider, asks the
 * module to build a presenter for its stored view, and throws a NullPointerException with the
 * message shown if the module returns null.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.store.ui.StorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3StoreDxModule_ProvideStorePresenterFactory implements Factory<StorePresenter> {
  private final W3StoreDxModule module;
  private final Provider<W3StorePresenterFactory> factoryProvider;

  public W3StoreDxModule_ProvideStorePresenterFactory(W3StoreDxModule module, Provider<W3StorePresenterFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final StorePresenter get() {  
    // Nothing is cached here: every call fetches a factory again and asks the module for a new
    // presenter.
    StorePresenter provided = module.provideStorePresenter(factoryProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorePresenter> create(W3StoreDxModule module, Provider<W3StorePresenterFactory> factoryProvider) {
    return new W3StoreDxModule_ProvideStorePresenterFactory(module, factoryProvider);
  }

  /** Proxies {@link W3StoreDxModule#provideStorePresenter(W3StorePresenterFactory)}. */
  public static StorePresenter proxyProvideStorePresenter(W3StoreDxModule instance, W3StorePresenterFactory storePresenterFactory) {
    return instance.provideStorePresenter(storePresenterFactory);
  }
}
