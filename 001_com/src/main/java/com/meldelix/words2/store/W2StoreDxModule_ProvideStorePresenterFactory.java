/*
 * Supplies a store presenter by taking a factory from the presenter factory provider and passing
 * it to the module's provideStorePresenter.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.presenter.StorePresenter;
import com.meldelix.words2.store.presenter.StorePresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2StoreDxModule_ProvideStorePresenterFactory
    implements Factory<StorePresenter> {
  private final W2StoreDxModule module;

  private final Provider<StorePresenterFactory> presenterFactoryProvider;

  public W2StoreDxModule_ProvideStorePresenterFactory(
      W2StoreDxModule module, Provider<StorePresenterFactory> presenterFactoryProvider) {
    // Runs only when Java assertions are enabled, and without them a null argument shows up later,
    // when get is called.
    assert module != null;
    this.module = module;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public StorePresenter get() {
    // The presenter factory is fetched on every call, and a null presenter throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStorePresenter(presenterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorePresenter> create(
      W2StoreDxModule module, Provider<StorePresenterFactory> presenterFactoryProvider) {
    return new W2StoreDxModule_ProvideStorePresenterFactory(module, presenterFactoryProvider);
  }
}
