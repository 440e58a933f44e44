/*
 * Dagger factory for the ToggleableStoreItemPresenterFactory binding. Each get() pulls a
 * W2ToggleableStoreItemPresenterFactory from the held provider and passes it through the module's
 * static bind method.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.store.ui.ToggleableStoreItemPresenterFactory;
import com.meldelix.words2.store.ui.W2ToggleableStoreItemPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory implements Factory<ToggleableStoreItemPresenterFactory> {
  private final W2StoreItemDxModule module;
  private final Provider<W2ToggleableStoreItemPresenterFactory> presenterFactoryProvider;

  public W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(W2StoreItemDxModule module, Provider<W2ToggleableStoreItemPresenterFactory> presenterFactoryProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // as it is.
    assert module != null;
    this.module = module;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override 
  public ToggleableStoreItemPresenterFactory get() {  
    // Nothing is cached here, so every call asks the provider again. A null from the bind method
    // fails at once with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        W2StoreItemDxModule.bindToggleableStoreItemPresenterFactory(presenterFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToggleableStoreItemPresenterFactory> create(W2StoreItemDxModule module, Provider<W2ToggleableStoreItemPresenterFactory> presenterFactoryProvider) {  
    return new W2StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(module, presenterFactoryProvider);
  }
}
