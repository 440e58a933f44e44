/*
 * Wraps the shared economy SDK manager for the game, answering ownership questions from inventory
 * counts and forwarding purchases, rewards and spends. Startup runs through
 * EconomyStartupProcessor, whose results arrive in listeners registered here. Transaction history
 * is folded into an in-memory map of latest purchase date per item code plus a shared-preferences
 * set of seen transaction ids. That history then sets no-ads and hindsight statuses in user
 * preferences.
 */
package com.meldelix.words2.economyold;
import com.meldelix.words2.economy.EconomyStartupProcessor;
import com.meldelix.words2.economy.GameMigrator;

import android.content.Intent;
import android.content.SharedPreferences;

import com.meldelix.sdk.economy.EconomyManager;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.managers.Words2IAPManager;
import com.meldelix.words2.managers.Words2StoreManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2EconomyManager {

    /**
     * Obtained from EconomyManager.getSharedManager in the constructor; every inventory, purchase
     * and catalog call goes through it.
     */
    EconomyManager economyManager;

    private Words2StoreManager storeManager;
    boolean migrationSuccessful;
    boolean migrationFinished;
    final Object migrationLock = new Object();

    ArrayList<GameMigrator.GameMigrationListener> migrationListeners = new ArrayList<>();
    public static final String TAG = Words2EconomyManager.class.getSimpleName();
    /**
     * Item code mapped to the newest purchase timestamp seen in transaction history; held in
     * memory only and filled by populateTransactionHistoryCache.
     */
    private HashMap<String, Date> latestPurchaseDates;
    /**
     * Transaction ids already recorded, each stored as a key with value 1; the store survives
     * restarts and is cleared on logout.
     */
    private SharedPreferences transactionPreferences;
    GameMigrator gameMigrator;
    private EconomyStartupProcessor startupProcessor;

    /**
     * Stops migrate from calling startup a second time until it is reset.
     */
    private boolean hasAttemptedStartup = false;

    @Inject
    public Words2EconomyManager(GameMigrator gameMigrator, Words2StoreManager storeManager, EconomyStartupProcessor startupProcessor) {
        this.gameMigrator = gameMigrator;
        this.storeManager = storeManager;
        this.startupProcessor = startupProcessor;
        transactionPreferences = Words2Application.getInstance().getSharedPreferences("meco_transaction_shared_pref", 0);

        economyManager = EconomyManager.getSharedManager();

        if (latestPurchaseDates == null) {
            latestPurchaseDates = new HashMap<>();
        }

        // Each instance registers a listener that sets no-ads status once startup reports back.
        EconomyStartupProcessor.addStartupListener(new Words2EconomyManager$1(this));
    }

    public void addMigrationListener(GameMigrator.GameMigrationListener migrationListener) {
        synchronized (migrationListeners) {
            migrationListeners.add(migrationListener);
        }
    }

    /**
     * Registers a migration startup listener on every call, then starts the economy only with a
     * user, no earlier attempt and migration unfinished; a null user is reported and starts
     * nothing.
     */
    public void migrate(User user) {
        EconomyStartupProcessor.addStartupListener(new Words2EconomyManagerMigrationStartupListener(this));

        if ((user != null) && !hasAttemptedStartup && !migrationFinished) {
            startupProcessor.startup(user);
            hasAttemptedStartup = true;
        }else if(user == null){
            Words2Application.getInstance().caughtException(new Throwable("No user available to start up with inside Economy Manager"));
        }
    }

    public void resetHasAttemptedToStartEcononmyManager() {
        hasAttemptedStartup = false;
    }

    public boolean isMigrated() {
        synchronized (migrationLock) {
            return migrationFinished && migrationSuccessful;
        }
    }

    public boolean hasEconomyManagerStarted() {
        return (economyManager.hasStarted() && economyManager.hasInitialized());
    }

    public boolean hasUPPOrPaidSKU() {
        return (hasUPP() || hasPaidSKU());
    }

    /**
     * hasNoAdsIAP runs first, so the UPP and paid SKU counts are read only when no-ads is not
     * owned.
     */
    public boolean hasUPPOrPaidSKUOrHasNoAdsIAP() {
        return (hasNoAdsIAP() || hasUPPOrPaidSKU());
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

    public int getInventoryCountForGood(String goodCode) {
        return economyManager.getQuantityInInventory(goodCode);
    }

    /**
     * Two sources are checked in turn: the economy inventory count for the no-ads good, then the
     * local InventoryManager items NO_ADS or NO_ADS_ANDROID; either one is enough.
     */
    public boolean hasNoAdsIAP() {
        boolean hasNoAds;
        // Check if they own the IAP according to MECO.
        hasNoAds = economyManager.getQuantityInInventory(Words2MecoGood.NO_ADS_IAP.getCode()) > 0;

        // If we don't own it in MECO, check our local inventory to see if they own it according to Words2.
        if (!hasNoAds) {
            InventoryManager inventoryMan = W2ComponentProvider.get().provideInventoryManager();
            hasNoAds = inventoryMan.hasItem(InventoryItemType.NO_ADS) || inventoryMan.hasItem(InventoryItemType.NO_ADS_ANDROID);
        }

        return hasNoAds;
    }

    public boolean hasUPP() {
        return economyManager.getQuantityInInventory("ultimate_play_pack") > 0;
    }

    /**
     * Returns null while the catalog is not loaded; otherwise whatever the catalog lookup gives.
     */
    public Item getItemByCode(String itemCode) {
        Item item = null;
        if (economyManager.getCatalog() != null) {
            item = economyManager.getCatalog().getItemByCode(itemCode);
        }
        return item;
    }

    public boolean hasPaidSKU() {
        return economyManager.getQuantityInInventory("no_third_party_ads") > 0;
    }

    /**
     * Passes the application's current activity with the item and extra map; activity results are
     * forwarded later through handleActivityResult.
     */
    public void purchase(Item item, Map<String, String> map) {
        economyManager.purchase(item, Words2Application.getInstance().getCurrentActivity(), map);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        economyManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tries to reward the trial-over item only when the economy is initialized and its trial-over
     * count is still 0; a successful reward fetches player details and tracks the event. The
     * dialog-seen flag is set in every case.
     */
    public void markHindsightFreeTrialOver() {
        Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();

        if (Words2IAPManager.getInstance().isMecoInitialized()) {
            boolean alreadyKnow = Words2Application.getInstance().getOldEconomyManager().getInventoryCountForGood(Words2MecoGood.HINDSIGHT_TRIAL_OVER.getCode()) > 0;
            if (!alreadyKnow) {
                boolean rewarded = storeManager.attemptToRewardVirtualItem(Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL_OVER);

                if (rewarded) {
                    Words2Application.getInstance().getOldEconomyManager().getHelper().fetchPlayerDetails(new Words2EconomyManager$3(this));
                }
            }
        }
        userPrefs.markHindsightTrialFinishedDialogSeen();
    }

    /**
     * Complete when the IAP manager reports a positive trial-over count, else falls back to the
     * dialog-seen flag; count 0 with the flag set still returns true.
     */
    public boolean hasCompletedHindsightFreeTrial() {
        int trialOverCount = Words2IAPManager.getInstance().getInventoryCount(Words2MecoGood.HINDSIGHT_TRIAL_OVER.getCode(), Words2MecoGood.HINDSIGHT_TRIAL_OVER.getDBCountKey());
        boolean completed = trialOverCount > 0;

        if (!completed) {
            Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
            completed = userPrefs.hasSeenHindsightTrialFinishedDialog();
        }

        return completed;
    }

    /**
     * Flags are cleared under migrationLock before the SDK is torn down, and hasAttemptedStartup
     * is reset so a later migrate can start again.
     */
    public void tearDown() {
        synchronized (migrationLock) {
            migrationSuccessful = false;
            migrationFinished = false;
            resetHasAttemptedToStartEcononmyManager();
        }

        economyManager.tearDown();
    }

    /**
     * Keeps the later timestamp per item code and records each transaction id, then recomputes
     * no-ads status and, when any hindsight pack has a date, marks hindsight paid successful.
     */
    public void populateTransactionHistoryCache(List<TransactionRecord> list) {
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).getPurchase().getItemCode();
            Date time = list.get(i).getPurchase().getTimestamp();

            Date valueTime = latestPurchaseDates.get(key);
            // A date replaces the stored one only when it is later or none is stored: stored 10:00
            // and record 09:00 keeps 10:00. A null time with nothing stored still puts null.
            if ((valueTime != null && time != null && valueTime.before(time)) || valueTime == null) {
                latestPurchaseDates.put(key, time);
            }
            addTransactionRecordToEconomyPurchaseTransactionRecordsSet(list.get(i).getPurchase().getTransactionIdentifier());
        }

        Words2UserPreferences userPrefs = Words2Application.getInstance().getUserCenter().getUserPreferences();
        if (userPrefs != null) {
            for (Words2MecoGood good : Words2MecoGood.values()) {
                if (good == Words2MecoGood.NO_ADS_IAP) {
                    // Only UPP or paid SKU ownership decides the no-ads status here.
                    boolean hasNoUPPOrPaidSKU = !hasUPPOrPaidSKU();
                    if (hasNoUPPOrPaidSKU) {
                        userPrefs.setStatusOfIAP(good, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_ELIGIBLE);
                    } else {
                        userPrefs.setStatusOfIAP(good, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_SUCCESSFUL);
                    }
                } else if (good == Words2MecoGood.HINDSIGHT_PAID) {
                    Date starterpackDate = getLatestPurchaseForItem(Words2MecoItem.HINDSIGHT_IAP_STARTER_PACK.getItemCode());
                    Date largePackDate = getLatestPurchaseForItem(Words2MecoItem.HINDSIGHT_IAP_VALUE_PACK.getItemCode());
                    Date smallPackDate = getLatestPurchaseForItem(Words2MecoItem.HINDSIGHT_IAP_SMALL_PACK.getItemCode());
                    if (starterpackDate != null || largePackDate != null || smallPackDate != null) {
                        userPrefs.setStatusOfIAP(good, Words2StoreManager.IAPGameSettingsStatus.PURCHASE_SUCCESSFUL);

                        // Also sets the trial-finished dialog flag, and may reward the trial-over
                        // item if the economy is up.
                        markHindsightFreeTrialOver();

                        // Positive hindsight stock resets the depleted-dialog flag; zero or less
                        // marks it seen.
                        if (storeManager.getHindsightInventoryCount() > 0) {
                            userPrefs.resetHindsightDepletedDialogSeen();
                        } else {
                            userPrefs.markHindsightDepletedDialogSeen();
                        }
                    }
                }
            }
        }
    }

    public Date getLatestPurchaseForItem(String itemCode) {
        return latestPurchaseDates.get(itemCode);
    }

    public EconomyManager getHelper() {
        return economyManager;
    }

    /**
     * Returns true only when the id was new and written; apply updates the in-memory map at once,
     * so contains sees the edit straight away.
     */
    public boolean addTransactionRecordToEconomyPurchaseTransactionRecordsSet(String transactionKey) {
        boolean success = false;
        boolean transactionExists = transactionPreferences.contains(transactionKey);
        if (!transactionExists) {
            SharedPreferences.Editor editor = transactionPreferences.edit();
            editor.putInt(transactionKey, 1);
            editor.apply();
            success = true;
        }
        return success;
    }

    public void onLogout(){
        SharedPreferences.Editor editor = transactionPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
