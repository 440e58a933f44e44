/*
 * Dagger Factory for SoloSeriesBypassDialogNavigatorFactory, built from ten Providers that mirror
 * the navigator's @Provided constructor parameters. The activity is the one navigator parameter
 * without @Provided, so it has no provider here. get() hands the Provider objects themselves to a
 * new SoloSeriesBypassDialogNavigatorFactory rather than resolved values, so no dependency is
 * fetched when the factory object is made. create is the static equivalent of the constructor.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesBypassDialogNavigatorFactory_Factory implements Factory<SoloSeriesBypassDialogNavigatorFactory> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;

  private final Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider;

  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

  private final Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider;

  /**
   * Stores the providers without calling any of them. The order in which get() passes these fields
   * must match the SoloSeriesBypassDialogNavigatorFactory constructor, because several parameters
   * differ only in type and a swap would not compile cleanly or would mis-wire.
   */
  public SoloSeriesBypassDialogNavigatorFactory_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider,
      Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<RNHelper> rnHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.twoButtonDialogNavigatorFactoryProvider = twoButtonDialogNavigatorFactoryProvider;
    this.createBotGameNavigatorFactoryProvider = createBotGameNavigatorFactoryProvider;
    this.storeNavigatorFactoryProvider = storeNavigatorFactoryProvider;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
    this.botUnlockedAlarmProvider = botUnlockedAlarmProvider;
  }

  @Override
  public SoloSeriesBypassDialogNavigatorFactory get() {
    return new SoloSeriesBypassDialogNavigatorFactory(inventoryManagerProvider, twoButtonDialogNavigatorFactoryProvider, createBotGameNavigatorFactoryProvider, storeNavigatorFactoryProvider, soloSeriesStateManagerProvider, eventBusProvider, rnHelperProvider, connectivityManagerProvider, offlineDialogNavigatorFactoryProvider, botUnlockedAlarmProvider);
  }

  /**
   * Static form of the constructor, typed as Factory<SoloSeriesBypassDialogNavigatorFactory>; it
   * takes the same ten providers in the same order.
   */
  public static Factory<SoloSeriesBypassDialogNavigatorFactory> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider,
      Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<RNHelper> rnHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider) {
    return new SoloSeriesBypassDialogNavigatorFactory_Factory(inventoryManagerProvider, twoButtonDialogNavigatorFactoryProvider, createBotGameNavigatorFactoryProvider, storeNavigatorFactoryProvider, soloSeriesStateManagerProvider, eventBusProvider, rnHelperProvider, connectivityManagerProvider, offlineDialogNavigatorFactoryProvider, botUnlockedAlarmProvider);
  }
}
