/*
 * Supplies the StoreViewContext the module was constructed with. get returns that same object each
 * time and throws a NullPointerException if the module holds null. The static proxy returns it
 * without the check.
 */
package com.meldelix.words2.store.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreDxModule_ProvideStoreViewContextFactory implements Factory<StoreView.StoreViewContext> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideStoreViewContextFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public StoreView.StoreViewContext get() {  
    // A null passed to the StoreDxModule constructor surfaces here, at injection time, not when
    // the module is created.
    return Preconditions.checkNotNull(
        module.provideStoreViewContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreView.StoreViewContext> create(StoreDxModule module) {  
    return new StoreDxModule_ProvideStoreViewContextFactory(module);
  }

  /** Proxies {@link StoreDxModule#provideStoreViewContext()}. */
  public static StoreView.StoreViewContext proxyProvideStoreViewContext(StoreDxModule instance) {  
    return instance.provideStoreViewContext();
  }
}
