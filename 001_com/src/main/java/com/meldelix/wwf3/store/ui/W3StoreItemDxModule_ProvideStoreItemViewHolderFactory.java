/*
 * Dagger factory for the named store item view holder class binding, which resolves to
 * W3StoreItemViewHolder; get and the static proxy both call the module's static
 * provideStoreItemViewHolderClass.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3StoreItemDxModule_ProvideStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {
  private final W3StoreItemDxModule module;

  public W3StoreItemDxModule_ProvideStoreItemViewHolderFactory(W3StoreItemDxModule module) {
    this.module = module;
  }

  @Override
  public final Class<? extends ViewHolder> get() {  
    // A class literal comes back on every call, so repeated get calls return the same Class
    // object.
    Class<? extends ViewHolder> provided = W3StoreItemDxModule.provideStoreItemViewHolderClass();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W3StoreItemDxModule module) {
    return new W3StoreItemDxModule_ProvideStoreItemViewHolderFactory(module);
  }

  /** Proxies {@link W3StoreItemDxModule#provideStoreItemViewHolderClass()}. */
  public static Class<? extends ViewHolder> proxyProvideStoreItemViewHolder(W3StoreItemDxModule instance) {
    return W3StoreItemDxModule.provideStoreItemViewHolderClass();
  }
}
