/*
 * Dagger factory for the header adapter. Each get asks the listener provider for a
 * ViewLifecycleListener and passes it to the module, which wraps it in a new RecyclerViewAdapter.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final AchievementsListDxModule module;

  /**
   * Consulted on every get, so the adapter is built around whatever listener the provider returns
   * at that call.
   */
  private final javax.inject.Provider<ViewLifecycleListener> listenerProvider;

  public AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory(AchievementsListDxModule module, javax.inject.Provider<ViewLifecycleListener> listenerProvider) {  
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {  
      // A null adapter from the module makes checkNotNull throw instead of reaching the injected
      // field.
      return Preconditions.checkNotNull(
          module.provideHeaderRecyclerViewAdapter(listenerProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(AchievementsListDxModule module, javax.inject.Provider<ViewLifecycleListener> listenerProvider) {  
    return new AchievementsListDxModule_ProvideHeaderRecyclerViewAdapterFactory(module, listenerProvider);
  }
}
