/*
 * Builds the "hud_adapter" RecyclerViewAdapter on demand. It delegates to the module's provider
 * method and takes the lifecycle listener from an injected Provider.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final AchievementCompletedFtueDxModule module;

  /**
   * Queried again on every get(), so each adapter receives whatever listener the provider returns
   * at that moment.
   */
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory(AchievementCompletedFtueDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) { 
    this.module = module;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Builds a new adapter on every call, since this class does no caching itself. A null result
   * from the module method triggers NullPointerException.
   */
  @Override
  public RecyclerViewAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideRecyclerViewAdapter(viewLifecycleListenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Pairs the module with the listener provider; nothing is built until get() is called.
   */
  public static Factory<RecyclerViewAdapter> create(AchievementCompletedFtueDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    return new AchievementCompletedFtueDxModule_ProvideRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
  }
}
