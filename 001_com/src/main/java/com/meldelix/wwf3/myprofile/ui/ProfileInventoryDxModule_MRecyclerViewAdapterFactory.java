/*
 * Dagger factory for the named inventory adapter. Each get() takes an adapter from the upstream
 * provider, passes it through the module method and rejects a null result.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileInventoryDxModule_MRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final ProfileInventoryDxModule module;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public ProfileInventoryDxModule_MRecyclerViewAdapterFactory(ProfileInventoryDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null. A
    // missing adapter therefore fails during injection instead of later, when the fragment sets up
    // its RecyclerView.
    return Preconditions.checkNotNull(module.mRecyclerViewAdapter(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(ProfileInventoryDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {  
    return new ProfileInventoryDxModule_MRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
