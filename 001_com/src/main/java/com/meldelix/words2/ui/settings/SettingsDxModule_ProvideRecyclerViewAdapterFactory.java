/*
 * Dagger factory that builds a RecyclerViewAdapter by fetching a ViewLifecycleListener from its
 * provider and passing it to SettingsDxModule.provideRecyclerViewAdapter, rejecting a null result
 * through checkNotNull.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDxModule_ProvideRecyclerViewAdapterFactory
        implements Factory<RecyclerViewAdapter> {
  private final SettingsDxModule module;
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public SettingsDxModule_ProvideRecyclerViewAdapterFactory(SettingsDxModule module,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    assert module != null;
    this.module = module;
    assert viewLifecycleListenerProvider != null;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Nothing is cached here: each get asks the provider for a listener and the module constructs
    // a new adapter, so sharing one adapter relies on whatever scoping wraps this factory.
    return Preconditions.checkNotNull(
        module.provideRecyclerViewAdapter(viewLifecycleListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(SettingsDxModule module,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new SettingsDxModule_ProvideRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
  }
}
