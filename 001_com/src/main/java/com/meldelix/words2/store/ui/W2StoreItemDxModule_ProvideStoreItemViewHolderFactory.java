/*
 * Dagger Factory for the class bound under store_item_viewholder_class. Each get returns
 * StoreItemViewHolder.class from the static W2StoreItemDxModule method after a null check, and
 * create wraps a module in a new instance.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2StoreItemDxModule_ProvideStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {
  private final W2StoreItemDxModule module;

  public W2StoreItemDxModule_ProvideStoreItemViewHolderFactory(W2StoreItemDxModule module) {  
    this.module = module;
  }

  @Override
  public final Class<? extends ViewHolder> get() {  
    // A null from the provider method would raise a NullPointerException with this message.
    return Preconditions.checkNotNull(
        W2StoreItemDxModule.provideStoreItemViewHolder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W2StoreItemDxModule module) {  
    return new W2StoreItemDxModule_ProvideStoreItemViewHolderFactory(module);
  }

  /**
   * Proxies {@link W2StoreItemDxModule#provideStoreItemViewHolder()}.
   */
  public static Class<? extends ViewHolder> proxyProvideStoreItemViewHolder(W2StoreItemDxModule instance) {  
    // Calls the same static provider method for code that wants the value without going through a
    // Factory.
    return W2StoreItemDxModule.provideStoreItemViewHolder();
  }
}
