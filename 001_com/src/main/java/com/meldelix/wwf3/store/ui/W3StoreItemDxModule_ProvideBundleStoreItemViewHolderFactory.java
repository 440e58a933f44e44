/*
 * Dagger factory for the named bundle store item view holder class binding; both get and the
 * static proxy call the module's static provideBundleStoreItemViewHolderClass, which returns the
 * shared BundleStoreItemViewHolder class.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3StoreItemDxModule_ProvideBundleStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {
  private final W3StoreItemDxModule module;

  public W3StoreItemDxModule_ProvideBundleStoreItemViewHolderFactory(W3StoreItemDxModule module) {
    this.module = module;
  }

  @Override
  public final Class<? extends ViewHolder> get() {  
    Class<? extends ViewHolder> provided = W3StoreItemDxModule.provideBundleStoreItemViewHolderClass();
    // The check passes the class straight through; it would throw a NullPointerException only if
    // the module method returned null, which a class literal never is.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W3StoreItemDxModule module) {
    return new W3StoreItemDxModule_ProvideBundleStoreItemViewHolderFactory(module);
  }

  /** Proxies {@link W3StoreItemDxModule#provideBundleStoreItemViewHolderClass()}. */
  public static Class<? extends ViewHolder> proxyProvideBundleStoreItemViewHolder(W3StoreItemDxModule instance) {
    return W3StoreItemDxModule.provideBundleStoreItemViewHolderClass();
  }
}
