/*
 * Dagger factory that yields ToggleableStoreItemViewHolder.class for the toggleable view-holder
 * binding, delegating to the module's provideToggleableStoreItemViewHolderClass.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory implements Factory<Class<? extends ViewHolder>> {
  private final W2StoreItemDxModule module;

  public W2StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory(W2StoreItemDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Class<? extends ViewHolder> get() {  
    // Every call returns the same class literal. The not-null check turns a null from the provide
    // method into a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        W2StoreItemDxModule.provideToggleableStoreItemViewHolderClass(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(W2StoreItemDxModule module) {  
    return new W2StoreItemDxModule_ProvideToggleStoreItemViewHolderFactory(module);
  }
}
