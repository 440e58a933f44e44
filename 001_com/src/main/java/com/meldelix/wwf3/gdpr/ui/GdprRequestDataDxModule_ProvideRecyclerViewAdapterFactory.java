/*
 * Builds the recycler adapter binding. Each get() pulls a value from the adapter provider and
 * passes it to the module, and the adapter the module returns is what callers receive. The static
 * create and provideInstance paths let a component either hold this factory or call straight
 * through without one.
 */
package com.meldelix.wwf3.gdpr.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  public final GdprRequestDataDxModule module;

  public final Provider<RecyclerViewAdapter> adapterProvider;

  public GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory(GdprRequestDataDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    return provideInstance(module, adapterProvider);
  }

  public static RecyclerViewAdapter provideInstance(GdprRequestDataDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    // The provider is asked on every call, so an unscoped provider yields a new inner adapter each
    // time.
    return proxyProvideRecyclerViewAdapter(module, adapterProvider.get());
  }

  public static GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory create(
      GdprRequestDataDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    return new GdprRequestDataDxModule_ProvideRecyclerViewAdapterFactory(module, adapterProvider);
  }

  public static RecyclerViewAdapter proxyProvideRecyclerViewAdapter(GdprRequestDataDxModule instance,
      RecyclerViewAdapter adapter) {
    return Preconditions.checkNotNull(
        instance.provideRecyclerViewAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
