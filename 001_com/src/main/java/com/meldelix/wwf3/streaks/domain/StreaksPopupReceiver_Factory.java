/*
 * Builds a StreaksPopupReceiver for the dependency graph from six providers, one for each
 * constructor parameter. The providers are stored when this factory is made, either directly or
 * through the static create method, and nothing is resolved until get is called. Each get reads
 * every provider again and passes the results in the constructor's order: popup manager,
 * connectivity manager, event bus, EOS config, repository, then the FTUE navigator factory.
 * Whether two calls share an object therefore depends on how each provider is bound, not on this
 * class.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.streaks.data.StreaksRepository;
import com.meldelix.wwf3.streaks.ui.StreaksFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksPopupReceiver_Factory implements Factory<StreaksPopupReceiver> {
  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<StreaksEOSConfig> eosConfigProvider;

  private final Provider<StreaksRepository> repositoryProvider;

  private final Provider<StreaksFtueDialogNavigatorFactory> ftueDialogNavigatorFactoryProvider;

  public StreaksPopupReceiver_Factory(
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<StreaksEOSConfig> eosConfigProvider,
      Provider<StreaksRepository> repositoryProvider,
      Provider<StreaksFtueDialogNavigatorFactory> ftueDialogNavigatorFactoryProvider) {
    this.popupManagerProvider = popupManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.repositoryProvider = repositoryProvider;
    this.ftueDialogNavigatorFactoryProvider = ftueDialogNavigatorFactoryProvider;
  }

  @Override
  public StreaksPopupReceiver get() {
    // Providers are read in parameter order; if any of them throws, no receiver is built.
    return new StreaksPopupReceiver(
        popupManagerProvider.get(),
        connectivityManagerProvider.get(),
        eventBusProvider.get(),
        eosConfigProvider.get(),
        repositoryProvider.get(),
        ftueDialogNavigatorFactoryProvider.get());
  }

  /**
   * Does the same as calling the constructor, but is typed as Factory so callers depend only on
   * the interface.
   */
  public static Factory<StreaksPopupReceiver> create(
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<StreaksEOSConfig> eosConfigProvider,
      Provider<StreaksRepository> repositoryProvider,
      Provider<StreaksFtueDialogNavigatorFactory> ftueDialogNavigatorFactoryProvider) {
    return new StreaksPopupReceiver_Factory(
        popupManagerProvider,
        connectivityManagerProvider,
        eventBusProvider,
        eosConfigProvider,
        repositoryProvider,
        ftueDialogNavigatorFactoryProvider);
  }
}
