/*
 * Persists the player's economy state in a set of per-topic stores and mirrors the most-read parts
 * in an in-memory cache. That state covers balances, inventory, cohorts, catalog, goods,
 * currencies, transactions, tracking events and player messages. The single instance comes from
 * getInstance. Then initialize must build the stores from an Android context, and startup must run
 * next on its background thread to open every database, apply a deferred wipe, fill the cache and
 * load the zid, track, login identification and fetch timestamps. Server JSON enters through the
 * parse methods, is checked against signatures made with the client receipt key, and is written
 * through setters that update the cache first and the store second. Small scalar settings live in
 * text files under the context, cached in fields whose values -1, 0 or null mean "not loaded yet".
 */
package com.meldelix.sdk.economy.localstorage;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.economy.Economy;
import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.EconomyTransactionManager;
import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Cohort;
import com.meldelix.sdk.economy.model.Currency;
import com.meldelix.sdk.economy.model.Good;
import com.meldelix.sdk.economy.model.Item;
import com.meldelix.sdk.economy.model.PlayerMessage;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.sdk.economy.model.RealMoneyPurchase;
import com.meldelix.sdk.economy.model.TrackingEvent;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.util.DateUtils;
import com.meldelix.sdk.economy.util.DefaultProfiler;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyHelper;
import com.meldelix.sdk.economy.util.EconomyLog;
import com.meldelix.sdk.economy.util.FileUtils;
import com.meldelix.sdk.economy.util.Profiler;
import com.meldelix.sdk.economy.util.SignatureGenerator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class deals with local database persistence and serves information
 * from an in-memory cache.
 */
public class LocalStorage {

    /**
     * InMemoryCache: This is a in-memory cache of frequently-used information such
     * as game catalog information and player account info. We set and get information
     * from this class for quick read/write access to load, set and persist information in
     * memory.
     */
    final InMemoryCache inMemoryCache = new InMemoryCache();
    /*
     * Log tag.
     */
    static final String logTag = LocalStorage.class.getSimpleName();

    /*
     * DATA HOMES **********************************************
     */
    AccountStore accountStore;

    TransactionStore transactionStore;

    TrackingEventQueue trackingEventQueue;

    CurrencyStore currencyStore;

    CatalogStore catalogStore;

    GoodsStore goodsStore;

    /**
     * This class stores message state resolving which messages the player already
     * saw.
     */
    PlayerMessageDataHome playerMessageDataHome;

    /*
     * STATE *****************************************************
     */
    private Context context;
    /**
     * Cached copy of ServerZid.txt; null means not read yet or empty, so getServerZid goes back to
     * the file for as long as it stays null.
     */
    private String serverZid;
    private String loginIdentification;
    /**
     * -1 marks the track as unknown: getTrack re-reads track.txt while it holds -1, and setTrack
     * writes the file whenever the cached value is -1.
     */
    private int track = -1;
    /**
     * Client clock minus server clock in milliseconds; 0 doubles as "not loaded", so a real offset
     * of exactly zero makes getServerTimeOffset read serverTimeOffset.txt again on every call.
     */
    private long serverTimeOffset = 0;
    /**
     * Set by wipeAll while the account database is still closed and consumed by the startup
     * thread; volatile so the worker thread sees a write made on the caller's thread.
     */
    volatile boolean pendingWipe = false;
    Profiler profiler = DefaultProfiler.getInstance();

    /*
     * SINGLETON ************************************************
     */

    private static LocalStorage instance = null;

    /**
     * Gets the singleton instance of LocalStorage.
     *
     * @return
     */
    public static synchronized LocalStorage getInstance() {
        // Lazy creation under the class lock, so concurrent first calls share one instance; that
        // instance has no stores until initialize runs.
        if (null == instance) {
            instance = new LocalStorage();
        }
        return instance;
    }

    /**
     * Constructor.
     */
    private LocalStorage() {

    }

    /*
     * CLASS METHODS ************************************************
     */

    /**
     * Nuke the database
     */
    public void wipeAll() {
        // The cache is emptied at once in both branches, so readers see empty data even while the
        // database part of the wipe is deferred to startup.
        inMemoryCache.wipe();
        // accountStore must already exist, so initialize has to have run; isOpen tells whether
        // startup has opened the databases yet.
        if (accountStore.isOpen()) {
            accountStore.setBalances(new HashMap<String, Long>());
            transactionStore.wipe();
            trackingEventQueue.wipe();
            currencyStore.setCurrencies(new ArrayList<Currency>());
            catalogStore.clearCatalog();
            goodsStore.clearGoods();
            playerMessageDataHome.setPlayerMessages(new ArrayList<PlayerMessage>());
            setServerZid("");
            setTrack(-1);
            setLoginIdentification("");
            // 2 is the value of TimestampType.WIPE, which blanks both fetch dates so the next
            // catalog and goods updates pass true as their wipe argument.
            setTimestamps("", 2);
            // As in the deferred wipe in startup, this branch also resets the zid, track, login
            // identification and timestamps.
            pendingWipe = false;
        } else {
            // Deferred: startup checks this flag right after opening the databases and performs
            // the same clearing there.
            pendingWipe = true;
        }
    }

    /**
     * Clear the database of stored transaction records.
     */
    public void wipeTransactionHistory() {
        // Only the transaction store is cleared; the cache, balances and other stores are left as
        // they are.
        transactionStore.wipe();
    }

    /**
     * This method *MUST* be called first to instantiate other objects.
     *
     * @param context We use this context for writing and reading files
     */
    public void initialize(Context context) {
        // Each store gets the same context and none opens a database here; that waits for startup.
        // The context is also used for the text files and assets, so the file-backed getters need
        // this call first.
        this.accountStore = new AccountStore(context);
        this.transactionStore = new TransactionStore(context);
        this.trackingEventQueue = new TrackingEventQueue(context);
        this.currencyStore = new CurrencyStore(context);
        this.catalogStore = new CatalogStore(context);
        this.goodsStore = new GoodsStore(context);
        this.playerMessageDataHome = new PlayerMessageDataHome(context);
        this.context = context;
    }

