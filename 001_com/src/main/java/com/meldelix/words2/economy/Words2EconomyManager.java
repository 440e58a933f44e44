/*
 * Wraps the shared EconomyManager for the game: it answers ad-entitlement and inventory questions,
 * forwards purchase, reward and spend calls, and runs the startup and migration sequence. The
 * constructor registers a startup listener that sets the no-ads status in user preferences and
 * dispatches ECONOMY_USERPREFS_READY. migrate registers a second listener that loads local
 * transaction history into the per-item latest-date map and the stored transaction ids, then runs
 * GameMigrator and notifies queued migration listeners on the main thread. tearDown clears the
 * migration flags and the startup guard, and onLogout clears the stored transaction ids.
 */
package com.meldelix.words2.economy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.EconomyManager;
import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.sdk.economy.listener.TransactionHistoryListener;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.user.data.User;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.managers.Words2IAPManager;
import com.meldelix.words2.managers.Words2StoreManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Words2EconomyManager
{
    public static final String TAG = Words2EconomyManager.class.getSimpleName();

    /**
     * Guarded by synchronizing on the list itself; filled by addMigrationListener and drained when
     * a migration completes, so each queued listener hears one completion and later ones go only
     * to listeners added afterwards.
     */
    ArrayList<GameMigrator.GameMigrationListener> migrationListeners = new ArrayList<GameMigrator.GameMigrationListener>();

    /**
     * Guards migrationComplete and migrationFinished, which the migrator's callback writes and
     * isMigrated and tearDown read or reset from other threads.
     */
    final Object migrationLock = new Object();
    /**
     * Holds the upgrade flag from the last migration callback; migrationFinished below becomes
     * true on any callback, whatever that flag was.
     */
    boolean migrationComplete;
    boolean migrationFinished;
    /**
     * Keeps migrate from requesting startup twice; cleared on a startup error and by tearDown so
     * that a later migrate call can try again.
     */
    private boolean hasAttemptedStartup = false;
    /**
     * Keys are transaction identifiers already seen; the stored value is always 1, and only the
     * key's presence is ever checked.
     */
    private SharedPreferences transactionPrefs;

    EconomyManager economyManager;

    /**
     * Item code to the newest purchase timestamp found in local transaction history; written by
     * populateTransactionHistoryCache and read by getLatestPurchaseForItem.
     */
    private HashMap<String, Date> latestPurchaseDates;

    public Words2EconomyManager () {
        transactionPrefs = Words2Application.getInstance().getSharedPreferences("meco_transaction_shared_pref", Context.MODE_PRIVATE);

        economyManager = EconomyManager.getSharedManager();
        if (latestPurchaseDates == null) {
            latestPurchaseDates = new HashMap<>();
        }
        EconomyStartupProcessor.addStartupListener(new StartupListener() {
            @Override
            public void onSuccess() {
                Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
                // With null preferences nothing is updated and no ready event is sent, unlike the
                // error path, which dispatches it unconditionally.
                if (userPrefs != null) {
                    if (hasNoAdsIAP()) {
                        userPrefs.setStatusOfIAP(Words2MecoGood.NO_ADS_IAP, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_SUCCESSFUL);
                        userPrefs.updateShouldShowAds(false);
                    }
                    else {
                        // hasNoAdsIAP is already false here, so this turns on UPP or the paid SKU
                        // alone; a user holding either gets PURCHASE_SUCCESSFUL and no ads.
                        boolean shouldShowAds = !hasUPPOrPaidSKUOrHasNoAdsIAP();
                        if (shouldShowAds)
                        {
                            userPrefs.setStatusOfIAP(Words2MecoGood.NO_ADS_IAP, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_ELIGIBLE);
                        }
                        else
                        {
                            userPrefs.setStatusOfIAP(Words2MecoGood.NO_ADS_IAP, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_SUCCESSFUL);
                        }
                        userPrefs.updateShouldShowAds(shouldShowAds);
                    }

                    EventBus.getInstance().dispatchEvent(new Event(Event.Type.ECONOMY_USERPREFS_READY));
                }
            }

            @Override
            public void onError(EconomyErrorCode errorCode, String errorMessage) {
                Words2Application.getInstance().caughtException(new Throwable("Economy didnt start, errorCode: " + errorCode + " message: " + errorMessage));
                // Every good, not only no-ads, is marked MECO_DID_NOT_START, and the same ready
                // event as on success is then dispatched.
                for (Words2MecoGood good : Words2MecoGood.values()) {
                    Words2Application.getInstance().getUserCenter().getUserPreferences().setStatusOfIAP(good, Words2StoreManager.IAPGameSettingsStatus.MECO_DID_NOT_START);
                }
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.ECONOMY_USERPREFS_READY));
            }
        });
    }

    public void addMigrationListener(GameMigrator.GameMigrationListener listener) {
        synchronized (migrationListeners) {
            migrationListeners.add(listener);
        }
    }

    /**
     * Each call registers another startup listener, even when no startup is requested; a null user
     * is only reported through caughtException.
     */
    public void migrate(User user) {
        EconomyStartupProcessor.addStartupListener(new StartupListener() {

            @Override
            public void onSuccess() {
                TransactionHistoryListener transactionHistoryListener = new TransactionHistoryListener() {
                    @Override
                    public void onSuccess(List<TransactionRecord> records) {
                        populateTransactionHistoryCache(records);

                    }

                    @Override
                    public void onError(EconomyErrorCode economyErrorCode, String errorMessage) {
                        Words2Application.getInstance().caughtException(new Throwable("getLocalRealTransactionHistory failed, errorCode: " + economyErrorCode + " message: " + errorMessage));
                    }
                };
                // The history request and the migration below are started back to back; the
                // migration does not wait for this result.
                economyManager.getLocalRealTransactionHistory(transactionHistoryListener);
                GameMigrator.getInstance().setMigrationListener(new GameMigrator.GameMigrationListener() {
                    @Override
                    public void onMigrationComplete(final boolean upgrade) {
                        // Flags are set under the lock before posting, so isMigrated on the main
                        // thread sees the finished state.
                        synchronized (migrationLock) {
                            migrationComplete = upgrade;
                            migrationFinished = true;
                        }
                        Handler uiHandler = new Handler(Looper.getMainLooper());
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Ads are recomputed only when the economy has started and the
                                // migration reported an upgrade; otherwise the value set at
                                // startup stays.
                                if (hasEconomyManagerStarted() && isMigrated()) {
                                    Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
                                    userPrefs.updateShouldShowAds(!hasUPPOrPaidSKUOrHasNoAdsIAP());
                                }

                                // Listeners run in the order they were added, null entries are
                                // skipped, and the list is cleared afterwards.
                                synchronized (migrationListeners) {
                                    for (GameMigrator.GameMigrationListener listener : migrationListeners) {
                                        if (listener != null) {
                                            listener.onMigrationComplete(upgrade);
                                        }
                                    }
                                    migrationListeners.clear();
                                }
                            }
                        });
                    }
                });
                GameMigrator.getInstance().migrate();
            }

            @Override
            public void onError(EconomyErrorCode errorCode, String errorMessage) {
                // Allow us to retry startup if it failed the first time.
                resetHasAttemptedToStartEcononmyManager();
            }
        });

        // Example: the first call with a user requests startup and sets the guard; a second call
        // before any error only adds a listener; after a startup error resets the guard, the next
        // call starts again.
        if (user != null && !hasAttemptedStartup && !migrationFinished) {
            EconomyStartupProcessor.getInstance().startup(user);
            hasAttemptedStartup = true;
        }
        else if (user == null) {
            Words2Application.getInstance().caughtException(new Throwable("No user available to start up with inside Economy Manager"));
        }
    }

    public void resetHasAttemptedToStartEcononmyManager() {
        hasAttemptedStartup = false;
    }

    /**
     * False until a migration callback has run, and false afterwards if that callback reported no
     * upgrade.
     */
    public boolean isMigrated() {
        synchronized (migrationLock) {
            return migrationFinished && migrationComplete;
        }
    }

    public boolean hasEconomyManagerStarted() {
        return economyManager.hasStarted() && economyManager.hasInitialized();
    }

    /**
     * Does the user have UPP or the paid SKU?
     */
    public boolean hasUPPOrPaidSKU() {
        // UPP and the paid SKU are both read straight from the economy inventory, so this ignores
        // the game's local storage.
        return hasUPP() || hasPaidSKU();
    }

    /**
     * Does the user have the no ads product, UPP or the paid SKU?
     */
    public boolean hasUPPOrPaidSKUOrHasNoAdsIAP() {
        // hasNoAdsIAP runs first and may fall back to local storage; the other two checks only
        // read the economy inventory.
        return hasNoAdsIAP() || hasUPPOrPaidSKU();
    }


    public boolean shouldOfferForPurchase(Item item) {
        return economyManager.shouldOfferForPurchase(item);
    }

    public String rewardItem(Item item, int quantity) {
        return economyManager.rewardVirtual(item, quantity);
    }

    public String spendItem(Item item, int quantity) {
        return economyManager.spendVirtual(item, quantity);
    }

    public int getInventoryCountForGood(String key) {
        return economyManager.getQuantityInInventory(key);
    }

    /**
     * Starts from true and turns false only when the economy inventory count is zero or less and
     * neither local storage key is present.
     */
    public boolean hasNoAdsIAP() {
        boolean hasBought = true;
        if (economyManager.getQuantityInInventory(Words2MecoGood.NO_ADS_IAP.getCode()) <= 0) {
            // Meco's inventory says that they don't have the good.
            // Now check the game's local inventory as well.
            ILocalStorage localStorage = WFApplication.getInstance().getLocalStorage();
            if (localStorage.getInventoryItemByKey("wwf_no_ads") == null && localStorage.getInventoryItemByKey("no_ads_android") == null) {
                hasBought = false;
            }
        }
        return hasBought;
    }

    public boolean hasUPP() {
        // Positive inventory count of the ultimate_play_pack code means owned.
        return (economyManager.getQuantityInInventory("ultimate_play_pack") > 0);
    }

    public Item getItemByCode(String code) {
        // Returns null when the catalog is not available; the catalog is fetched twice.
        return economyManager.getCatalog() != null ? economyManager.getCatalog().getItemByCode(code) : null;
    }

    /**
     * Positive inventory count of no_third_party_ads counts as owning the paid SKU.
     */
    public boolean hasPaidSKU ( ) { return economyManager.getQuantityInInventory("no_third_party_ads") > 0; }

    public void purchase(Item item, Map<String, String> transactionContext) {
        // The purchase flow is tied to whatever activity the application reports as current at
        // call time.
        economyManager.purchase(item, Words2Application.getInstance().getCurrentActivity(), transactionContext);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        economyManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Free trial is over, mark this in meco.
     */
    public void markHindsightFreeTrialOver() {
        Words2UserPreferences userPreferences = Words2Application.getInstance().getUserCenter().getUserPreferences();

        // The reward is attempted only when the economy is initialized and no trial-over good is
        // in inventory; if the store manager accepts it, player details are refreshed and the
        // transaction tracked on success, and a refresh error is ignored.
        if (Words2IAPManager.getInstance().isMecoInitialized()) {
            boolean hasReceivedPostFreeTrialInventory = Words2Application.getInstance().getEconomyManager().getInventoryCountForGood(Words2MecoGood.HINDSIGHT_TRIAL_OVER.getCode()) > 0;

            if (!hasReceivedPostFreeTrialInventory && Words2Application.getInstance().getStoreManager().attemptToRewardVirtualItem(Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL_OVER)) {
                // Refresh player details
                Words2Application.getInstance().getEconomyManager().getHelper().fetchPlayerDetails(new GenericRequestListener() {
                    @Override
                    public void onSuccess() {
                        // Tracking
                        Words2StoreManager.Words2MecoGoodTrackingData goodData = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_FREE_DATA;
                        Words2ZTrackHelper.getInstance().countGoodsTransaction(Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL_OVER.getItemCode(), goodData.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE), null, null);
                    }

                    @Override
                    public void onError(EconomyErrorCode economyErrorCode, String s) {
                    }
                });
            }
        }

        // Runs on every path, so the dialog counts as seen even when no reward was sent.
        userPreferences.markHindsightTrialFinishedDialogSeen();
    }

    /**
     * Has the user completed the free trial, according to meco or the local preferences?
     * @return True if user has finished trial.
     */
    public boolean hasCompletedHindsightFreeTrial() {
        // Counts the trial-over good through the IAP manager with its _COUNT key; either a
        // positive count or the seen-dialog preference counts as finished.
        boolean hasFreeTrialOverBeenSent = Words2IAPManager.getInstance().getInventoryCount(Words2MecoGood.HINDSIGHT_TRIAL_OVER.getCode(), Words2MecoGood.HINDSIGHT_TRIAL_OVER.getDBCountKey()) > 0;
        return hasFreeTrialOverBeenSent || Words2Application.getInstance().getUserCenter().getUserPreferences().hasSeenHindsightTrialFinishedDialog();
    }

    // Resets the migration state and tears down the economy manager, so that the next
    // startup and migration begin from scratch.
    public void tearDown() {
        // Flags and the startup guard are reset together under the lock, before the SDK itself is
        // torn down.
        synchronized (migrationLock) {
            migrationComplete = false;
            migrationFinished = false;

            // Allow startup to run again.
            resetHasAttemptedToStartEcononmyManager();
        }

        economyManager.tearDown();
    }

    /**
     * For each record the newest timestamp per item code is kept and its transaction id stored,
     * then item statuses are recomputed from the cache and inventory.
     */
    public void populateTransactionHistoryCache(List<TransactionRecord> records) {
        for (int i = 0; i < records.size(); i++) {
            String itemKey = records.get(i).getPurchase().getItemCode();
            Date currentTimestamp = records.get(i).getPurchase().getTimestamp();

            // Store the latest transaction date per item.
            Date existingTimestamp = latestPurchaseDates.get(itemKey);
            // Example: stored March, record January keeps March; stored January, record March
            // replaces it. A null record timestamp is stored only when no date exists yet, and a
            // stored null is then replaced by the next record.
            if ((existingTimestamp != null && currentTimestamp != null && existingTimestamp.before(currentTimestamp))
                    || existingTimestamp == null) {
                latestPurchaseDates.put(itemKey, currentTimestamp);
            }

            // Also store the transaction identifier in Shared Preferences
            addTransactionRecordToEconomyPurchaseTransactionRecordsSet(records.get(i).getPurchase().getTransactionIdentifier());
        }

        Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
        if (userPrefs != null) {
            for (Words2MecoGood good : Words2MecoGood.values()) {
                if (good == Words2MecoGood.NO_ADS_IAP) {
                    // Unlike the startup listener, the no-ads purchase itself is not consulted
                    // here, only UPP and the paid SKU.
                    boolean shouldShowAds = !hasUPPOrPaidSKU();
                    if (shouldShowAds) {
                        userPrefs.setStatusOfIAP(good, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_ELIGIBLE);
                    } else {
                        userPrefs.setStatusOfIAP(good, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_SUCCESSFUL);
                    }
                } else if (good == Words2MecoGood.HINDSIGHT_PAID) {
                    Date purchase1 = getLatestPurchaseForItem(Words2MecoItem.HINDSIGHT_IAP_STARTER_PACK.getItemCode());
                    Date purchase2 = getLatestPurchaseForItem(Words2MecoItem.HINDSIGHT_IAP_VALUE_PACK.getItemCode());
                    Date purchase3 = getLatestPurchaseForItem(Words2MecoItem.HINDSIGHT_IAP_SMALL_PACK.getItemCode());

                    // Any recorded purchase of a hindsight pack counts.
                    if (purchase1 != null || purchase2 != null || purchase3 != null) {
                        userPrefs.setStatusOfIAP(good, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_SUCCESSFUL);
                        // Mark the free trial as over.
                        markHindsightFreeTrialOver();

                        // The depleted dialog is re-armed while hindsight inventory remains and
                        // marked seen once it reaches zero.
                        if (Words2Application.getInstance().getStoreManager().getHindsightInventoryCount() > 0) {
                            userPrefs.resetHindsightDepletedDialogSeen();
                        } else {
                            userPrefs.markHindsightDepletedDialogSeen();
                        }
                    }
                }
            }
        }
    }

    /**
     * Null when the item never appeared in transaction history since this manager was created.
     */
    public Date getLatestPurchaseForItem(String key) {
        Date purchaseDate = latestPurchaseDates.get(key);

        return purchaseDate;
    }

    /**
     * Exposes the underlying SDK manager for calls this class does not wrap, such as
     * fetchPlayerDetails.
     */
    public EconomyManager getHelper() { return economyManager; }

    /**
     * Add a transaction identifier to the set of already seen transactions. Returns true if the transaction identifier isn't in that set... i.e. we haven't seen that transaction identifier before.
     *
     * @param transactionIdentifier Transaction to add
     * @return True if the transaction identifier was not seen before.
     */
    public boolean addTransactionRecordToEconomyPurchaseTransactionRecordsSet(String transactionIdentifier) {
        // Check-then-write: apply updates the in-memory preferences at once and writes to disk in
        // the background, so a second call with the same id returns false.
        if (transactionPrefs.contains(transactionIdentifier)) {
            return false;
        } else {
            SharedPreferences.Editor editor = transactionPrefs.edit();
            editor.putInt(transactionIdentifier, 1);
            editor.apply();

            return true;
        }
    }

    //Call this function when you log out the user
    public void onLogout() {
        // Removes every stored transaction id, so the next history load treats all transactions as
        // new.
        SharedPreferences.Editor editor = transactionPrefs.edit();
        editor.clear();
        editor.apply();
    }
}
