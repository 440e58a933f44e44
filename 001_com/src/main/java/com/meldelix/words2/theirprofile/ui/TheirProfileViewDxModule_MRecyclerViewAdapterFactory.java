/*
 * Dagger factory that supplies the named main RecyclerViewAdapter by passing the adapter from its
 * provider through the module's method.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TheirProfileViewDxModule_MRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final TheirProfileViewDxModule module;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public TheirProfileViewDxModule_MRecyclerViewAdapterFactory(TheirProfileViewDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {
    // Fails with the shown message if the module returns null. Because the module hands back its
    // argument unchanged, that happens only if the adapter provider itself returns null.
    return Preconditions.checkNotNull(module.mRecyclerViewAdapter(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(TheirProfileViewDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new TheirProfileViewDxModule_MRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
