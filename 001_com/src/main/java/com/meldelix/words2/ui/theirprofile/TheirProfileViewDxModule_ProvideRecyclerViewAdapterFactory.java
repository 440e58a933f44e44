/*
 * Factory delegating to the module's adapter method, which constructs a new RecyclerViewAdapter on
 * every call, so this factory alone yields a fresh adapter per get().
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheirProfileViewDxModule_ProvideRecyclerViewAdapterFactory
    implements Factory<RecyclerViewAdapter> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideRecyclerViewAdapterFactory(
      TheirProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerViewAdapter get() {
    // A constructor result is never null, so this check only restates the non-null contract.
    return Preconditions.checkNotNull(
        module.provideRecyclerViewAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideRecyclerViewAdapterFactory(module);
  }
}