    /**
     * This method *MUST* be called second to open database and fill up in-memory cache in a thread.
     * The thread calls back to the listener when process is complete.
     *
     * @param listener Listener to call when startup is finished
     */
    public void startup(final GenericRequestListener listener) {
        // The work runs on a new plain thread, so onSuccess or onError is delivered on that thread
        // rather than on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                profiler.startProfile("LocalStorage.startup");
                // Any exception from any step below skips the remaining steps, ends the profile as
                // failed and reports LocalStorageStartupError with the exception message. The
                // cache may then be only partly filled.
                try {

                    // Open database connections          
                    accountStore.openDatabase();
                    transactionStore.openDatabase();
                    trackingEventQueue.openDatabase();
                    currencyStore.openDatabase();
                    catalogStore.openDatabase();
                    goodsStore.openDatabase();
                    playerMessageDataHome.openDatabase();
                    // All seven stores are open at this point; the pending wipe and the cache fill
                    // that follow both read and write through them.
                    profiler.checkpoint("LocalStorage.startup", "Databases opened");

                    // This runs a wipeAll that was requested before the databases were open. The
                    // stores are cleared and the zid, track, login and timestamp files are reset.
                    if (pendingWipe) {
                        accountStore.setBalances(new HashMap<String, Long>());
                        transactionStore.wipe();
                        trackingEventQueue.wipe();
                        currencyStore.setCurrencies(new ArrayList<Currency>());
                        catalogStore.clearCatalog();
                        goodsStore.clearGoods();
                        playerMessageDataHome.setPlayerMessages(new ArrayList<PlayerMessage>());
                        setServerZid("");
                        setTrack(-1);
                        setLoginIdentification("");
                        setTimestamps("", TimestampType.WIPE);
                        // Cleared only after every store was wiped; if one of the calls above
                        // throws, the flag stays set and the next startup run repeats the wipe.
                        pendingWipe = false;
                        profiler.checkpoint("LocalStorage.startup", "Databases wiped");
                    }

                    // populate cache
                    inMemoryCache.setCurrencies(currencyStore.getCurrencies());
                    // The cache is filled after any pending wipe, so a deferred wipe produces an
                    // empty cache rather than the old data.
                    inMemoryCache.setGoods(goodsStore.getGoods());
                    inMemoryCache.setBalances(accountStore.getBalances());
                    inMemoryCache.setInventory(accountStore.getInventory());
                    inMemoryCache.setInventoryExpiries(accountStore.getInventoryExpiries());
                    inMemoryCache.setCatalog(catalogStore.getCatalog());
                    inMemoryCache.setPlayerMessages(playerMessageDataHome.getPlayerMessages());
                    profiler.checkpoint("LocalStorage.startup", "In Memory Cache setup complete");

                    // initialize data that we would normally lazy load later
                    getServerZid();
                    getTrack();
                    getLoginIdentification();

                    // Puts the saved catalog and goods fetch dates into the shared configuration;
                    // updateCatalog and updateGoods read them to decide their wipe flag.
                    loadTimestamps();

                    // recalculate economy digest for pending incurred transactions
                    if (TransactionStore.needsReceiptUpdate()) {
                        // Runs only when TransactionStore reports that receipts need updating.
                        // Each pending record gets a digest recomputed by
                        // EconomyTransactionManager, written back under its transaction
                        // identifier.
                        List<TransactionRecord> transactionRecords = transactionStore.getAllTransactionRecords(TransactionRecord.Status.PENDING);
                        for (TransactionRecord transactionRecord : transactionRecords) {
                            String economyDigest = EconomyTransactionManager.getInstance().getEconomyDigestForVirtualTransaction(transactionRecord);
                            transactionStore.updateTransactionEconomyDigest(transactionRecord.getTransactionIdentifier(), economyDigest);
                        }
                    }

                    profiler.stopProfileAndPrint("LocalStorage.startup", true);
                    // Reached only after every step above completed without throwing.
                    listener.onSuccess();
                } catch (Exception e) {
                    EconomyLog.e(logTag, "Could not load account data from databases into memory cache", e);
                    profiler.stopProfileAndPrint("LocalStorage.startup", false);
                    listener.onError(EconomyErrorCode.LocalStorageStartupError, e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Wipes the in-memory cache and closes the database connections.
     */
    public void onDestroy() {
        // The null checks let onDestroy run even if initialize never did; inMemoryCache is final
        // and created with the object, so its check always holds.
        if (inMemoryCache != null) {
            inMemoryCache.wipe();
        }
        if (accountStore != null) {
            accountStore.closeDatabase();
        }
        if (transactionStore != null) {
            transactionStore.closeDatabase();
        }
        if (trackingEventQueue != null) {
            trackingEventQueue.closeDatabase();
        }
        if (currencyStore != null) {
            currencyStore.closeDatabase();
        }
        if (catalogStore != null) {
            catalogStore.closeDatabase();
        }
        if (goodsStore != null) {
            goodsStore.closeDatabase();
        }
        if (playerMessageDataHome != null) {
            playerMessageDataHome.closeDatabase();
        }
    }

    public InMemoryCache getInMemoryCache() {
        return this.inMemoryCache;
    }

    /**
     * Update the catalog from json
     */
    public boolean updateCatalog(JSONObject response) {
        // success is never reassigned, so the method returns true whether or not the store
        // accepted the new catalog.
        boolean success = true;

        // With no recorded catalog fetch date (first fetch, or after a wipe blanked it), true is
        // passed as the wipe argument of setCatalog. The force_update_items flag in the response
        // also forces it. For example, a stored date of "" gives wipe true.
        boolean wipe = true;
        if ((EconomyConfiguration.sharedConfiguration().getLastCatalogFetchDate() != null &&
                EconomyConfiguration.sharedConfiguration().getLastCatalogFetchDate().length() != 0)) {
            wipe = false;
        }
        // optString yields "" when the key is absent, and setTimestamps ignores an empty ITEMS
        // timestamp, so the saved catalog date is then kept.
        String timestamp = response.optString("last_items_timestamp");
        boolean forceFlagConsumption = response.optBoolean("force_update_items", false);
        Catalog newCatalog = new Catalog(response);
        // The cache catalog is reloaded from the store and the new timestamp saved only when
        // setCatalog returns true; otherwise both the cache and Timestamps.txt keep their previous
        // state.
        if(catalogStore.setCatalog(inMemoryCache.getCatalog(), newCatalog, wipe || forceFlagConsumption)) {
            inMemoryCache.setCatalog(catalogStore.getCatalog());
            setTimestamps(timestamp, TimestampType.ITEMS);
        }

        return success;
    }

    /**
     * Update the goods from json
     */
    public boolean updateGoods(JSONObject response) {
        boolean success = true;

        // Same wipe rule as updateCatalog, driven by the goods fetch date and the
        // force_update_goods flag.
        boolean wipe = true;
        if ((EconomyConfiguration.sharedConfiguration().getLastGoodsFetchDate() != null &&
                EconomyConfiguration.sharedConfiguration().getLastGoodsFetchDate().length() != 0)) {
            wipe = false;
        }
        JSONArray goodsJson = response.optJSONArray("goods");
        String timestamp = response.optString("last_goods_timestamp");
        boolean forceFlagConsumption = response.optBoolean("force_update_goods", false);

        // A response without a goods array changes nothing and still returns true.
        if (goodsJson != null) {
            try {
                // The goods timestamp is saved only after the store accepted the new list, so a
                // failed update leaves the previous goods date in place.
                success = updateGoodsFromJson(goodsJson, wipe || forceFlagConsumption);
                if (success) {
                    setTimestamps(timestamp, TimestampType.GOODS);
                }

            } catch (Exception e) {
                EconomyLog.e(logTag, "Could not parse goods!", e);
            }
        }
        return success;
    }


    /**
     * Clear the catalog and the goods
     */
    public void clearGoodsAndCatalog() {
        // Both stores are cleared and both fetch dates blanked; the in-memory cache is not touched
        // here and keeps the old catalog and goods until they are set again.
        goodsStore.clearGoods();
        catalogStore.clearCatalog();
        setTimestamps("", TimestampType.WIPE);
    }

    /**
     * Parse player messages from sync response.
     *
     * @param response Sync response payload.
     * @return true if player messages were updated successfully.
     */
    public boolean updatePlayerMessages(JSONObject response) {
        boolean success = true;

        // A missing player_messages object changes nothing and returns true. parsePlayerMessages
        // handles JSONException itself; other exceptions are logged here and leave success true.
        JSONObject playerMessagesJson = response.optJSONObject("player_messages");
        if (playerMessagesJson != null) {
            try {
                success = parsePlayerMessages(playerMessagesJson);
            } catch (Exception e) {
                EconomyLog.e(logTag, "Could not parse player transfers!", e);
            }
        }
        return success;
    }

    public Catalog getCatalog() {
        // Reads from the store, not the cache, and gives null before initialize has created the
        // store.
        return (catalogStore != null) ? catalogStore.getCatalog() : null;
    }


    /*
    Set the given currencies in cache and database. A null list counts as success.
     */
    public boolean setCurrencyConfig(List<Currency> currencies) {
        return ((currencies == null) || setCurrencies(currencies));
    }


    /**
     * This parses a JSONObject into a new PlayerData object.
     */
    public PlayerData parsePlayerData(JSONObject response) {
        EconomyLog.d(logTag, "Parsing player data: " + response);
        PlayerData playerData = null;
        // A null response returns null without logging an error.
        if (response != null) {
            // Every get call throws JSONException for a missing or mistyped required key, which
            // abandons the whole parse and returns null. Only track (default -1) and
            // real_transaction_count (default 0) are optional.
            try {
                // Parse data
                List<Long> balances = parseBalances(response.getJSONArray("balance"));
                // Both balance arrays stay positional here; setBalances later pairs index i with
                // the i-th cached currency code.
                List<Long> balancesFromRealSpend = parseBalances(response.getJSONArray("real_balance"));
                Map<String, Integer> inventory = parseInventory(response.getJSONObject("inventory"));
                List<Cohort> cohorts = parseCohorts(response.getJSONObject("active_cohorts"));
                Map<String, Date> inventoryExpiries = parseInventoryExpiries(response.getJSONObject("inventory_expiries"));
                String balanceSignature = response.getString("balance_signature");
                String inventorySignature = response.getString("inventory_signature");
                String inventoryExpiriesSignature = response.getString("inventory_expiries_signature");
                String zid = response.getString("zid");
                int track = response.optInt("track", -1);
                int realTransactionCount = response.optInt("real_transaction_count");

                playerData = new PlayerData(balances,
                        balancesFromRealSpend,
                        inventory,
                        cohorts,
                        inventoryExpiries,
                        balanceSignature,
                        inventorySignature,
                        inventoryExpiriesSignature,
                        zid,
                        track);

                playerData.setRealTransactionCount(realTransactionCount);

            } catch (JSONException e) {
                EconomyLog.e(logTag, "Failed to parse player data " + e);
            }
        }
        return playerData;
    }

    /**
     * Both game_config and game_config_signature are required; a missing one throws JSONException
     * to the caller.
     */
    public GameConfigData parseGameConfigData(JSONObject response) throws JSONException {
        JSONObject gameConfigJson = response.getJSONObject("game_config");
        String signature = response.getString("game_config_signature");
        return new GameConfigData(gameConfigJson, signature);
    }

    /**
     * This checks player data signatures.
     */
    public boolean checkPlayerDataSignatures(PlayerData playerData) {
        // Checks run in the order balances, inventory, inventory expiries, and each later check
        // runs only while the earlier ones passed. With skip checksums set in the game config,
        // every step passes.
        boolean checkSignature = true;

        List<Long> balances = playerData.getBalances();
        String balancesSignature = playerData.getBalanceSignature();
        if (!EconomyConfiguration.sharedConfiguration().getGameConfig().getSkipChecksums()) {
            // Balances are joined with commas, so [100, 5] signs the text "100,5" with the client
            // receipt key. The server signature must equal it ignoring case, and a null signature
            // fails.
            String localBalanceSignature = generateChecksum(TextUtils.join(",", balances.toArray()));
            checkSignature = (balancesSignature != null && balancesSignature.equalsIgnoreCase(localBalanceSignature));
            if (!checkSignature) {
                EconomyLog.w(logTag, "Could not parse Balances.  Incorrect Signature");
            }
        }
        if (checkSignature) {
            Map<String, Integer> inventory = playerData.getInventory();
            String inventorySignature = playerData.getInventorySignature();
            if (!EconomyConfiguration.sharedConfiguration().getGameConfig().getSkipChecksums()) {
                // Keys are sorted so the signed text does not depend on map order. For example,
                // {b=2, a=5} becomes "a,5,b,2" once the trailing comma is cut, and an empty
                // inventory signs the empty string.
                List<String> sortedKeys = new ArrayList<>(inventory.keySet());
                Collections.sort(sortedKeys);

                String idsListString = "";
                for (String s : sortedKeys) {
                    idsListString += s + ",";
                    idsListString += inventory.get(s) + ",";
                }
                idsListString = idsListString.length() > 0 ? idsListString.substring(0, idsListString.length() - 1) : idsListString;
                String localInventorySignature = generateChecksum(idsListString);
                checkSignature = (inventorySignature != null && inventorySignature.equalsIgnoreCase(localInventorySignature));

                if (!checkSignature) {
                    EconomyLog.w(logTag, "Could not parse Inventory.  Incorrect Signature");
                }
            }
            // check the inventory expiries too
            if (checkSignature && verifyInventoryExpiriesSignature(playerData.getInventoryExpiries(), playerData.getInventoryExpiriesSignature())) {
                checkSignature = true;
            } else {
                checkSignature = false;
            }
        }
        if (!checkSignature) {
            EconomyLog.w(logTag, "FAILED PLAYER DATA SIGNATURE CHECK: " + playerData);
        }

        return checkSignature;
    }

    /**
     * Verifies the signature of the given game config data to detect tampering
     *
     * @param gameConfigData Response to verify
     * @return True or false depending on matching checksums
     */
    public boolean CheckGameConfigDataSignature(GameConfigData gameConfigData) {
        boolean checkSignature = true;

        try {
            JSONObject gameConfigJson = gameConfigData.getRawData();
            String gameConfigSignature = gameConfigData.getGameConfigSignature();
            if (!EconomyConfiguration.sharedConfiguration().getGameConfig().getSkipChecksums()) {
                // Same scheme as the inventory check: the game_config keys are sorted and each
                // value is turned to text by string concatenation, so nested objects or arrays add
                // their JSON text. For example, {"y":1,"x":"a"} signs "x,a,y,1".
                Iterator<String> keys = gameConfigJson.keys();
                ArrayList<String> sortedKeys = new ArrayList<String>();
                while (keys.hasNext()) {
                    sortedKeys.add(keys.next());
                }
                Collections.sort(sortedKeys);
                String idsListString = "";
                for (String s : sortedKeys) {
                    idsListString += s + ",";
                    idsListString += gameConfigJson.get(s) + ",";
                }
                idsListString = idsListString.length() > 0 ? idsListString.substring(0, idsListString.length() - 1) : idsListString;
                String localConfigSignature = generateChecksum(idsListString);
                checkSignature = gameConfigSignature != null && gameConfigSignature.equalsIgnoreCase(localConfigSignature);

                if (!checkSignature) {
                    EconomyLog.w(logTag, "Could not parse game config.  Incorrect Signature");
                }
            }

            if (!checkSignature) {
                EconomyLog.w(logTag, "FAILED GAME CONFIG DATA SIGNATURE CHECK: " + gameConfigData);
            }

        } catch (JSONException e) {
            EconomyLog.w(logTag, "FAILED GAME CONFIG DATA SIGNATURE CHECK: " + gameConfigData);
            checkSignature = false;
        }
        return checkSignature;
    }

    /**
     * This sets the internal player data to the given player data object.
     */
    public boolean setPlayerData(PlayerData playerData) {
        return setPlayerData(playerData, false);
    }

    public boolean setPlayerData(PlayerData playerData, boolean preventSwallowStateServerFromPlayerData) {
        // Chained with &&, so once a store write reports failure the remaining sets are skipped
        // and the account is left partly updated. Zid and track are still written regardless of
        // success unless the flag asks to keep them. Balances need the currencies already cached
        // to be mapped.
        boolean success = setBalances(playerData.getBalances());
        success = success && setBalancesFromRealSpend(playerData.getBalancesFromRealSpend());
        success = success && setInventory(playerData.getInventory());
        success = success && setInventoryExpiries(playerData.getInventoryExpiries());
        success = success && setCohorts(playerData.getCohorts());
        if (!preventSwallowStateServerFromPlayerData) {
            setServerZid(playerData.getZid());
            setTrack(playerData.getTrack());
        }
        return success;
    }

    /**
     * This should update the offset between the server time
     * and this device's time.
     */
    public void syncServerTime(JSONObject response) {
        // An absent serverTime gives ""; if no date can be parsed from it, the stored offset is
        // left unchanged.
        String ts = response.optString("serverTime");
        Date serverTime = DateUtils.dateFromISO8601(ts);
        Date clientTime = new Date();
        if (serverTime != null) {
            // Example: if the device clock reads five seconds ahead of the server, the offset is
            // 5000, and subtracting it from device time gives server time.
            setServerTimeOffset(clientTime.getTime() - serverTime.getTime());
        }
    }

    /**
     * Retrieve all transaction records.
     */
    public List<TransactionRecord> getAllTransactionRecords() {
        return transactionStore.getAllTransactionRecords();
    }

    /**
     * Retrieve all transaction records (not filtered to real ones).
     */
    public List<TransactionRecord> getAllRealTransactionRecords() {
        return transactionStore.getAllTransactionRecords();
    }

    /**
     * Retrieve all transaction records (not filtered to virtual ones).
     */
    public List<TransactionRecord> getAllVirtualTransactionRecords() {
        return transactionStore.getAllTransactionRecords();
    }

    /**
     * Retrieve all transaction records with certain status.
     */
    public List<TransactionRecord> getAllTransactionRecords(TransactionRecord.Status status) {
        return transactionStore.getAllTransactionRecords(status);
    }


    /**
     * Get the highest track of the incurred transactions.
     *
     * @return The highest track of the incurred transactions
     */
    public int getHighestIncurredCheckpoint() {
        return transactionStore.getHighestIncurredCheckpoint();
    }

    /**
     * Save the transaction record to database.
     */
    public boolean addTransactionRecord(TransactionRecord transactionRecord) {
        return transactionStore.addTransactionRecord(transactionRecord);
    }

    /**
     * Process the transaction record to the account for their effect on balance & inventory.
     */
    public boolean applyTransactionRecord(TransactionRecord record, boolean onUnverified) {
        return accountStore.processTransactionRecord(record, onUnverified);
    }

    /**
     * Process the account adjustment to the account for their effect on balance & inventory.
     */
    public boolean applyAccountAdjustmentRecord(AccountAdjustmentRecord record) {
        return accountStore.processAccountAdjustment(record);
    }

    /**
     * Return the transaction record with given transaction identifier.
     *
     * @return TransactionRecord object
     */
    public TransactionRecord getTransactionRecord(String tx_id) {
        return transactionStore.getTransactionRecord(tx_id);
    }

    /**
     * Update the status of a transaction record with given transaction identifier.
     */
    public boolean updateTransactionStatus(String tx_id, TransactionRecord.Status status) {
        return transactionStore.updateTransactionStatus(tx_id, status);
    }

    /**
     * update economy digest for the transaction record with given transaction identifier.
     */
    public boolean updateTransactionEconomyDigest(String txId, String economyDigest) {
        return transactionStore.updateTransactionEconomyDigest(txId, economyDigest);
    }

    /**
     * Update the track of the incurred transactions from oldTrack to newTrack.
     */
    public boolean updateIncurredTransactionsTrack(int oldTrack, int newTrack) {
        return transactionStore.updateIncurredTransactionsTrack(oldTrack, newTrack);
    }

    /**
     * Update the status of the incurred transactions with the given track.
     */
    public boolean updateIncurredTransactionsStatus(int track) {
        return transactionStore.updateIncurredTransactionsStatus(track);
    }

    /**
     * Deletes the transaction record with the given transaction identifier.
     */
    public boolean deleteTransactionRecord(String tx_id) {
        return transactionStore.deleteTransactionRecord(tx_id);
    }

    /**
     * Add item purchase information to queue table with the given txID
     */
    public boolean addItemPurchaseInfo(String item_code, String item_variant, String purchase_transaction_id, JSONObject properties, String event_transaction_id) {
        return transactionStore.addItemPurchaseToQueueTable(item_code, item_variant, purchase_transaction_id, properties, event_transaction_id);
    }

    /**
     * Removes purchase data from the queue table
     */
    public boolean deleteItemPurchaseInfo(String purchase_transaction_id) {
        return transactionStore.deleteItemPurchaseFromQueueTable(purchase_transaction_id);
    }

    /**
     * Get item purchase variant code from the queue table with given txID
     */
    public String getItemPurchaseVariantCode(String purchase_transaction_id) {
        return transactionStore.getItemVariantCodeFromQueueTable(purchase_transaction_id);
    }

    /**
     * Gets the event tracking id from the queue table with given transactionID
     */
    public String getEventTrackingIdentifierFromQueueTable(String purchase_transaction_id) {
        return transactionStore.getEventTrackingIdentifierFromQueueTable(purchase_transaction_id);
    }

    /**
     * Get item purchase additional properties from the queue table with the given transactionID
     */
    public JSONObject getItemPurchaseAdditionalProperties(String purchase_transaction_id) {
        return transactionStore.getAdditionalPropertiesFromQueueTable(purchase_transaction_id);
    }

    /**
     * Add the adjustment to transaction record
     */
    public boolean addAdjustmentToTransaction(AccountAdjustmentRecord adjustmentRecord, String tx_id) {
        return transactionStore.addAdjustmentToTransaction(adjustmentRecord, tx_id);
    }

    public boolean acknowledgePlayerMessage(String playerMessageCode) {
        // The cached messages are reloaded from the store only when the acknowledgement succeeded.
        boolean res = playerMessageDataHome.acknowledgePlayerMessage(playerMessageCode);
        if (res) {
            inMemoryCache.setPlayerMessages(playerMessageDataHome.getPlayerMessages());
        }
        return res;
    }

    public boolean insertDistinctTransactionIdentifier(String txID) {
        return transactionStore.insertDistinctTransactionIdentifier(txID);
    }

    public boolean isTransactionIdentifierDistinct(String txID) {
        return transactionStore.isTransactionIdentifierDistinct(txID);
    }

    public List<Currency> parseCurrency(JSONObject responseJson) throws JSONException {

        // The three name arrays are parallel and read by index up to number_of_virtual_currencies;
        // any array shorter than that count throws JSONException. The list order matters because
        // balances and currency adjustments are later matched to currencies by position.
        JSONArray currencyCodes = responseJson.getJSONArray("codes");
        JSONArray singularNames = responseJson.getJSONArray("singular_names");
        JSONArray pluralNames = responseJson.getJSONArray("plural_names");
        int currencyCount = responseJson.getInt("number_of_virtual_currencies");

        List<Currency> currency = new ArrayList<>(10);
        for (int i = 0; i < currencyCount; i++) {
            Currency attributes = new Currency(currencyCodes.getString(i), singularNames.getString(i), pluralNames.getString(i));
            currency.add(i, attributes);
        }
        return currency;
    }

    /*
    Set the currency values in Cache and persistent memory.
     */
    public boolean setCurrencies(List<Currency> currencies) {
        EconomyLog.i(logTag, "Setting currencies to " + currencies);
        EconomyLog.i(logTag, "Setting currency size to " + currencies.size());
        // The cache is updated before the store and even when the store write fails; the result
        // reflects only the store. currencies must be non-null because size() is called on it,
        // which setCurrencyConfig ensures.
        inMemoryCache.setCurrencies(currencies);
        return currencyStore.setCurrencies(currencies);
    }

    private static List<Cohort> parseCohorts(JSONObject json) throws JSONException {
        List<Cohort> cohorts = new ArrayList<>();
        // Each key is a cohort identifier and its string value becomes the cohort name; key order
        // follows the JSON object's iteration.
        Iterator<String> keysIterator = json.keys();
        while (keysIterator.hasNext()) {
            String key = keysIterator.next();
            String name = json.getString(key);
            cohorts.add(new Cohort(key, name));
        }
        return cohorts;
    }

    public boolean setCohorts(List<Cohort> cohorts) {
        // Same cache-first pattern as setCurrencies: the cache holds the new cohorts even if the
        // store write fails.
        inMemoryCache.setCohorts(cohorts);
        return accountStore.setCohorts(cohorts);
    }

    private static Map<String, Integer> parseInventory(JSONObject json) throws JSONException {
        Map<String, Integer> inventory = new HashMap<>();
        Iterator<String> keysIterator = json.keys();
        while (keysIterator.hasNext()) {
            String key = keysIterator.next();
            // getInt throws JSONException for a value that cannot be read as a number, failing the
            // whole player data parse.
            int quantity = json.getInt(key);
            inventory.put(key, quantity);
        }
        return inventory;
    }

    public boolean setInventory(Map<String, Integer> quantitiesByGoodCode) {
        // Same cache-first pattern: the cache always takes the new inventory, and the result
        // reports only the store write.
        inMemoryCache.setInventory(quantitiesByGoodCode);
        return accountStore.setInventory(quantitiesByGoodCode);
    }

    /**
     * Load offline catalog data
     */
    public void loadOfflineCatalog() {

        // The device language picks the asset, for example "offline_catalog-de.json" for German,
        // with "offline_catalog.json" as the fallback; context must already be set by initialize.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        JSONObject json = loadJsonAsset("offline_catalog-" + language + ".json");
        if (json == null) {
            // try default.
            json = loadJsonAsset("offline_catalog.json");
        }

        if (json != null) {
            EconomyLog.i(logTag, "Loading offline catalog");

            // Both updates read the same JSON, so one asset carries catalog and goods together,
            // and their usual wipe and timestamp rules apply.
            updateCatalog(json);
            updateGoods(json);
            EconomyLog.i(logTag, "Loading offline catalog complete");

            EconomyLog.i(logTag, "Items: " + inMemoryCache.getCatalog().getItems().size());
            EconomyLog.i(logTag, "Categories: " + inMemoryCache.getCatalog().getCategories().size());
            EconomyLog.i(logTag, "Goods: " + inMemoryCache.getGoods().size());
        } else {
            EconomyLog.i(logTag, "Skipping offline catalog - no offline_catalog-" + language + ".json or offline_catalog.json found");
        }
    }

    //Example Input:
    // {
    //  "v01": "2013-12-11T09:17:46Z",
    //  "v02": "2013-12-11T09:19:46Z"
    // }
    private static Map<String, Date> parseInventoryExpiries(JSONObject json) throws JSONException {
        Map<String, Date> inventoryExpiries = new HashMap<>();
        Iterator<String> keysIterator = json.keys();
        while (keysIterator.hasNext()) {
            String key = keysIterator.next();
            // Each key is a good code mapped to the date parsed from its ISO 8601 text.
            Date quantity = DateUtils.dateFromISO8601(json.getString(key));
            inventoryExpiries.put(key, quantity);
        }
        return inventoryExpiries;
    }

    public boolean setInventoryExpiries(Map<String, Date> expiriesByGoodCode) {
        // Same cache-first pattern as the other setters.
        inMemoryCache.setInventoryExpiries(expiriesByGoodCode);
        return accountStore.setInventoryExpiries(expiriesByGoodCode);
    }

    private boolean verifyInventoryExpiriesSignature(Map<String, Date> quantities, String signature) {
        boolean checkSignature = true;
        // Under skip checksums this returns true at once. Otherwise it signs sorted codes with
        // their dates formatted back to ISO 8601, as shown below.
        if (EconomyConfiguration.sharedConfiguration().getGameConfig().getSkipChecksums()) {
            //skip checksums
            checkSignature = true;
        } else {
            List<String> sortedKeys = new ArrayList<>(quantities.keySet());
            Collections.sort(sortedKeys); // order keys ASC

            String idsListString = "";
            for (String s : sortedKeys) {
                idsListString += s + ",";
                idsListString += DateUtils.dateToISO8601(quantities.get(s)) + ",";
                // {'v01': 2013-12-11T09:17:46Z}
            } //idsListString --> "v01,2013-12-11T09:17:46Z,"
            idsListString = idsListString.length() > 0 ? idsListString.substring(0, idsListString.length() - 1) : idsListString;

            String localInventoryExpiriesSignature = generateChecksum(idsListString);
            checkSignature = (signature != null && signature.equalsIgnoreCase(localInventoryExpiriesSignature));

            if (!checkSignature) {
                EconomyLog.w(logTag, "Could not parse Inventory Expiries.  Incorrect Signature");
            }
        }
        return checkSignature;
    }

    private static List<Long> parseBalances(JSONArray responseJson) throws JSONException {
        List<Long> balances = new ArrayList<>();
        for (int i = 0; i < responseJson.length(); i++) {
            // optLong gives 0 for an entry that cannot be read as a number, so a malformed entry
            // becomes a zero balance rather than an error.
            long balance = responseJson.optLong(i);
            balances.add(balance);
        }
        return balances;
    }

    public boolean setBalances(Map<String, Long> balances) {
        // Cache first, store second; the result is only the store's.
        inMemoryCache.setBalances(balances);
        return accountStore.setBalances(balances);
    }

    public boolean setBalancesFromRealSpend(Map<String, Long> balancesFromRealSpend) {
        inMemoryCache.setBalancesFromRealSpend(balancesFromRealSpend);
        return accountStore.setBalancesFromRealSpend(balancesFromRealSpend);
    }

    /**
     * Balances are matched to currencies by position in the cached currency list. Extra amounts
     * beyond its length are dropped, and with no cached currencies the map is empty. For example,
     * currencies [c0, c1] and balances [100, 5, 7] give {c0=100, c1=5}.
     */
    public boolean setBalances(List<Long> balances) {
        Map<String, Long> map = new HashMap<>(10);
        List<Currency> currencies = inMemoryCache.getCurrencies();
        for (int i = 0; i < balances.size(); i++) {
            long amount = balances.get(i);
            if (currencies != null && i >= 0 && i < currencies.size()) {
                String key = currencies.get(i).getCode();
                map.put(key, amount);
            }
        }
        return setBalances(map);
    }

    public boolean setBalancesFromRealSpend(List<Long> balances) {
        // Same positional mapping as setBalances(List), feeding the real-spend balances.
        Map<String, Long> map = new HashMap<>(10);
        List<Currency> currencies = inMemoryCache.getCurrencies();
        for (int i = 0; i < balances.size(); i++) {
            long amount = balances.get(i);
            if (currencies != null && i >= 0 && i < currencies.size()) {
                String key = currencies.get(i).getCode();
                map.put(key, amount);
            }
        }
        return setBalancesFromRealSpend(map);
    }

    /**
     * Takes a JSONArray of goods and converts it into a list of goods.
     * The list is then put into the in memory cache and the database.
     *
     * @param goodsJsonArray The json array of goods
     * @return true on success, false on failure.
     */
    private boolean updateGoodsFromJson(JSONArray goodsJsonArray, boolean wipeGoods) {
        // Any failure while building the list aborts before the store is touched and returns
        // false. That includes a non-object entry (optJSONObject gives null) and a missing
        // good_code or name.
        boolean success = false;
        List<Good> goods = new ArrayList<>();
        try {
            for (int i = 0; i < goodsJsonArray.length(); i++) {
                JSONObject thisGoodAsJson = goodsJsonArray.optJSONObject(i);
                String goodCode = thisGoodAsJson.getString("good_code");
                String name = thisGoodAsJson.getString("name");
                // xData may actually be empty so don't require it
                JSONObject xData = EconomyHelper.parseJsonMetaData(thisGoodAsJson, "x_data");
                boolean durable = thisGoodAsJson.optBoolean("durable", false);
                String goodType = thisGoodAsJson.optString("good_type", "Custom");
                // An absent deleted_at defaults to the text "null", so only a present value other
                // than that marks the good deleted.
                String deletedAt = thisGoodAsJson.optString("deleted_at", "null");
                boolean deleted = !deletedAt.equals("null");
                Good good = new Good(goodCode, name, xData, durable, goodType, deleted);
                goods.add(good);
            }
        } catch (Exception e) {
            EconomyLog.e(logTag, "Could not parse goods from json " + goodsJsonArray, e);
            return success;
        }
        // The cache is reloaded from the store after the write, even when setGoods reports
        // failure.
        success = goodsStore.setGoods(goods, wipeGoods);
        inMemoryCache.setGoods(goodsStore.getGoods());
        return success;
    }

    /**
     * This parses each player message in the given JSONObject, updates the
     * economy digest of known ones and stores the new ones.
     *
     * @param root The "player_messages" JSONObject, keyed by message code.
     * @return true on success, false on failure.
     */
    private boolean parsePlayerMessages(JSONObject root) {
        boolean success = true;
        // Works on a copy of the cached list, so the cache and the store are replaced only after
        // the whole batch parsed. A JSONException in any message leaves both unchanged. Digest
        // updates already sent to the store for earlier known messages are kept.
        List<PlayerMessage> messages = new ArrayList<>(inMemoryCache.getAllPlayerMessages());
        Iterator<String> playerMessageKeysIterator = root.keys();
        String lastKey = null;
        try {
            while (playerMessageKeysIterator.hasNext()) {
                lastKey = playerMessageKeysIterator.next();
                JSONObject message = root.getJSONObject(lastKey);

                // Null when the message carries no economy_digest, in which case a known message
                // keeps its stored digest.
                String economyDigest = message.optString("economy_digest", null);

                // if we already know about the player message, update economy digest if supplied by message server
                boolean alreadyKnow = false;
                // Linear scan by code. A known message only has its digest refreshed in the store;
                // its entry in messages is not changed and no other field is re-read.
                for (PlayerMessage m : messages) {
                    if (m.getCode().equals(lastKey)) {
                        EconomyLog.d(logTag, "We already knew about this player message: " + m.toString());
                        alreadyKnow = true;

                        // update economy digest if supplied
                        if (economyDigest != null) {
                            playerMessageDataHome.updatePlayerMessageEconomyDigest(lastKey, economyDigest);
                        }
                        break;
                    }
                }
                if (alreadyKnow) {
                    continue;
                }

                Date date = DateUtils.dateFromISO8601(message.getString("date"));
                PlayerMessage.PlayerMessageType type = PlayerMessage.PlayerMessageType.fromString(message.getString("type"));
                String title = message.getString("title");
                String playerMessageText = message.getString("message");
                // A missing or zero sending_player_snid gives null; any other number is turned to
                // text and wrapped by Economy.createSnid.
                Economy.Snid sendingPlayerSnid = message.optInt("sending_player_snid", 0) == 0 ? null : Economy.createSnid("" + message.optInt("sending_player_snid", 0));
                String sendingPlayerZid = message.optString("sending_player_zid");
                List<AccountAdjustmentRecord> adjustedCurrency = parseCurrencyAdjustments(message.getJSONArray("currency_adjustments"));
                List<AccountAdjustmentRecord> adjustedGoods = parseGoodAdjustments(message.getJSONArray("good_adjustments"));

                // Messages without adjustments skip verification. Others are verified with the
                // message code as both transaction ids, and a failing one is dropped without being
                // stored, so it is treated as new again on the next sync.
                if (!adjustedCurrency.isEmpty() || !adjustedGoods.isEmpty()) {
                    // check if message has transaction, then verify account adjustments
                    String txVerificationSignature = message.optString("transaction_verification_signature", null);

                    if (!EconomyTransactionManager.getInstance().verifyTransaction(lastKey/*txId*/, lastKey/*transactionid*/, adjustedCurrency, adjustedGoods, txVerificationSignature, false)) {
                        EconomyLog.i(logTag, "PlayerMessage with bad transaction signature, ignoring");
                        continue;
                    }
                }

                // New messages start unacknowledged.
                messages.add(new PlayerMessage(lastKey, type, date, title, playerMessageText, sendingPlayerSnid, sendingPlayerZid, adjustedCurrency, adjustedGoods, false, economyDigest));
            }
            inMemoryCache.setPlayerMessages(messages);
            success = playerMessageDataHome.setPlayerMessages(messages);
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not process player message with code " + lastKey + " -> aborting", e);
            success = false;
        }
        return success;
    }

    private List<AccountAdjustmentRecord> parseCurrencyAdjustments(JSONArray arr) throws JSONException {

        List<AccountAdjustmentRecord> list = new ArrayList<>();

        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                // The i-th amount is paired with the i-th cached currency code, so the array must
                // follow the same currency order as parseCurrency produced.
                String key = getInMemoryCache().getCurrencyCode(i);
                long amount = arr.getLong(i);

                AccountAdjustmentRecord.Type t = AccountAdjustmentRecord.Type.GRANT_CURRENCY;
                list.add(new AccountAdjustmentRecord(t, key, amount));
            }
        }
        return list;
    }

    /**
     * Each array element is an object of good codes. A value is either a plain quantity or an
     * object with qty and expiry_seconds, e.g. [{"g1":3},{"g2":{"qty":1,"expiry_seconds":3600}}]
     * yields two GRANT_GOOD records, the second with an expiry.
     */
    private static List<AccountAdjustmentRecord> parseGoodAdjustments(JSONArray arr) throws JSONException {

        List<AccountAdjustmentRecord> list = new ArrayList<>();
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject valObj = obj.optJSONObject(key);
                    AccountAdjustmentRecord record;
                    // a plain number is a quantity; an object carries quantity and expiry
                    if (valObj == null) {
                        long val = obj.getLong(key);
                        record = new AccountAdjustmentRecord(AccountAdjustmentRecord.Type.GRANT_GOOD, key, val);
                    } else {
                        long val = valObj.getLong("qty");
                        long expiry = valObj.getLong("expiry_seconds");
                        record = new AccountAdjustmentRecord(AccountAdjustmentRecord.Type.GRANT_GOOD, key, val, expiry);
                    }

                    list.add(record);
                }
            }
        }
        return list;
    }

    /**
     * Fills only item code, occurrence date, transaction id, optional tracking id and the two
     * real-money prices; the other constructor arguments are null, 0 or false. Amounts arrive as
     * strings, and a non-numeric one throws NumberFormatException rather than JSONException.
     */
    public static RealMoneyPurchase parseRealMoneyPurchase(JSONObject json) throws JSONException {
        String itemCode = json.getString("item_code");
        Date occurredAt = DateUtils.dateFromISO8601(json.getString("occurred_at"));
        String txId = json.getString("transaction_identifier");
        String trackingId = null;
        if (json.has("tracking_id")) {
            trackingId = json.getString("tracking_id");
        }
        Price totalPrice = new Price(Double.parseDouble(json.getString("total_price_amount")), json.getString("total_price_currency_code"), true);
        Price localizedTotalPrice = new Price(Double.parseDouble(json.getString("localized_total_price_amount")), json.getString("localized_total_price_currency_code"), true);
        RealMoneyPurchase result = new RealMoneyPurchase(itemCode, null, null, null, 0, occurredAt, txId, null, false, null, totalPrice, localizedTotalPrice, null, null, null, null, null, null, trackingId);
        return result;
    }

    /**
     * Write map to disk in its json representation
     *
     * @param counters Map to write to disk
     * @return Returns whether the map was successfully written to disk
     */
    public boolean writeCountersToDisk(JSONObject counters) {
        // The result only tells whether player_counters.json exists after the write.
        FileUtils.writeToFile("player_counters.json", counters.toString(), context);
        return FileUtils.fileExists("player_counters.json", context);
    }

    /**
     * Load counters from disk if they exist
     * We store counter data as follows -
     * {
     * activeMissionsBadger: {one_good_boy_1: 3, one_good_boy_2: 4, woof: 5},
     * activeMissionsBirthday: {one_good_boy_1: 2}
     * }
     *
     * @return Returns whether any counters were found
     * @throws JSONException
     */
    public boolean loadCountersIfPresent() throws JSONException {
        // Each counter value is cast to Integer, so counters must be stored as JSON integers. The
        // cache load call sits inside the loop and receives the accumulated map after each
        // collection is added. A malformed file throws JSONException to the caller.
        boolean doesFileExist = FileUtils.fileExists("player_counters.json", context);
        if (doesFileExist) {
            EconomyLog.i(logTag, "counter :: Old counters exist, will be loaded from disk (internal storage)");
            String countersJson = FileUtils.readFromFile("player_counters.json", context);
            JSONObject jsonObject = new JSONObject(countersJson);
            Map<String, Map<String, Integer>> counterMap = new HashMap<>();
            Iterator<String> collectionNames = jsonObject.keys();
            while (collectionNames.hasNext()) {
                String collectionName = collectionNames.next();
                // add counters collection
                Map<String, Integer> counterCollection = new HashMap<>();
                JSONObject counterMapJson = jsonObject.getJSONObject(collectionName);
                JSONArray goodCodes = counterMapJson.names();
                for (int i = 0; goodCodes != null && i < goodCodes.length(); i++) {
                    String goodCode = (String) goodCodes.get(i);
                    counterCollection.put(goodCode, (Integer) counterMapJson.get(goodCode));
                }
                counterMap.put(collectionName, counterCollection);
                EconomyLog.i(logTag, "counter :: Loaded from json string " + counterMap.toString());
                inMemoryCache.loadCountersCollectionWithMap(counterMap);
            }
        }
        return doesFileExist;
    }

    /**
     * Wipe counters from disk if they exist
     *
     * @return whether the counter file was wiped
     */
    public boolean clearCounters() {
        // The in-memory counters are cleared whether or not the file removal succeeded.
        boolean removed = FileUtils.removeFile("player_counters.json", context);
        inMemoryCache.clearCountersCollection();
        return removed;
    }


    /**
     * Get the server zid from disk or memory.
     */
    public String getServerZid() {
        // Read from the file only while no value is cached. An empty string is turned into null,
        // so after a wipe wrote "" this returns null and the next call reads the file again.
        if (serverZid == null) {
            serverZid = FileUtils.readFromFile("ServerZid.txt", context);
        }
        if (serverZid != null && serverZid.length() == 0) {
            serverZid = null;
        }
        return serverZid;
    }

    /**
     * Set the server zid to the provided string.
     */
    public void setServerZid(String newZid) {
        // Writes only when nothing is cached or the value changed, so repeated identical calls
        // cost no disk write.
        if ((serverZid == null) || !(serverZid.equals(newZid))) {
            FileUtils.writeToFile("ServerZid.txt", newZid, context);
        }
        serverZid = newZid;
    }

    /**
     * Get the track from disk or memory.
     */
    public int getTrack() {
        // A missing file or non-numeric text makes parseInt throw NumberFormatException, which
        // returns -1 and leaves the field at -1 so the next call reads the file again.
        if (track == -1) {
            try {
                track = Integer.parseInt(FileUtils.readFromFile("track.txt", context));
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return track;
    }

    public void setTrack(int newTrack) {
        // The file is written whenever the cached value is -1, even if the new value is also -1,
        // so a wipe's setTrack(-1) writes "-1".
        if ((track == -1) || !(track == newTrack)) {
            FileUtils.writeToFile("track.txt", String.valueOf(newTrack), context);
        }
        track = newTrack;
    }

    public long getServerTimeOffset() {
        // Same lazy rule as getTrack, with 0 as the "not loaded" marker.
        if (serverTimeOffset == 0) {
            try {
                serverTimeOffset = Long.parseLong(FileUtils.readFromFile("serverTimeOffset.txt", context));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return serverTimeOffset;
    }

    public void setServerTimeOffset(long newServerTimeOffset) {
        // Written whenever the cached offset is 0 or differs from the new one.
        if ((serverTimeOffset == 0) || !(serverTimeOffset == newServerTimeOffset)) {
            FileUtils.writeToFile("serverTimeOffset.txt", String.valueOf(newServerTimeOffset), context);
        }
        serverTimeOffset = newServerTimeOffset;
    }

    public void loadTimestamps() {
        String timestamps = FileUtils.readFromFile("Timestamps.txt", context);
        // The file format is "catalog~goods". The lone "~" written by a wipe has length 1 and
        // counts as no timestamps. split drops trailing empty parts, so "T1~" yields one part and
        // is rejected: both dates must be non-empty to be loaded.
        if (timestamps != null && timestamps.length() > 1) {
            String[] stamps = timestamps.split("~");
            if (stamps.length >= 2) {
                EconomyLog.i(logTag, "Catalog Timestamp: " + stamps[0]);
                EconomyLog.i(logTag, "Goods Timestamp: " + stamps[1]);
                EconomyConfiguration.sharedConfiguration().setLastCatalogFetchDate(stamps[0]);
                EconomyConfiguration.sharedConfiguration().setLastGoodsFetchDate(stamps[1]);
            } else {
                EconomyLog.i(logTag, "No valid timestamps found");
            }
        } else {
            EconomyLog.w(logTag, "No timestamps found");
        }
    }

    /**
     * Values for the type argument of setTimestamps: only WIPE acts on an empty timestamp, and
     * only ITEMS and GOODS act on a non-empty one.
     */
    private static final class TimestampType {
        static final int ITEMS = 0;
        static final int GOODS = 1;
        static final int WIPE = 2;
    }

    public void setTimestamps(String newTimestamp, int type) {
        // An empty timestamp with ITEMS or GOODS does nothing, which keeps the saved date when a
        // response omits it.
        if (newTimestamp == null || newTimestamp.length() == 0) {
            if (type == TimestampType.WIPE) {
                EconomyConfiguration.sharedConfiguration().setLastCatalogFetchDate("");
                EconomyConfiguration.sharedConfiguration().setLastGoodsFetchDate("");

                FileUtils.writeToFile("Timestamps.txt", "~", context);
            }
        } else {
            if (type == TimestampType.ITEMS) {
                // The whole file is rewritten with both dates, the other one taken from the
                // configuration. With catalog "A" and goods "B", a new items timestamp "C" writes
                // "C~B". An unchanged value skips the write.
                if (!newTimestamp.equals(EconomyConfiguration.sharedConfiguration().getLastCatalogFetchDate())) {
                    EconomyConfiguration.sharedConfiguration().setLastCatalogFetchDate(newTimestamp);

                    FileUtils.writeToFile("Timestamps.txt", newTimestamp + "~" + EconomyConfiguration.sharedConfiguration().getLastGoodsFetchDate(), context);
                }
            } else if (type == TimestampType.GOODS) {
                if (!newTimestamp.equals(EconomyConfiguration.sharedConfiguration().getLastGoodsFetchDate())) {
                    EconomyConfiguration.sharedConfiguration().setLastGoodsFetchDate(newTimestamp);

                    FileUtils.writeToFile("Timestamps.txt", EconomyConfiguration.sharedConfiguration().getLastCatalogFetchDate() + "~" + newTimestamp, context);
                }
            }
        }
    }

    /**
     * Get the LoginIdentification setting from disk.
     */
    public String getLoginIdentification() {
        // Same lazy-load and empty-to-null rule as getServerZid.
        if (loginIdentification == null) {
            loginIdentification = FileUtils.readFromFile("LoginIdentification.txt", context);
        }
        if (loginIdentification != null && loginIdentification.length() == 0) {
            loginIdentification = null;
        }
        return loginIdentification;
    }

    /**
     * Set the LoginIdentification setting.
     */
    public void setLoginIdentification(String newLoginIdentification) {
        // Writes only when nothing is cached or the value changed.
        if ((loginIdentification == null) || !(loginIdentification.equals(newLoginIdentification))) {
            FileUtils.writeToFile("LoginIdentification.txt", newLoginIdentification, context);
        }
        loginIdentification = newLoginIdentification;
    }

    public void updatePricesFromPaymentProvider(Map<String, Price> priceIDToLocalizedPrice) {
        // Reads the catalog from the store, merges the provider's prices into each item with a
        // non-null SKU and persists every change. Then it replaces the cached catalog with the
        // store's copy.
        Catalog catalog = this.catalogStore.getCatalog();
        List<Item> allItems = catalog.getAllItems();
        for (Item item : allItems) {
            String showingPriceIdentifier = item.getSku();
            if (showingPriceIdentifier != null) {
                if (priceIDToLocalizedPrice.containsKey(showingPriceIdentifier)) {
                    Price oldLocalizedPrice = item.getLocalizedPrice();
                    Price providedPrice = priceIDToLocalizedPrice.get(showingPriceIdentifier);
                    // Merge rule: the provider amount is used only when above 0, its currency code
                    // and display text only when non-empty, and the real-money flag always comes
                    // from the old price. For example, old 1.99 USD "$1.99" with provided 0,
                    // "EUR", "" gives 1.99 EUR "$1.99".
                    Price newLocalizedPrice = new Price(providedPrice.getPriceAsDouble() > 0 ? providedPrice.getPriceAsDouble() : oldLocalizedPrice.getPriceAsDouble(),
                            !TextUtils.isEmpty(providedPrice.getCurrencyCode()) ? providedPrice.getCurrencyCode() : oldLocalizedPrice.getCurrencyCode(),
                            oldLocalizedPrice.isRealMoney(),
                            !TextUtils.isEmpty(providedPrice.getDisplayPrice()) ? providedPrice.getDisplayPrice() : oldLocalizedPrice.getDisplayPrice());

                    item.setLocalizedPrice(newLocalizedPrice);
                    this.catalogStore.updateLocalizedPriceFromPaymentSource(showingPriceIdentifier, newLocalizedPrice);
                }
                // Same merge for the original price, looked up by the original SKU; the store
                // update is keyed by the item's current SKU.
                if (priceIDToLocalizedPrice.containsKey(item.getOriginalSku())) {
                    Price oldLocalizedPrice = item.getOriginalLocalizedPrice();
                    Price providedPrice = priceIDToLocalizedPrice.get(item.getOriginalSku());
                    Price newLocalizedPrice = new Price(providedPrice.getPriceAsDouble() > 0 ? providedPrice.getPriceAsDouble() : oldLocalizedPrice.getPriceAsDouble(),
                            !TextUtils.isEmpty(providedPrice.getCurrencyCode()) ? providedPrice.getCurrencyCode() : oldLocalizedPrice.getCurrencyCode(),
                            oldLocalizedPrice.isRealMoney(),
                            !TextUtils.isEmpty(providedPrice.getDisplayPrice()) ? providedPrice.getDisplayPrice() : oldLocalizedPrice.getDisplayPrice());

                    item.setOriginalLocalizedPrice(newLocalizedPrice);
                    this.catalogStore.updateOriginalPriceFromPaymentSource(showingPriceIdentifier, newLocalizedPrice);
                }
            }
        }
        this.inMemoryCache.setCatalog(this.catalogStore.getCatalog());
    }

    private static String generateChecksum(String data) {
        // Every signature check in this class goes through here, keyed with the client receipt key
        // from the shared configuration.
        String toReturn = SignatureGenerator.generate(data, EconomyConfiguration.sharedConfiguration().getClientReceiptKey());
        EconomyLog.d(logTag, "Checksum was generated. checksum=" + toReturn);
        return toReturn;
    }

    /*
     * Tracking Events Table ************************************
     */

    public boolean addEventToQueue(TrackingEvent event) {
        return trackingEventQueue.addEventToQueue(event);
    }

    public boolean updateEventInQueue(TrackingEvent event) {
        return trackingEventQueue.updateEventInQueue(event);
    }

    public List<TrackingEvent> getAllEvents() {
        return trackingEventQueue.getAllEventsInQueue();
    }

    public List<TrackingEvent> getEvents() {
        return trackingEventQueue.getEvents();
    }

    public boolean removeAllEvents(List<TrackingEvent> eventsList) {
        return this.trackingEventQueue.deleteEventsInQueue(eventsList);
    }

    /**
     * Get balances from the account store.
     *
     * @return Dictionary of key = currency code, value = balance
     */
    public Map<String, Long> getBalances() {
        // These getters read the account store directly, not the in-memory cache.
        return accountStore.getBalances();
    }

    /**
     * Get balances, counting real currencies spent, from the account store.
     *
     * @return Dictionary of key = currency code, value = balance
     */
    public Map<String, Long> getBalancesFromRealSpend() {
        return accountStore.getBalancesFromRealSpend();
    }

    /**
     * Get inventory from the account store.
     *
     * @return Dictionary of key = good code, value = quantity
     */
    public Map<String, Integer> getInventory() {
        return accountStore.getInventory();
    }

    /**
     * Get inventory expiries from the account store.
     *
     * @return Dictionary of key = good code, value = expiry date
     */
    public Map<String, Date> getInventoryExpiries() {
        return accountStore.getInventoryExpiries();
    }

    public void removeAllFinishedVirtualTransactions() {
        transactionStore.removeAllFinishedVirtualTransactions();
    }

    /**
     * Loads a json file from the assets folder.
     *
     * @param filePath The relative path in the assets folder
     * @return JSONObject of the file loaded
     */
    private JSONObject loadJsonAsset(String filePath) {
        JSONObject json = null;
        String jsonString = null;
        try {
            // An IOException, such as a missing asset, is logged at info level and returns null. A
            // JSON parse error is logged as an error and also returns null, which lets
            // loadOfflineCatalog fall back to the default file. Each line gets its newline
            // appended again.
            InputStream is = context.getAssets().open(filePath);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }
            jsonString = builder.toString();

            json = new JSONObject(jsonString);
            EconomyLog.i(logTag, "Loaded " + filePath);
        } catch (IOException e) {
            EconomyLog.i(logTag, "Failed to load offline catalog data (it likely doesnt exist): " + e.getLocalizedMessage());
        } catch (Exception e) {
            EconomyLog.e(logTag, "Failed to load offline catalog json: " + e.getLocalizedMessage());
        }
        return json;
    }

}
