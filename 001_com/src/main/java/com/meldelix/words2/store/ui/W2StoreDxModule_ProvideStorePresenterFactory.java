/*
 * Dagger Factory for the StorePresenter binding: each get call takes a StorePresenterFactory from
 * its provider and passes it to W2StoreDxModule.provideStorePresenter, so every call builds a
 * presenter for the module's StoreView.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2StoreDxModule_ProvideStorePresenterFactory implements Factory<StorePresenter> {
  private final W2StoreDxModule module;

  private final Provider<StorePresenterFactory> storePresenterFactoryProvider;

  public W2StoreDxModule_ProvideStorePresenterFactory(W2StoreDxModule module,
      Provider<StorePresenterFactory> storePresenterFactoryProvider) {  
    this.module = module;
    this.storePresenterFactoryProvider = storePresenterFactoryProvider;
  }

  @Override
  public final StorePresenter get() {  
    // Preconditions.checkNotNull turns a null result from the module method into a
    // NullPointerException with this message, so the null never reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideStorePresenter(storePresenterFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorePresenter> create(W2StoreDxModule module, Provider<StorePresenterFactory> storePresenterFactoryProvider) {  
    return new W2StoreDxModule_ProvideStorePresenterFactory(module, storePresenterFactoryProvider);
  }

  /**
   * Proxies {@link W2StoreDxModule#provideStorePresenter(StorePresenterFactory)}.
   */
  public static StorePresenter proxyProvideStorePresenter(W2StoreDxModule instance, StorePresenterFactory storePresenterFactory) {  
    return instance.provideStorePresenter(storePresenterFactory);
  }
}
