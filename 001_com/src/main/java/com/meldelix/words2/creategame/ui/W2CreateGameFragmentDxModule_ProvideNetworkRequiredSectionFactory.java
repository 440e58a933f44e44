/*
 * Builds the network-required section on each get(). It takes a solo-play presenter, a
 * network-required presenter, a spacer presenter factory and the span size from their providers,
 * and passes them to the module, which returns a new NetworkConnectionRequiredSection. The null
 * check turns a null section into a NullPointerException.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final W2CreateGameFragmentDxModule module;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  /**
   * The value is boxed because providers hold objects, while the module method takes an int, so a
   * null from this provider would fail on unboxing.
   */
  private final Provider<Integer> spanSizeProvider;

  public W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory(W2CreateGameFragmentDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    this.module = module;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public final Section get() {
    // Provider values are fetched in argument order, once per get(), so unscoped dependencies give
    // fresh instances on each call.
    return Preconditions.checkNotNull(module.provideNetworkRequiredSection(
        soloPlayPresenterProvider.get(), networkRequiredPresenterProvider.get(), spacerPresenterFactoryProvider.get(), spanSizeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static entry point stands in for the constructor and takes the same five arguments in the
   * same order.
   */
  public static Factory<Section> create(W2CreateGameFragmentDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    return new W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerPresenterFactoryProvider, spanSizeProvider);
  }
}
