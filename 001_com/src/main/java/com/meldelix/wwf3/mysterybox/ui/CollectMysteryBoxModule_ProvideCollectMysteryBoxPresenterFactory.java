/*
 * Builds the collection screen's presenter for injection by passing the provided presenter factory
 * and fragment to the module's static providePresenter. This class keeps no instance of its own,
 * so each get() call asks both providers again and builds a new presenter. The static proxy makes
 * the same call with values already in hand.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory implements Factory<CollectMysteryBoxPresenter> {
  private final CollectMysteryBoxModule module;

  private final Provider<CollectMysteryBoxPresenterFactory> presenterFactoryProvider;

  private final Provider<CollectMysteryBoxFragment> fragmentProvider;

  public CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory(CollectMysteryBoxModule module,
      Provider<CollectMysteryBoxPresenterFactory> presenterFactoryProvider,
      Provider<CollectMysteryBoxFragment> fragmentProvider) {
    this.module = module;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CollectMysteryBoxPresenter get() {
    // A null result from the presenter factory becomes a NullPointerException with this message
    // instead of reaching the injected field.
    return Preconditions.checkNotNull(
        CollectMysteryBoxModule.providePresenter(presenterFactoryProvider.get(), fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectMysteryBoxPresenter> create(CollectMysteryBoxModule module,
      Provider<CollectMysteryBoxPresenterFactory> presenterFactoryProvider,
      Provider<CollectMysteryBoxFragment> fragmentProvider) {
    return new CollectMysteryBoxModule_ProvideCollectMysteryBoxPresenterFactory(module, presenterFactoryProvider, fragmentProvider);
  }

  /** Proxies {@link CollectMysteryBoxModule#providePresenter(CollectMysteryBoxPresenterFactory,CollectMysteryBoxFragment)}. */
  public static CollectMysteryBoxPresenter proxyProvideCollectMysteryBoxPresenter(CollectMysteryBoxModule instance,
      CollectMysteryBoxPresenterFactory presenterFactory, CollectMysteryBoxFragment fragment) {
    // Skips the null check that get() applies.
    return CollectMysteryBoxModule.providePresenter(presenterFactory, fragment);
  }
}
