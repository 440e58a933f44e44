/*
 * Supplies the inventory item view holder class through the module's static method, so get never
 * uses the stored module.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideInventoryItemViewHolderClassFactory
    implements Factory<Class<? extends ViewHolder>> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideInventoryItemViewHolderClassFactory(StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Class<? extends ViewHolder> get() {
    // The static provider returns InventoryItemViewHolder.class, so with the module shown this
    // null check cannot fail.
    return Preconditions.checkNotNull(
        StoreDxModule.provideInventoryItemViewHolderClass(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(StoreDxModule module) {
    return new StoreDxModule_ProvideInventoryItemViewHolderClassFactory(module);
  }
}
