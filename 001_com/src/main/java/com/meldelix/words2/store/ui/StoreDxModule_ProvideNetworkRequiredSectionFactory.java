/*
 * Builds the store's network-connection-required Section from four providers and the module's
 * provideNetworkRequiredSection. The providers supply a solo-play presenter, a network-required
 * presenter, a spacer presenter factory and a span size. Nothing is fetched at construction. Each
 * get call asks every provider once, in argument order, and receives a new section from the
 * module. A null result is rejected with a NullPointerException.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.wwf3.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StoreDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final StoreDxModule module;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  // The span size is boxed because providers carry objects, and it is unboxed when passed to the
  // module's int parameter. A null from this provider would therefore throw a NullPointerException
  // before the module runs; with StoreDxModule the value is 1.
  private final Provider<Integer> spanSizeProvider;

  public StoreDxModule_ProvideNetworkRequiredSectionFactory(StoreDxModule module, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Integer> spanSizeProvider) {
    this.module = module;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public Section get() {  
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(soloPlayPresenterProvider.get(), networkRequiredPresenterProvider.get(), spacerPresenterFactoryProvider.get(), spanSizeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Section> create(StoreDxModule module, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Integer> spanSizeProvider) {  
    return new StoreDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerPresenterFactoryProvider, spanSizeProvider);
  }
}
