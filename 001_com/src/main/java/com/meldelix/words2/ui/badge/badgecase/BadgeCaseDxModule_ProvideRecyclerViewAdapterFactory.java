/*
 * Dagger factory for the RecyclerViewAdapter binding: each get calls the module method, which
 * constructs a new adapter, so this factory by itself returns a fresh adapter every time. Reuse
 * comes from the @Singleton scope on the binding.
 */
package com.meldelix.words2.ui.badge.badgecase;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeCaseDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final BadgeCaseDxModule module;

  public BadgeCaseDxModule_ProvideRecyclerViewAdapterFactory(BadgeCaseDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerViewAdapter get() {
    return Preconditions.checkNotNull(
        module.provideRecyclerViewAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(BadgeCaseDxModule module) {
    return new BadgeCaseDxModule_ProvideRecyclerViewAdapterFactory(module);
  }
}
