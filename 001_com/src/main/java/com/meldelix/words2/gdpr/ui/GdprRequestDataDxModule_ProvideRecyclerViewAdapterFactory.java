/*
 * Dagger factory for the RecyclerViewAdapter used on the GDPR data screen. Each get() takes an
 * adapter from the wrapped provider and passes it through the module's provideRecyclerViewAdapter.
 * It returns whatever the module returns.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final GdprRequestDataDxModule module;

  /**
   * The provider is read again on every get(), so the module sees whatever that provider yields
   * each time.
   */
  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory(GdprRequestDataDxModule module,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.module = module;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // The binding is not marked nullable, so a null from the module fails here with a
    // NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(module.provideRecyclerViewAdapter(recyclerViewAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(GdprRequestDataDxModule module,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory(module, recyclerViewAdapterProvider);
  }
}
