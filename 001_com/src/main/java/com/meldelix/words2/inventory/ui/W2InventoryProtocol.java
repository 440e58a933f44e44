/*
 * Serves the inventory protocol to the game's native side. Coin and item counts come from
 * InventoryManager, and item use goes through UseInventoryItemUseCase. Feature checks combine
 * EconomyEOSConfig switches with EconomyManager product checks, and store screens open through
 * navigators on the UI thread. The constructor subscribes to inventory change notifications and
 * forwards them to native code; detach releases that subscription. Gameboard item keys become
 * InventoryItemType values through fromGameboardKey, and an INVALID result is treated as no item.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class W2InventoryProtocol implements InventoryProtocol {
  public static String protocolName = "InventoryProtocol";
  private static String logTag = "W2InventoryProtocol";
  private final EconomyEOSConfig economyConfig;
  private final EconomyManager economyManager;
  private final GameCenter gameCenter;
  private final InventoryManager inventoryManager;
  private final PurchaseFlowNavigator purchaseFlowNavigator;
  private final StoreNavigator storeNavigator;
  private final TwoButtonDialogNavigator twoButtonDialogNavigator;
  private final UseInventoryItemUseCase useInventoryItemUseCase;
  private final ExceptionLogger exceptionLogger;

  /**
   * Holds the inventory change subscription made in the constructor; detach unsubscribes all of
   * it.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  @Inject
  public W2InventoryProtocol(final InventoryManager inventoryManager,
                             final UseInventoryItemUseCase useInventoryItemUseCase,
                             final EconomyManager economyManager,
                             final EconomyEOSConfig economyConfig,
                             final PurchaseFlowNavigator purchaseFlowNavigator,
                             final StoreNavigator storeNavigator,
                             final TwoButtonDialogNavigator twoButtonDialogNavigator,
                             final ExceptionLogger exceptionLogger,
                             final GetInventoryChangedNotificationUseCase getInventoryChangedNotificationUseCase,
                             final GameCenter gameCenter) {
    this.inventoryManager = inventoryManager;
    this.useInventoryItemUseCase = useInventoryItemUseCase;
    this.economyManager = economyManager;
    this.economyConfig = economyConfig;
    this.purchaseFlowNavigator = purchaseFlowNavigator;
    this.storeNavigator = storeNavigator;
    this.twoButtonDialogNavigator = twoButtonDialogNavigator;
    this.exceptionLogger = exceptionLogger;
    this.gameCenter = gameCenter;

    // This constructor parameter is used only here, so the use case is not kept as a field.
    final Subscription getInventorySubscription = getInventoryChangedNotificationUseCase.execute(null, W2InventoryProtocol::onInventoryChanged);
    subscriptions.add(getInventorySubscription);
  }

  /**
   * The notification payload is ignored; the change reaches native code through
   * Words2Callbacks.runSetOfCallbacks.
   */
  private static void onInventoryChanged(final String unused) {
    Words2Callbacks.runSetOfCallbacks(W2InventoryProtocol::notifyInventoryChanged);
  }

  /**
   * Implemented in native code through JNI; no caller in this class reads its boolean result.
   */
  public static native boolean nativeOnInventoryChanged();

  private static void notifyInventoryChanged() {
    nativeOnInventoryChanged();
  }

  @Override
  public int getCoinCount() {
    // The long balance is narrowed to int to fit the protocol's signature.
    return (int) inventoryManager.getCoinBalance();
  }

  @Override
  public int getCount(final int gameboardItemKey) {
    final InventoryItemType inventoryItemType = InventoryItemType.fromGameboardKey(gameboardItemKey);
    // Keys that map to INVALID report a count of 0 without querying the manager.
    if (inventoryItemType != InventoryItemType.INVALID) {
      return (int) inventoryManager.getInventoryItem(inventoryItemType).quantity();
    }

    return 0;
  }

  @Override
  public void useItem(final int gameboardItemKey) {
    final InventoryItemType inventoryItemType = InventoryItemType.fromGameboardKey(gameboardItemKey);

    try {
      // The current game is fetched before the key is checked. With no current game, even an
      // invalid key ends in the GameNotFoundException log rather than the invalid item error.
      final IGameManager iGameManager = gameCenter.getCurrentGameManager();

      if (inventoryItemType == InventoryItemType.INVALID) {
        exceptionLogger.caughtException(new Exception("Error using inventory item " + gameboardItemKey));
        return;
      }

      // Solo games and daily challenge games both count as single player; each call uses exactly
      // one unit of the item.
      final boolean isSinglePlayerGame = iGameManager.isSoloPlay() || iGameManager.isDailyChallengeGame();
      final UseInventoryItemDatas.UseInventoryItemData data = UseInventoryItemDatas.UseInventoryItemData.create(inventoryItemType.getKey(), 1, iGameManager.getGameId(), isSinglePlayerGame);
      useInventoryItemUseCase.execute(data, W2InventoryProtocol::onItemUsed);
    } catch (GameNotFoundException exception) {
      exceptionLogger.caughtException(exception);
    }
  }

  /**
   * This will be invoked with the result of using an item; native code is notified on success
   */
  private static void onItemUsed(final Boolean success) {
    // A failed use sends nothing to native code.
    if (success) {
      Words2Callbacks.runSetOfCallbacks(W2InventoryProtocol::nativeOnInventoryChanged);
    }
  }

  private void openStore() {
    storeNavigator.execute(StoreView.StoreViewContext.HAMBURGER_MENU);
  }

  @Override
  public void showStore() {
    // Runs through UIUtils.runOnUIThreadImmediate, unlike showMiniStore and showOutOfCoinsStore,
    // which use UIUtils.runOnUIThread.
    UIUtils.runOnUIThreadImmediate(W2InventoryProtocol.this::openStore);
  }

  @Override
  public void showMiniStore(final int gameboardItemKey) {
    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public final void run() {
        final InventoryItemType inventoryItemType = InventoryItemType.fromGameboardKey(gameboardItemKey);
        // The mini store opens for the item type mapped from the key, with the hamburger menu as
        // its store context.
        final PurchaseFlowNavigator.PurchaseFlowData data = PurchaseFlowNavigator.PurchaseFlowData.builder()
            .setMiniStoreItemType(inventoryItemType)
            .setShowMiniStore(true)
            .setStoreViewContext(StoreView.StoreViewContext.HAMBURGER_MENU)
            .build();
        purchaseFlowNavigator.execute(data);
      }
    });
  }

  @Override
  public boolean isCurrencyEnabled() {
    return economyConfig.isEconomyEnabled();
  }

  @Override
  public boolean isTileSwapPlusEnabled() {
    // Each feature check needs both its config switch and the product enabled in EconomyManager;
    // Hindsight uses the general economy switch as its config check.
    return economyConfig.isSwapPlusEnabled() && economyManager.isProductEnabled(InventoryItemType.SWAP_PLUS);
  }

  @Override
  public boolean isHindsightEnabled() {
    return economyConfig.isEconomyEnabled() && economyManager.isProductEnabled(InventoryItemType.HINDSIGHT);
  }

  @Override
  public boolean isWordRadarEnabled() {
    return economyConfig.isWordRadarEnabled() && economyManager.isProductEnabled(InventoryItemType.WORD_RADAR);
  }

  @Override
  public boolean isWordFinderEnabled() {
    return economyConfig.isWordFinderEnabled() && economyManager.isProductEnabled(InventoryItemType.WORD_FINDER);
  }

  @Override
  public void showOutOfCoinsStore() {
    UIUtils.runOnUIThread(W2InventoryProtocol.this::showOutOfCoinsDialog);
  }

  private void showOutOfCoinsDialog() {
    final TwoButtonDialogNavigator.Data data = TwoButtonDialogNavigator.Data.builder()
            .setTitle(R.string.store_error_insufficient_title)
            .setSubtitle(R.string.store_error_insufficient_iap_body)
            .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
            .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
            .setCallback(W2InventoryProtocol.this::onBuyCoinsConfirmed)
            .build();

    twoButtonDialogNavigator.execute(data);
  }

  private void onBuyCoinsConfirmed(Boolean confirmed) {
    // The coins tab context is set before the navigator runs, so the store is launched with it;
    // declining does nothing.
    if (confirmed) {
      storeNavigator.setStoreTabContext(StoreTabEnum.COINS);
      storeNavigator.execute(StoreView.StoreViewContext.GET_COINS);
    }
  }

  @Override
  public void decrementCoinCount(final int amount) {
    // Passes the amount unchanged to deductPendingCoins, with no range check here.
    inventoryManager.deductPendingCoins(amount);
  }

  @Override
  public void setInventoryBarVisible(boolean visible) {}

  @Override
  public String getProtocolName() {
    return protocolName;
  }

  @Override
  public void detach() {
    // Ends the constructor's inventory change subscription, so this instance no longer forwards
    // those notifications to native code.
    subscriptions.unsubscribe();
  }
}
