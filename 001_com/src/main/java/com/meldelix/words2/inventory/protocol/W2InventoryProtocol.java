package com.meldelix.words2.inventory.protocol;

import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.economy.CurrencySource;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.inventory.usecase.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.usecase.GrantCoinsUseCase;
import com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.inventory.usecase.UseInventoryItemUseCase;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator;
import com.meldelix.words2.store.navigator.StoreNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.common.utils.UIUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Inventory and coin bridge; detach cancels the change-notification subscription made in the
 * constructor.
 */
public class W2InventoryProtocol implements InventoryProtocol {
    private static String TAG = W2InventoryProtocol.class.getSimpleName();
    public static String protocolName = "InventoryProtocol";
    /**
     * Set while a coin grant is in flight so getCoinCapType trusts caller-supplied totals over the
     * stored balance.
     */
    private AtomicBoolean rewardPending = new AtomicBoolean(false);
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final EconomyManager economyManager;
    private final ExceptionLogger exceptionLogger;
    private final GameCenter gameCenter;
    private final GrantCoinsUseCase grantCoinsUseCase;
    private final InventoryManager inventoryManager;
    final PurchaseFlowNavigator purchaseFlowNavigator;
    private final SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;
    private final StoreNavigator storeNavigator;
    private final UseInventoryItemUseCase useInventoryItemUseCase;

    public static native boolean nativeOnInventoryChanged();

    @Inject
    public W2InventoryProtocol(InventoryManager inventoryManager, UseInventoryItemUseCase useInventoryItemUseCase, EconomyManager economyManager, PurchaseFlowNavigator purchaseFlowNavigator, StoreNavigator storeNavigator, GrantCoinsUseCase grantCoinsUseCase, ExceptionLogger exceptionLogger, GetInventoryChangedNotificationUseCase getInventoryChangedNotificationUseCase, SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase, GameCenter gameCenter) {
        this.inventoryManager = inventoryManager;
        this.useInventoryItemUseCase = useInventoryItemUseCase;
        this.economyManager = economyManager;
        this.purchaseFlowNavigator = purchaseFlowNavigator;
        this.storeNavigator = storeNavigator;
        this.grantCoinsUseCase = grantCoinsUseCase;
        this.exceptionLogger = exceptionLogger;
        this.setCoinCapFtueSeenUseCase = setCoinCapFtueSeenUseCase;
        this.gameCenter = gameCenter;
        // Subscribed at construction, so notifications flow before attach is called and stop only
        // on detach.
        this.subscriptions.add(getInventoryChangedNotificationUseCase.execute(null, notification -> runInventoryCallbacks()));
    }

    public static void runInventoryCallbacks() {
        Words2Callbacks.runSetOfCallbacks(W2InventoryProtocol::onNativeInventoryChanged);
    }

    public static void onNativeInventoryChanged() {
        nativeOnInventoryChanged();
    }

    @Override
    public int getCoinCount() {
        // Balance is narrowed to int; a balance above Integer.MAX_VALUE would wrap.
        return (int) this.inventoryManager.getCoinBalance();
    }

    @Override
    public int getCount(int gameboardKey) {
        InventoryItemType itemType = InventoryItemType.fromGameboardKey(gameboardKey);
        // Unknown keys map to INVALID and report 0 rather than failing.
        if (itemType != InventoryItemType.INVALID) {
            return (int) this.inventoryManager.getInventoryItem(itemType).quantity();
        }
        return 0;
    }

    @Override
    public void useItem(int gameboardKey) {
        InventoryItemType itemType = InventoryItemType.fromGameboardKey(gameboardKey);
        try {
            // The current game is fetched before the key check, so a missing game is logged even
            // for an invalid key.
            Game game = this.gameCenter.getGame(this.gameCenter.getCurrentGameId());
            if (itemType != InventoryItemType.INVALID) {
                // Always uses exactly one item of the resolved type, tagged with the game's id and
                // offline flag.
                this.useInventoryItemUseCase.execute(UseInventoryItemDatas.UseInventoryItemData.create(itemType.getKey(), 1, game.getGameId(), game.isOfflineGame()), W2InventoryProtocol::runCallbacksWhenTrue);
                return;
            }
            ExceptionLogger logger = this.exceptionLogger;
            logger.caughtException(new Exception("Error using inventory item " + gameboardKey));
        } catch (GameNotFoundException e) {
            this.exceptionLogger.caughtException(e);
        }
    }

