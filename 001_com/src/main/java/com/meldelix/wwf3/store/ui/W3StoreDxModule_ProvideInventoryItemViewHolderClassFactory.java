/*
 * Dagger factory for the named inventory item view holder class binding of W3StoreDxModule; both
 * get and the static proxy yield W3InventoryItemViewHolder.class, the same class the module method
 * returns.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory implements Factory<Class<? extends ViewHolder>> {
  private final W3StoreDxModule module;

  public W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory(W3StoreDxModule module) {
    this.module = module;
  }

  @Override
  public final Class<? extends ViewHolder> get() {  
    // The class literal is returned directly instead of through the module, so the module field is
    // not read here, and the null check always passes.
    return Preconditions.checkNotNull(W3InventoryItemViewHolder.class, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W3StoreDxModule module) {
    return new W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory(module);
  }

  /** Proxies {@link W3StoreDxModule#provideInventoryItemViewHolderClass()}. */
  public static Class<? extends ViewHolder> proxyProvideInventoryItemViewHolderClass(W3StoreDxModule instance) {
    return W3InventoryItemViewHolder.class;
  }
}
