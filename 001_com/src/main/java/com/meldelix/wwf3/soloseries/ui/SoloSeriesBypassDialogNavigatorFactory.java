package com.meldelix.wwf3.soloseries.ui;

import androidx.annotation.Nullable;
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
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates {@link SoloSeriesBypassDialogNavigator} instances: the @Provided dependencies come from injection, the other
 * arguments from the caller. Written as AutoFactory generates it.
 */
public final class SoloSeriesBypassDialogNavigatorFactory {
  /**
   * Providers are kept rather than instances. Every create calls get() again, so whether
   * navigators share a dependency depends on each binding's scope.
   */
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

  @Inject
  public SoloSeriesBypassDialogNavigatorFactory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider,
      Provider<W3CreateBotGameNavigatorFactory> createBotGameNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider,
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider) {
    // These indices count this constructor's parameters from 1. A null provider fails at injection
    // time.
    this.inventoryManagerProvider = checkNotNull(inventoryManagerProvider, 1);
    this.twoButtonDialogNavigatorFactoryProvider = checkNotNull(twoButtonDialogNavigatorFactoryProvider, 2);
    this.createBotGameNavigatorFactoryProvider = checkNotNull(createBotGameNavigatorFactoryProvider, 3);
    this.storeNavigatorFactoryProvider = checkNotNull(storeNavigatorFactoryProvider, 4);
    this.soloSeriesStateManagerProvider = checkNotNull(soloSeriesStateManagerProvider, 5);
    this.eventBusProvider = checkNotNull(eventBusProvider, 6);
    this.rnHelperProvider = checkNotNull(rnHelperProvider, 7);
    this.connectivityManagerProvider = checkNotNull(connectivityManagerProvider, 8);
    this.offlineDialogNavigatorFactoryProvider = checkNotNull(offlineDialogNavigatorFactoryProvider, 9);
    this.botUnlockedAlarmProvider = checkNotNull(botUnlockedAlarmProvider, 10);
  }

  /**
   * Only the activity comes from the caller. As the first argument it is checked before any
   * provider's get() runs, so a null activity throws with index 1 and asks nothing else.
   */
  public SoloSeriesBypassDialogNavigator create(Words2UXBaseActivity activity) {
    // Indices count the navigator's constructor arguments. The activity takes 1, so each
    // provider's index is one more than in this factory's constructor: inventory manager is 1
    // there and 2 here. The order must match SoloSeriesBypassDialogNavigator's constructor.
    return new SoloSeriesBypassDialogNavigator(checkNotNull(activity, 1),
        checkNotNull(inventoryManagerProvider.get(), 2),
        checkNotNull(twoButtonDialogNavigatorFactoryProvider.get(), 3),
        checkNotNull(createBotGameNavigatorFactoryProvider.get(), 4),
        checkNotNull(storeNavigatorFactoryProvider.get(), 5),
        checkNotNull(soloSeriesStateManagerProvider.get(), 6),
        checkNotNull(eventBusProvider.get(), 7),
        checkNotNull(rnHelperProvider.get(), 8),
        checkNotNull(connectivityManagerProvider.get(), 9),
        checkNotNull(offlineDialogNavigatorFactoryProvider.get(), 10),
        checkNotNull(botUnlockedAlarmProvider.get(), 11));
  }

  /**
   * Returns the reference unchanged so arguments can be checked inline. The index only appears in
   * the exception message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
