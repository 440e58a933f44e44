/*
 * Builds a MysteryBoxPresenter by passing four presenter factories and a MysteryBoxView to
 * MysteryBoxModule.provideMysteryBoxPresenter. The constructor only stores the module and the five
 * providers, and nothing is fetched until get runs. get then pulls one value from each provider in
 * argument order and hands them all to the module. create wraps the same arguments in a new
 * instance. The static proxy calls the module method directly with values the caller already
 * holds.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.store.ui.BundleMysteryBoxCelebrationPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MysteryBoxModule_ProvideMysteryBoxPresenterFactory implements Factory<MysteryBoxPresenter> {
  private final MysteryBoxModule module;

  /**
   * Each of the five providers is queried once per get call, not at construction. The presenter
   * therefore receives whatever the providers return at the moment it is requested.
   */
  private final Provider<GrantableMysteryBoxPresenterFactory> grantablePresenterFactoryProvider;

  private final Provider<MysteryBoxPresenterFactory> presenterFactoryProvider;

  private final Provider<DebugMysteryBoxPresenterFactory> debugPresenterFactoryProvider;

  private final Provider<BundleMysteryBoxCelebrationPresenterFactory> bundleCelebrationPresenterFactoryProvider;

  private final Provider<MysteryBoxView> viewProvider;

  public MysteryBoxModule_ProvideMysteryBoxPresenterFactory(MysteryBoxModule module,
      Provider<GrantableMysteryBoxPresenterFactory> grantablePresenterFactoryProvider,
      Provider<MysteryBoxPresenterFactory> presenterFactoryProvider,
      Provider<DebugMysteryBoxPresenterFactory> debugPresenterFactoryProvider,
      Provider<BundleMysteryBoxCelebrationPresenterFactory> bundleCelebrationPresenterFactoryProvider,
      Provider<MysteryBoxView> viewProvider) {
    this.module = module;
    this.grantablePresenterFactoryProvider = grantablePresenterFactoryProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.debugPresenterFactoryProvider = debugPresenterFactoryProvider;
    this.bundleCelebrationPresenterFactoryProvider = bundleCelebrationPresenterFactoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final MysteryBoxPresenter get() {
    // All five dependencies are fetched before the module method runs, including any the module
    // does not end up using. If the module returns null, checkNotNull throws a
    // NullPointerException with the message shown instead of passing null on.
    return Preconditions.checkNotNull(module.provideMysteryBoxPresenter(grantablePresenterFactoryProvider.get(), presenterFactoryProvider.get(), debugPresenterFactoryProvider.get(), bundleCelebrationPresenterFactoryProvider.get(), viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxPresenter> create(MysteryBoxModule module,
      Provider<GrantableMysteryBoxPresenterFactory> grantablePresenterFactoryProvider,
      Provider<MysteryBoxPresenterFactory> presenterFactoryProvider,
      Provider<DebugMysteryBoxPresenterFactory> debugPresenterFactoryProvider,
      Provider<BundleMysteryBoxCelebrationPresenterFactory> bundleCelebrationPresenterFactoryProvider,
      Provider<MysteryBoxView> viewProvider) {
    return new MysteryBoxModule_ProvideMysteryBoxPresenterFactory(module, grantablePresenterFactoryProvider, presenterFactoryProvider, debugPresenterFactoryProvider, bundleCelebrationPresenterFactoryProvider, viewProvider);
  }

  /**
   * Proxies {@link MysteryBoxModule#provideMysteryBoxPresenter(GrantableMysteryBoxPresenterFactory, MysteryBoxPresenterFactory, DebugMysteryBoxPresenterFactory, BundleMysteryBoxCelebrationPresenterFactory, MysteryBoxView)}.
   */
  public static MysteryBoxPresenter proxyProvideMysteryBoxPresenter(MysteryBoxModule instance, GrantableMysteryBoxPresenterFactory grantablePresenterFactory,
      MysteryBoxPresenterFactory presenterFactory,
      DebugMysteryBoxPresenterFactory debugPresenterFactory,
      BundleMysteryBoxCelebrationPresenterFactory bundleCelebrationPresenterFactory,
      MysteryBoxView view) {
    // Unlike get, this path applies no null check to the module's result.
    return instance.provideMysteryBoxPresenter(grantablePresenterFactory, presenterFactory, debugPresenterFactory, bundleCelebrationPresenterFactory, view);
  }
}
