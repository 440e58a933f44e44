/*
 * Supplies the main store adapter by calling the module's provideStoreRecyclerViewAdapter.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreDxModule_ProvideStoreRecyclerViewAdapterFactory
    implements Factory<RecyclerViewAdapter> {
  private final StoreDxModule module;

  public StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Each call builds a new adapter, so sharing one instance relies on the component's scoping,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStoreRecyclerViewAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(StoreDxModule module) {
    return new StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(module);
  }
}