    /**
     * Item-used callbacks run only on success; a failed use triggers nothing.
     */
    public static void runCallbacksWhenTrue(Boolean success) {
        if (success.booleanValue()) {
            Words2Callbacks.runSetOfCallbacks(W2InventoryProtocol::onNativeInventoryChanged);
        }
    }

    public static void openHamburgerMenuStore(W2InventoryProtocol protocol) {
        protocol.storeNavigator.execute(StoreView.StoreViewContext.HAMBURGER_MENU);
    }

    @Override
    public void showStore() {
        // Runs immediately when already on the UI thread, unlike showMiniStore which posts.
        UIUtils.runOnUIThreadImmediate(() -> openHamburgerMenuStore(this));
    }

    @Override
    public void showMiniStore(final int gameboardKey) {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public final void run() {
                // Key conversion happens on the UI thread, inside the posted task.
                InventoryItemType itemType = InventoryItemType.fromGameboardKey(gameboardKey);
                W2InventoryProtocol.this.purchaseFlowNavigator.execute(PurchaseFlowNavigator.PurchaseFlowData.builder().setMiniStoreItemType(itemType).setShowMiniStore(true).setStoreViewContext(StoreView.StoreViewContext.HAMBURGER_MENU).build());
            }
        });
    }

    @Override
    public boolean isCurrencyEnabled() {
        return this.economyManager.isEnabled();
    }

    @Override
    public int getEstimatedCoinGrant(int gameboardKey) {
        CurrencySource source = CurrencySource.fromGameboardKey(gameboardKey);
        if (source != CurrencySource.INVALID) {
            // Estimated grant is narrowed to int; invalid sources log and return 0.
            return (int) this.economyManager.getNumberOfCoinsToGrantForSource(source);
        }
        ExceptionLogger logger = this.exceptionLogger;
        logger.caughtException(new Exception("Error getting estimated coin grant " + gameboardKey));
        return 0;
    }

    @Override
    public void notifyRewardEvent(int gameboardKey) {
        CurrencySource source = CurrencySource.fromGameboardKey(gameboardKey);
        if (source != CurrencySource.INVALID) {
            // Marked pending before the grant starts so a cap check during the grant sees the
            // pending flag.
            this.rewardPending.set(true);
            this.grantCoinsUseCase.execute(source, coins -> clearRewardPending(this));
        } else {
            ExceptionLogger logger = this.exceptionLogger;
            logger.caughtException(new Exception("Error notifying reward event " + gameboardKey));
        }
    }

    /**
     * Called from the grant result to end the pending window opened in notifyRewardEvent.
     */
    public static void clearRewardPending(W2InventoryProtocol protocol) {
        protocol.rewardPending.set(false);
    }

    @Override
    public int getPreMoveToolbar() {
        return this.economyManager.getPremoveToolbar().getGameboardKey();
    }

    @Override
    public boolean shouldBlockAfterTurnUX() {
        return this.economyManager.shouldBlockAfterTurnUX();
    }

    // 0: below the coin cap, 1: cap reached, 2: cap reached and the FTUE should be shown
    @Override
    public int getCoinCapType(int currentCoins, int pendingCoins) {
        long coinCap = this.economyManager.getCoinCap();
        // During a pending grant the cap check uses currentCoins + pendingCoins, e.g. 90 + 20 =
        // 110 against a cap of 100 reports the cap reached; otherwise the stored balance is used.
        // The int sum may overflow before widening.
        if ((this.rewardPending.get() ? (long) (currentCoins + pendingCoins) : this.inventoryManager.getCoinBalance()) < coinCap) {
            return 0;
        }
        // Cap reached: 2 while the first-time explanation is still due, else 1.
        return this.economyManager.shouldShowCoinCapFtue() ? 2 : 1;
    }

    @Override
    public void markCoinCapDetailShown() {
        // Records the coin-cap explanation as seen, so later checks fall back to type 1.
        this.setCoinCapFtueSeenUseCase.execute(true);
    }

    @Override
    public String getProtocolName() {
        return protocolName;
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
        // Ends the subscription made in the constructor; the protocol receives no further change
        // notifications.
        this.subscriptions.unsubscribe();
    }
}
