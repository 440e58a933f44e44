/*
 * Builds the offline section from four providers: the solo play presenter, the network-required
 * presenter, the spacer factory and the span size. Each get() asks every provider for a value and
 * passes them to the module, which creates a new NetworkConnectionRequiredSection per call. A null
 * section from the module throws NullPointerException with the message shown.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YourInfoViewPresenterDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final YourInfoViewPresenterDxModule module;

  /**
   * The constructor and create take these providers in the same order as the module method's
   * parameters.
   */
  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  private final Provider<Integer> spanSizeProvider;

  public YourInfoViewPresenterDxModule_ProvideNetworkRequiredSectionFactory(YourInfoViewPresenterDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    this.module = module;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public final Section get() {
    // The Integer from spanSizeProvider.get() is unboxed for the module's int parameter.
    return Preconditions.checkNotNull(module.provideNetworkRequiredSection(soloPlayPresenterProvider.get(), networkRequiredPresenterProvider.get(), spacerFactoryProvider.get(), spanSizeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Section> create(YourInfoViewPresenterDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    return new YourInfoViewPresenterDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerFactoryProvider, spanSizeProvider);
  }
}
