/*
 * Dagger factory for the named toggleable store item view holder class binding; get and the static
 * proxy both call the module's static provideToggleableStoreItemViewHolderClass, which returns
 * W3ToggleableStoreItemViewHolder.
 */
package com.meldelix.wwf3.store.ui;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {
  private final W3StoreItemDxModule module;

  public W3StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory(W3StoreItemDxModule module) {
    this.module = module;
  }

  @Override
  public final Class<? extends ViewHolder> get() {  
    Class<? extends ViewHolder> provided = W3StoreItemDxModule.provideToggleableStoreItemViewHolderClass();
    // Throws a NullPointerException with the message shown if the module method returns null; a
    // class literal comes back, so it passes.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W3StoreItemDxModule module) {
    return new W3StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory(module);
  }

  /** Proxies {@link W3StoreItemDxModule#provideToggleableStoreItemViewHolderClass()}. */
  public static Class<? extends ViewHolder> proxyProvideToggleStoreItemViewHolder(W3StoreItemDxModule instance) {
    return W3StoreItemDxModule.provideToggleableStoreItemViewHolderClass();
  }
}
