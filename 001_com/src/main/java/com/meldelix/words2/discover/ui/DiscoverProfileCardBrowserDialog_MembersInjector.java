/*
 * Fills the two @Inject fields of DiscoverProfileCardBrowserDialog from Dagger providers.
 * injectMembers takes one value from each provider per call and passes them to the static setters.
 * The setters write straight to the dialog's package-private fields, which is why this class lives
 * in the same package.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverProfileCardBrowserDialog_MembersInjector implements MembersInjector<DiscoverProfileCardBrowserDialog> {
  private final Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider;

  private final Provider<DiscoverProfileCardCellFactory> cellFactoryProvider;

  /**
   * The providers are stored and only asked for values later, when injectMembers runs.
   */
  public DiscoverProfileCardBrowserDialog_MembersInjector(Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider, Provider<DiscoverProfileCardCellFactory> cellFactoryProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.cellFactoryProvider = cellFactoryProvider;
  }

  public static MembersInjector<DiscoverProfileCardBrowserDialog> create(Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider, Provider<DiscoverProfileCardCellFactory> cellFactoryProvider) {
    return new DiscoverProfileCardBrowserDialog_MembersInjector(remoteServiceProvider, cellFactoryProvider);
  }

  @Override
  public final void injectMembers(DiscoverProfileCardBrowserDialog instance) {
    // remoteService is set before cellFactory. The dialog reads neither until after injection, so
    // this order has no effect on it.
    injectZlmcHttpRemoteService(instance, remoteServiceProvider.get());
    injectMDiscoverProfileCardCellFactory(instance, cellFactoryProvider.get());
  }

  public static void injectZlmcHttpRemoteService(DiscoverProfileCardBrowserDialog instance, Words2ZLMCHttpRemoteService remoteService) {
    instance.remoteService = remoteService;
  }

  public static void injectMDiscoverProfileCardCellFactory(DiscoverProfileCardBrowserDialog instance, DiscoverProfileCardCellFactory mDiscoverProfileCardCellFactory) {
    instance.cellFactory = mDiscoverProfileCardCellFactory;
  }
}
