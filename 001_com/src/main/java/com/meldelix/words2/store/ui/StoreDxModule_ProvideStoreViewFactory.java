/*
 * Supplies the StoreView held by the module. get returns the view given at construction and throws
 * a NullPointerException with the message below if it is null. The static proxy returns it without
 * that check.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreDxModule_ProvideStoreViewFactory implements Factory<StoreView> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideStoreViewFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public StoreView get() {  
    return Preconditions.checkNotNull(
        module.provideStoreView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreView> create(StoreDxModule module) {  
    return new StoreDxModule_ProvideStoreViewFactory(module);
  }

  /** Proxies {@link StoreDxModule#provideStoreView()}. */
  public static StoreView proxyProvideStoreView(StoreDxModule instance) {  
    return instance.provideStoreView();
  }
}
