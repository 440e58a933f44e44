/*
 * Dagger Factory that builds a SoloSeriesBypassDialogNavigator directly from eleven Providers: the
 * activity plus the ten dependencies the navigator marks @Provided. Each get() resolves all eleven
 * providers and constructs a new navigator, so the per-request fields mData and mLevel are not
 * shared between navigators made this way. create returns a new factory, just as the constructor
 * does.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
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

public final class SoloSeriesBypassDialogNavigator_Factory implements Factory<SoloSeriesBypassDialogNavigator> {
  /**
   * The activity provider sets this factory apart from
   * SoloSeriesBypassDialogNavigatorFactory_Factory, which has the other ten providers but none for
   * the activity.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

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
   * Keeps all eleven providers unresolved. The parameter order matches the navigator's
   * constructor, with the activity first and the bot-unlocked alarm last.
   */
  public SoloSeriesBypassDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider,
      Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<RNHelper> rnHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider) {
    this.activityProvider = activityProvider;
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
  public SoloSeriesBypassDialogNavigator get() {
    return new SoloSeriesBypassDialogNavigator(activityProvider.get(), inventoryManagerProvider.get(), twoButtonDialogNavigatorFactoryProvider.get(), createBotGameNavigatorFactoryProvider.get(), storeNavigatorFactoryProvider.get(), soloSeriesStateManagerProvider.get(), eventBusProvider.get(), rnHelperProvider.get(), connectivityManagerProvider.get(), offlineDialogNavigatorFactoryProvider.get(), botUnlockedAlarmProvider.get());
  }

  /**
   * Static form of the constructor, typed as Factory<SoloSeriesBypassDialogNavigator> and taking
   * the same eleven providers in the same order.
   */
  public static Factory<SoloSeriesBypassDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider,
      Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<EventBus> eventBusProvider, Provider<RNHelper> rnHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider) {
    return new SoloSeriesBypassDialogNavigator_Factory(activityProvider, inventoryManagerProvider, twoButtonDialogNavigatorFactoryProvider, createBotGameNavigatorFactoryProvider, storeNavigatorFactoryProvider, soloSeriesStateManagerProvider, eventBusProvider, rnHelperProvider, connectivityManagerProvider, offlineDialogNavigatorFactoryProvider, botUnlockedAlarmProvider);
  }
}
