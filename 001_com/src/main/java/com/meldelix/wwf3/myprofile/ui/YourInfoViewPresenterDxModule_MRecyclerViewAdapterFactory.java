/*
 * Produces the named adapter: it takes an adapter from the wrapped provider and passes it through
 * the module's mRecyclerViewAdapter method. get() does this again on every call. A null result
 * throws NullPointerException with the message shown, so a null adapter cannot reach the fragment.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YourInfoViewPresenterDxModule_MRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final YourInfoViewPresenterDxModule module;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public YourInfoViewPresenterDxModule_MRecyclerViewAdapterFactory(YourInfoViewPresenterDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {
    return Preconditions.checkNotNull(module.mRecyclerViewAdapter(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(YourInfoViewPresenterDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new YourInfoViewPresenterDxModule_MRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
