/*
 * Supplies the referrals recycler adapter by calling the module's provideRecyclerViewAdapter on
 * each get.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ReferralsDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final W2ReferralsDxModule module;

  public W2ReferralsDxModule_ProvideRecyclerViewAdapterFactory(W2ReferralsDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public RecyclerViewAdapter get() {  
    // Each call builds a new adapter, so any sharing depends on how this factory is held. A null
    // result would throw with the message below rather than being injected.
    return Preconditions.checkNotNull(
        module.provideRecyclerViewAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(W2ReferralsDxModule module) {  
    return new W2ReferralsDxModule_ProvideRecyclerViewAdapterFactory(module);
  }
}
