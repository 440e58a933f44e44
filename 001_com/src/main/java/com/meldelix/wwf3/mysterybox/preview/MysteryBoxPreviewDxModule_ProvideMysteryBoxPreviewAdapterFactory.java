/*
 * Dagger factory that produces the preview list adapter. On each get() it takes a
 * ViewLifecycleListener from its provider and passes it to the module's provider method.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final MysteryBoxPreviewDxModule module;
  private final Provider<ViewLifecycleListener> listenerProvider;

  public MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory(MysteryBoxPreviewDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null. Inside this class, each call builds a new adapter.
    return Preconditions.checkNotNull(module.provideMysteryBoxPreviewAdapter(listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(MysteryBoxPreviewDxModule module, Provider<ViewLifecycleListener> listenerProvider) {
    return new MysteryBoxPreviewDxModule_ProvideMysteryBoxPreviewAdapterFactory(module, listenerProvider);
  }

  /**
   * Calls the module directly with a listener the caller supplies, without the null check that
   * get() performs.
   */
  public static RecyclerViewAdapter proxyProvideMysteryBoxPreviewAdapter(MysteryBoxPreviewDxModule instance, ViewLifecycleListener listener) {
    return instance.provideMysteryBoxPreviewAdapter(listener);
  }
}
