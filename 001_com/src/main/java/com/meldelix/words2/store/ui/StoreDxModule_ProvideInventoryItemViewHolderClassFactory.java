/*
 * Supplies the inventory view-holder class, InventoryItemViewHolder, from the module for the named
 * binding. get delegates to the module and throws a NullPointerException if the module returns
 * null. The static proxy delegates without that check.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreDxModule_ProvideInventoryItemViewHolderClassFactory implements Factory<Class<? extends ViewHolder>> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideInventoryItemViewHolderClassFactory(StoreDxModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends ViewHolder> get() {  
    // With the module shown, the value is a class literal and cannot be null. A subclass override
    // that returned null would fail here instead.
    return Preconditions.checkNotNull(
        module.provideInventoryItemViewHolderClass(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(StoreDxModule module) {  
    return new StoreDxModule_ProvideInventoryItemViewHolderClassFactory(module);
  }

  /** Proxies {@link StoreDxModule#provideInventoryItemViewHolderClass()}. */
  public static Class<? extends ViewHolder> proxyProvideInventoryItemViewHolderClass(StoreDxModule instance) {  
    return instance.provideInventoryItemViewHolderClass();
  }
}
