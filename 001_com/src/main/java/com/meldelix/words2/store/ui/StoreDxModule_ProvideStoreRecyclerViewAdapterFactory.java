/*
 * Builds the main store list's RecyclerViewAdapter. get takes a ViewLifecycleListener from its
 * provider and hands it to the module's provideStoreRecyclerViewAdapter, which constructs a new
 * adapter each time. Holding a single adapter per fragment depends on scoping applied where this
 * factory is used. A null result throws a NullPointerException, while the static proxy calls the
 * module unchecked.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreDxModule_ProvideStoreRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final StoreDxModule module;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(StoreDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.module = module;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {  
    // The provider is queried on every call, so two get calls mean two listener requests and two
    // adapters.
    return Preconditions.checkNotNull(
        module.provideStoreRecyclerViewAdapter(viewLifecycleListenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(StoreDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    return new StoreDxModule_ProvideStoreRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
  }

  /** Proxies {@link StoreDxModule#provideStoreRecyclerViewAdapter(ViewLifecycleListener)}. */
  public static RecyclerViewAdapter proxyProvideStoreRecyclerViewAdapter(StoreDxModule instance, ViewLifecycleListener viewLifecycleListener) {  
    return instance.provideStoreRecyclerViewAdapter(viewLifecycleListener);
  }
}
