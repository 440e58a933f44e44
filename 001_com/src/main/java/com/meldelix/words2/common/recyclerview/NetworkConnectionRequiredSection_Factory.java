/*
 * Dagger factory that builds a NetworkConnectionRequiredSection from four providers: a
 * SoloPlayPresenter, a NetworkRequiredPresenter, a W2SpacerPresenterFactory and an Integer. The
 * constructor only stores the providers and resolves nothing. get() asks each provider for a value
 * on every call and passes the four values to the section's constructor in that fixed order, so
 * each get() constructs a new section.
 */
package com.meldelix.words2.common.recyclerview;
import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;

import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectionRequiredSection_Factory implements Factory<NetworkConnectionRequiredSection> {
    private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;
    private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;
    private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;
    private final Provider<Integer> valueProvider;
    public NetworkConnectionRequiredSection_Factory(
          Provider<SoloPlayPresenter> soloPlayPresenterProvider,
          Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
          Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider,
          Provider<Integer> valueProvider) {
          this.soloPlayPresenterProvider = soloPlayPresenterProvider;
          this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
          this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
          this.valueProvider = valueProvider;
    }
    @Override
    public NetworkConnectionRequiredSection get() {
          // Each provider is queried here once per call, in constructor-argument order.
          return new NetworkConnectionRequiredSection(soloPlayPresenterProvider.get(), networkRequiredPresenterProvider.get(), spacerPresenterFactoryProvider.get(), valueProvider.get());
    }
    /**
     * Wraps the providers without calling any of them; resolution is deferred until get().
     */
    public static Factory<NetworkConnectionRequiredSection> create(Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider, Provider<Integer> valueProvider) {
          return new NetworkConnectionRequiredSection_Factory(soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerPresenterFactoryProvider, valueProvider);
    }
}
