/*
 * Dagger factory for the "network_required_section" Section. Each get() asks its four providers
 * for values, unboxes the span size and passes everything to provideNetworkRequiredSection,
 * rejecting a null result. Nothing is cached, and that @Provides method is unscoped, so every
 * get() builds a new NetworkConnectionRequiredSection.
 */
package com.meldelix.words2.ui.main.creategame;

import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.ui.main.gamelist.sections.Section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final W2CreateGameFragmentDxModule module;
  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;
  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;
  /**
   * Supplies the W2SpacerPresenterFactory qualified as "spacer_factory".
   * W2CreateGameFragmentDxModule does not provide this binding itself.
   */
  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;
  /**
   * A boxed Integer from the "span_size" binding. get() calls intValue(), so with this module it
   * passes 1. A null from this provider would throw NullPointerException before the section is
   * built.
   */
  private final Provider<Integer> spanSizeProvider;

  public W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory(W2CreateGameFragmentDxModule module, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider, Provider<W2SpacerPresenterFactory> spacerFactoryProvider, Provider<Integer> spanSizeProvider) {  
    assert module != null;
    this.module = module;
    assert soloPlayPresenterProvider != null;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    assert networkRequiredPresenterProvider != null;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    assert spacerFactoryProvider != null;
    this.spacerFactoryProvider = spacerFactoryProvider;
    assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public final Section get() {  
    // Java evaluates these arguments left to right, so the providers run in this order: solo play,
    // network required, spacer factory, span size. An exception in one stops the ones after it.
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(soloPlayPresenterProvider.get(), networkRequiredPresenterProvider.get(), spacerFactoryProvider.get(), spanSizeProvider.get().intValue()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor, so the same assertion rules apply.
   */
  public static Factory<Section> create(W2CreateGameFragmentDxModule module, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider, Provider<W2SpacerPresenterFactory> spacerFactoryProvider, Provider<Integer> spanSizeProvider) {  
    return new W2CreateGameFragmentDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerFactoryProvider, spanSizeProvider);
  }
}
