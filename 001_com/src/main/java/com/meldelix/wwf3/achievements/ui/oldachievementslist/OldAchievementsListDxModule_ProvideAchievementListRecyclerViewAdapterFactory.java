/*
 * Dagger factory for the named achievement list adapter. get() pulls a plain RecyclerViewAdapter
 * from its provider, lets the module configure it, and rejects a null result. Both dependencies
 * are kept as fields, so the adapter is resolved on each get() and not when the factory is built.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OldAchievementsListDxModule_ProvideAchievementListRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final OldAchievementsListDxModule module;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public OldAchievementsListDxModule_ProvideAchievementListRecyclerViewAdapterFactory(OldAchievementsListDxModule module, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.module = module;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // because the module method is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideAchievementListRecyclerViewAdapter(recyclerViewAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(OldAchievementsListDxModule module, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new OldAchievementsListDxModule_ProvideAchievementListRecyclerViewAdapterFactory(module, recyclerViewAdapterProvider);
  }
}
