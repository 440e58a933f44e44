/*
 * Builds the inventory RecyclerViewAdapter by taking a ViewLifecycleListener from its provider and
 * passing it to the module's provideInventoryRecyclerViewAdapter. The module method constructs a
 * new adapter per call, so each get makes a new adapter. Any reuse across the fragment comes from
 * scoping applied outside this class. A null result throws a NullPointerException, while the
 * static proxy passes a listener straight through with no check.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final StoreDxModule module;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory(StoreDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.module = module;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {  
    // The listener is fetched inside get, so every call asks the provider again.
    return Preconditions.checkNotNull(
        module.provideInventoryRecyclerViewAdapter(viewLifecycleListenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(StoreDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    return new StoreDxModule_ProvideInventoryRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
  }

  /** Proxies {@link StoreDxModule#provideInventoryRecyclerViewAdapter(ViewLifecycleListener)}. */
  public static RecyclerViewAdapter proxyProvideInventoryRecyclerViewAdapter(StoreDxModule instance, ViewLifecycleListener viewLifecycleListener) {  
    return instance.provideInventoryRecyclerViewAdapter(viewLifecycleListener);
  }
}
