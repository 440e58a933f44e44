/*
 * Dagger factory that yields StoreItemViewHolder.class for the named store-item view-holder
 * binding by calling the module's static provide method.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2StoreItemDxModule_ProvideStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {
  private final W2StoreItemDxModule module;

  public W2StoreItemDxModule_ProvideStoreItemViewHolderFactory(W2StoreItemDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Class<? extends ViewHolder> get() {  
    // The provide method returns a class literal, so this check cannot trip here. If it ever saw
    // null, it would throw NullPointerException with the message.
    return Preconditions.checkNotNull(
        W2StoreItemDxModule.provideStoreItemViewHolderClass(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W2StoreItemDxModule module) {  
    return new W2StoreItemDxModule_ProvideStoreItemViewHolderFactory(module);
  }
}
