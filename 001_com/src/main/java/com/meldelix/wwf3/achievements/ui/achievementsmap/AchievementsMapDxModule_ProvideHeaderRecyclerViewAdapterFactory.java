/*
 * Dagger factory for the header RecyclerViewAdapter. Each get() fetches a ViewLifecycleListener
 * from its provider, passes it to the module's provides method and rejects a null result.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AchievementsMapDxModule_ProvideHeaderRecyclerViewAdapterFactory
    implements Factory<RecyclerViewAdapter> {
  private final AchievementsMapDxModule module;

  private final Provider<ViewLifecycleListener> listenerProvider;

  public AchievementsMapDxModule_ProvideHeaderRecyclerViewAdapterFactory(
      AchievementsMapDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {
    // The module constructs a new adapter on every call, so one-per-component sharing must come
    // from whatever caches this factory's results, not from the factory itself.
    return Preconditions.checkNotNull(
        module.provideHeaderRecyclerViewAdapter(listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(
      AchievementsMapDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
    return new AchievementsMapDxModule_ProvideHeaderRecyclerViewAdapterFactory(
        module, listenerProvider);
  }
}
