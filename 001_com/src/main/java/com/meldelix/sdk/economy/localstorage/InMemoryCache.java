/*
 * Keeps the player's economy state in memory: catalog, currencies, balances and their real-spend
 * portion, cohorts, inventory quantities and expiry dates, goods, player messages and counters.
 * Each collection has its own read-write lock, so readers of one collection do not block writers
 * of another. Most getters copy a list or map under the read lock and return that snapshot, and
 * setters replace the contents under the write lock. Balances and inventory change either all at
 * once through the setters or one record at a time through processAccountAdjustmentRecord.
 * Counters go from addCounter into an active list, shouldSyncCountersOnTimer moves them to a
 * pending list, getCountersToSync reads that list and clearReadyToSyncCounters empties it.
 */
package com.meldelix.sdk.economy.localstorage;

import android.util.Log;

import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.Catalog;
import com.meldelix.sdk.economy.model.Cohort;
import com.meldelix.sdk.economy.model.Counter;
import com.meldelix.sdk.economy.model.CountersCollection;
import com.meldelix.sdk.economy.model.Currency;
import com.meldelix.sdk.economy.model.Good;
import com.meldelix.sdk.economy.model.PlayerMessage;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

/**
 * Local cached copies of EconomyData and Catalog objects.
 */
public class InMemoryCache
{
    private static final String logTag = InMemoryCache.class.getSimpleName();


    /**
     * The field is volatile and also guarded by catalogLock. setCatalog replaces the reference,
     * while updateCatalog and wipe change the object it points at.
     */
    private volatile Catalog catalog;
    private final List<Currency> currencies;
    private final Map<String,Long> balances;
    /**
     * This field is package-private, like realSpendLock. Classes in this package can reach the map
     * directly, and holding realSpendLock keeps them in step with the locking used here.
     */
    final Map<String,Long> balancesFromRealSpend;
    /**
     * This field is package-private and guarded by cohortLock. wipe does not clear it.
     */
    final List<Cohort> cohorts;
    private final Map<String, Integer> inventory;
    private final Map<String, Date> inventoryExpiries;
    private final List<Good> goods;
    private final List<PlayerMessage> playerMessages;
    private final List<Counter> activeCounters;
    /**
     * Holds counters that shouldSyncCountersOnTimer moved out of activeCounters, until
     * clearReadyToSyncCounters runs. Each move appends, so the list can hold counters from several
     * timer ticks.
     */
    private final List<Counter> countersToSync;
    /**
     * A single instance for the cache's lifetime. Its contents are loaded and cleared in place and
     * never replaced.
     */
    private final CountersCollection countersCollection;


    private final ReadWriteLock catalogLock;
    private final ReadWriteLock currencyLock;
    private final ReadWriteLock balanceLock;
    final ReadWriteLock realSpendLock;
    final ReadWriteLock cohortLock;
    private final ReadWriteLock inventoryLock;
    private final ReadWriteLock expiriesLock;
    private final ReadWriteLock goodsLock;
    private final ReadWriteLock messageLock;
    private final ReadWriteLock activeCounterLock;
    private final ReadWriteLock syncLock;
    private final ReadWriteLock countersLock;


    public InMemoryCache()
    {
        // Starts as an empty Catalog object rather than null, so updateCatalog and wipe can call
        // into it before setCatalog has run.
        catalog = new Catalog(null);

        currencies = new ArrayList<Currency>(10);
        balances = new HashMap<>(10);
        balancesFromRealSpend = new HashMap<>(10);
        cohorts = new ArrayList<>();

        inventory = new HashMap<>();
        inventoryExpiries = new HashMap<>();

        goods = new ArrayList<>();
        playerMessages = new ArrayList<>();

        activeCounters = new ArrayList<>();
        countersToSync = new ArrayList<>();
        countersCollection = new CountersCollection();

        catalogLock = new ReentrantReadWriteLock();
        currencyLock = new ReentrantReadWriteLock();
        balanceLock = new ReentrantReadWriteLock();
        realSpendLock = new ReentrantReadWriteLock();
        cohortLock = new ReentrantReadWriteLock();
        inventoryLock = new ReentrantReadWriteLock();
        expiriesLock = new ReentrantReadWriteLock();
        goodsLock = new ReentrantReadWriteLock();
        messageLock = new ReentrantReadWriteLock();

        activeCounterLock = new ReentrantReadWriteLock();
        syncLock = new ReentrantReadWriteLock();
        countersLock = new ReentrantReadWriteLock();
    }

    /**
     * Counts the cache as loaded once any currency is set. Other collections are not checked, so a
     * cache that has goods but no currencies reports false.
     */
    public boolean hasData()
    {
        return !getCurrencies().isEmpty();
    }

    /**
     * Empties the catalog, currencies, both balance maps, inventory, expiries, goods and messages
     * while holding all their write locks, so no reader that takes those locks sees a half-wiped
     * cache. Cohorts, the counter lists and the counters collection are left as they are.
     */
    public void wipe()
    {
        Log.w(logTag, "Wipe in memory cache");

        // The locks are taken in the same relative order as in setCurrencies (currency, balance,
        // real spend) and in processAccountAdjustmentRecord (balance, real spend). Because of
        // this, those writers cannot wait on each other in a cycle.
        catalogLock.writeLock().lock();
        currencyLock.writeLock().lock();
        balanceLock.writeLock().lock();
        realSpendLock.writeLock().lock();
        inventoryLock.writeLock().lock();
        expiriesLock.writeLock().lock();
        goodsLock.writeLock().lock();
        messageLock.writeLock().lock();

        try {
            // Empties the catalog object in place and keeps the same reference, unlike setCatalog,
            // which swaps the reference.
            catalog.clear();

            currencies.clear();
            balances.clear();
            balancesFromRealSpend.clear();

            inventory.clear();
            inventoryExpiries.clear();

            goods.clear();
            playerMessages.clear();
        } finally {
            catalogLock.writeLock().unlock();
            currencyLock.writeLock().unlock();
            balanceLock.writeLock().unlock();
            realSpendLock.writeLock().unlock();
            inventoryLock.writeLock().unlock();
            expiriesLock.writeLock().unlock();
            goodsLock.writeLock().unlock();
            messageLock.writeLock().unlock();
        }
    }

    /* Goods */

    public List<Good> getGoods()
    {
        Lock l = goodsLock.readLock();
        l.lock();
        try {
            // The list is copied before it is wrapped, so a later setGoods does not change what
            // the caller holds. The Good objects themselves are shared with the cache.
            return Collections.unmodifiableList(new ArrayList<>(goods));
        } finally {
            l.unlock();
        }
    }

    /**
     * Linear search by code that returns the first match. It returns null when nothing matches,
     * including before setGoods has run.
     */
    public Good getGood(final String code)
    {
        Lock l = goodsLock.readLock();
        l.lock();
        try {
            for (Good g : goods) {
                if (g.getCode().equals(code)) {
                    return g;
                }
            }
        } finally {
            l.unlock();
        }

        return null;
    }

    /**
     * Replaces the contents of the list rather than the list itself, so the final field and its
     * lock stay paired.
     */
    final void setGoods(List<Good> newGoods)
    {
        Lock l = goodsLock.writeLock();
        l.lock();
        try {
            goods.clear();
            goods.addAll(newGoods);
        } finally {
            l.unlock();
        }
    }

    /* Catalog */

    public Catalog getCatalog()
    {
        Lock l = catalogLock.readLock();
        l.lock();
        try {
            // Hands out a clone so callers cannot change the cached catalog outside the lock; null
            // before any catalog is stored (a first start), as the startup checks.
            return catalog == null ? null : catalog.clone();
        } finally {
            l.unlock();
        }
    }

    /**
     * Stores the given object itself, not a copy. Later changes the caller makes to newCatalog
     * show in the cache, and passing null makes getCatalog return null.
     */
    public void setCatalog(Catalog newCatalog)
    {
        Lock l = catalogLock.writeLock();
        l.lock();
        try {
            catalog = newCatalog;
        } finally {
            l.unlock();
        }
    }

    /**
     * Merges the JSON into the current catalog object in place. Clones that getCatalog handed out
     * earlier do not see the change.
     */
    public void updateCatalog(JSONObject updatedCatalogJson)
    {
        Lock l = catalogLock.writeLock();
        l.lock();
        try {
            catalog.updateCatalog(updatedCatalogJson);
        } finally {
            l.unlock();
        }
    }

    /* Currencies */

    public List<Currency> getCurrencies()
    {
        Lock l = currencyLock.readLock();
        l.lock();
        try {
            return Collections.unmodifiableList(new ArrayList<>(currencies));
        } finally {
            l.unlock();
        }
    }

    public Currency getCurrency(final String code)
    {
        Lock l = currencyLock.readLock();
        l.lock();
        try {
            for (Currency c : currencies) {
                if (c.getCode().equals(code)) {
                    return c;
                }
            }
        } finally {
            l.unlock();
        }

        return null;
    }

    /**
     * The ordinal is the currency's index in the list given to setCurrencies. For example,
     * currencies [A, B, C] give B the ordinal 1. An unknown code returns -1.
     */
    public int getCurrencyOrdinal(final String code)
    {
        Lock l = currencyLock.readLock();
        l.lock();
        try {
            for (int i = 0; i < currencies.size(); i++) {
                if (currencies.get(i).getCode().equals(code)) {
                    return i;
                }
            }
        } finally {
            l.unlock();
        }
        return -1;
    }

    /**
     * This is the inverse of getCurrencyOrdinal. An ordinal outside 0 to size-1 returns null
     * instead of throwing.
     */
    public String getCurrencyCode(final int ordinal)
    {
        Lock l = currencyLock.readLock();
        l.lock();
        try {
            if (ordinal >= 0 && ordinal < currencies.size()) {
                return currencies.get(ordinal).getCode();
            }
        } finally {
            l.unlock();
        }
        return null;
    }

    /**
     * Replaces the currency list and gives each listed currency a zero entry in both balance maps
     * if it has none. Existing amounts are kept, and entries for currencies no longer listed are
     * not removed.
     */
    final void setCurrencies(List<Currency> newCurrencies)
    {
        Lock currencyWriteLock = currencyLock.writeLock();
        Lock balanceWriteLock = balanceLock.writeLock();
        Lock realSpendWriteLock = realSpendLock.writeLock();
        // All three write locks are held together, so the currency list and both balance maps
        // change as one step for readers that take these locks.
        currencyWriteLock.lock();
        balanceWriteLock.lock();
        realSpendWriteLock.lock();
        try {
            currencies.clear();
            currencies.addAll(newCurrencies);

            for (Currency c : currencies) {
                String currencyCode = c.getCode();
                if (!balances.containsKey(currencyCode)) {
                    balances.put(currencyCode, 0L);
                }
                if (!balancesFromRealSpend.containsKey(currencyCode)) {
                    balancesFromRealSpend.put(currencyCode, 0L);
                }
            }
        } finally {
            balanceWriteLock.unlock();
            currencyWriteLock.unlock();
            realSpendWriteLock.unlock();
        }
    }

    /* Balances */

    public void processAccountAdjustmentRecord(AccountAdjustmentRecord accountRecord,
                                               TransactionRecord transactionRecord)
    {
        // A transfer flips the record's sign. A record of +50 changes the cached amount by -50 on
        // a transfer and by +50 otherwise.
        long amount = transactionRecord.isTransfer() ? -accountRecord.getAmountPlusOrMinus() :
                accountRecord.getAmountPlusOrMinus();

        // A currency record updates balances and may lower the real-spend balance. Any other
        // record is treated as a good and changes inventory.
        if (accountRecord.isCurrencyAdjustment()) {
            String currencyCode = accountRecord.getCode();
            Lock balanceWriteLock = balanceLock.writeLock();
            Lock realSpendWriteLock = realSpendLock.writeLock();
            balanceWriteLock.lock();
            realSpendWriteLock.lock();
            try {
                // A known currency takes the delta even if the result goes negative. An unknown
                // currency gets an entry only for a positive amount, so a first record of -20 adds
                // nothing to balances.
                if (balances.containsKey(currencyCode)) {
                    long currentBalance = balances.get(currencyCode);
                    balances.put(currencyCode, currentBalance + amount);
                }
                else if (amount > 0) {
                    balances.put(currencyCode, amount);
                }
                // Only spends reduce the real-spend portion, and gains never raise it here. For
                // example, a real spend of 30 with an amount of -50 gives 30-50=-20, which is
                // clamped to 0.
                if (amount < 0) {
                    // make sure that balancesFromRealSpend doesn't fall below 0
                    if (balancesFromRealSpend.containsKey(currencyCode)) {
                        long currentRealSpendBalance = balancesFromRealSpend.get(currencyCode);
                        currentRealSpendBalance += amount;
                        if (currentRealSpendBalance < 0) {
                            currentRealSpendBalance = 0;
                        }
                        balancesFromRealSpend.put(currencyCode, currentRealSpendBalance);
                    }
                }
            } finally {
                balanceWriteLock.unlock();
                realSpendWriteLock.unlock();
            }
        }
        else {
            String goodCode = accountRecord.getCode();
            Lock inventoryWriteLock = inventoryLock.writeLock();
            inventoryWriteLock.lock();
            try {
                // The long delta is cast to int, so a value beyond the int range wraps. As with
                // balances, an unknown good is added only for a positive delta, so removing 3 of
                // an unlisted good leaves no entry.
                if (inventory.containsKey(goodCode)) {
                    int currentQuantity = inventory.get(goodCode);
                    inventory.put(goodCode, currentQuantity + (int)amount);
                }
                else if ((int)amount > 0){
                    inventory.put(goodCode, (int)amount);
                }
            } finally {
                inventoryWriteLock.unlock();
            }
        }
    }

    /**
     * Returns a snapshot copy, so later balance updates are not reflected in the map the caller
     * holds.
     */
    public Map<String,Long> getBalances()
    {
        Lock l = balanceLock.readLock();
        l.lock();
        try {
            return Collections.unmodifiableMap(new HashMap<>(balances));
        } finally {
            l.unlock();
        }
    }

    public Map<String,Long> getBalancesFromRealSpend()
    {
        Lock l = realSpendLock.readLock();
        l.lock();
        try {
            return Collections.unmodifiableMap(new HashMap<>(balancesFromRealSpend));
        } finally {
            l.unlock();
        }
    }

    /**
     * Replaces all balances. Unlike setCurrencies, it adds no zero entries, so a currency missing
     * from newBalances reads as 0 only through getBalance's default.
     */
    public void setBalances(final Map<String,Long> newBalances)
    {
        Lock l = balanceLock.writeLock();
        l.lock();
        try {
            balances.clear();
            balances.putAll(newBalances);
        } finally {
            l.unlock();
        }
    }

    public void setBalancesFromRealSpend(final Map<String,Long> newBalances)
    {
        Lock l = realSpendLock.writeLock();
        l.lock();
        try {
            balancesFromRealSpend.clear();
            balancesFromRealSpend.putAll(newBalances);
        } finally {
            l.unlock();
        }
    }

    /**
     * An unknown code gives 0, the same as a currency whose balance is zero, so the two cases look
     * alike to callers.
     */
    public long getBalance(final String currencyCode)
    {
        Lock l = balanceLock.readLock();
        l.lock();
        try {
            if (balances.containsKey(currencyCode)) {
                return balances.get(currencyCode);
            }
            return 0;
        } finally {
            l.unlock();
        }
    }

    public long getBalanceFromRealSpend(final String currencyCode)
    {
        Lock l = realSpendLock.readLock();
        l.lock();
        try {
            if (balancesFromRealSpend.containsKey(currencyCode)) {
                return balancesFromRealSpend.get(currencyCode);
            }
            return 0;
        } finally {
            l.unlock();
        }
    }

    /* Cohorts */

    public List<Cohort> getCohorts()
    {
        Lock l = cohortLock.readLock();
        l.lock();
        try {
            return Collections.unmodifiableList(new ArrayList<>(cohorts));
        } finally {
            l.unlock();
        }
    }

    public void setCohorts(final List<Cohort> newCohorts)
    {
        Lock l = cohortLock.writeLock();
        l.lock();
        try {
            cohorts.clear();
            cohorts.addAll(newCohorts);
        } finally {
            l.unlock();
        }
    }

    /* Inventory */

    public Map<String, Integer> getInventory()
    {
        Lock l = inventoryLock.readLock();
        l.lock();
        try {
            return Collections.unmodifiableMap(new HashMap<>(inventory));
        } finally {
            l.unlock();
        }
    }

    public void setInventory(final Map<String, Integer> newInventory)
    {
        Lock l = inventoryLock.writeLock();
        l.lock();
        try {
            inventory.clear();
            inventory.putAll(newInventory);
        } finally {
            l.unlock();
        }
    }

    /**
     * An unlisted good reads as 0. A quantity that processAccountAdjustmentRecord drove negative
     * is returned as it is.
     */
    public int getGoodQuantity(final String goodCode)
    {
        Lock l = inventoryLock.readLock();
        l.lock();
        try {
            if (inventory.containsKey(goodCode)) {
                return inventory.get(goodCode);
            }
            return 0;
        } finally {
            l.unlock();
        }
    }

    /**
     * Returns the good's expiry, or null when the good has none. The Date is the instance stored
     * in the map, not a copy.
     */
    public Date getInventoryExpiries(final String goodCode)
    {
        Lock l = expiriesLock.readLock();
        l.lock();
        try {
            if (inventoryExpiries.containsKey(goodCode)) {
                return inventoryExpiries.get(goodCode);
            }
            return null;
        } finally {
            l.unlock();
        }
    }

    public void setInventoryExpiries(final Map<String, Date> newExpiries)
    {
        Lock l = expiriesLock.writeLock();
        l.lock();
        try {
            inventoryExpiries.clear();
            inventoryExpiries.putAll(newExpiries);
        } finally {
            l.unlock();
        }
    }

    /* Player Messages */

    public List<PlayerMessage> getPlayerMessages(final boolean getAcknowledged)
    {
        // Filters on the acknowledged flag: true returns acknowledged messages and false returns
        // pending ones. The result is a new, modifiable list that holds the cached message
        // objects.
        List<PlayerMessage> messages = new ArrayList<>();
        Lock l = messageLock.readLock();
        l.lock();
        try {
            for (PlayerMessage m : playerMessages) {
                if (m.isAcknowledged() == getAcknowledged) {
                    messages.add(m);
                }
            }
            return messages;
        } finally {
            l.unlock();
        }
    }

    public List<PlayerMessage> getAllPlayerMessages()
    {
        Lock l = messageLock.readLock();
        l.lock();
        try {
            return Collections.unmodifiableList(new ArrayList<>(playerMessages));
        } finally {
            l.unlock();
        }
    }

    /**
     * Returns the first message with the given code as the cached object itself, or null if there
     * is none.
     */
    public PlayerMessage getPlayerMessage(final String messageCode)
    {
        Lock l = messageLock.readLock();
        l.lock();
        try {
            for (PlayerMessage m : playerMessages) {
                if (m.getCode().equals(messageCode)) {
                    return m;
                }
            }
            return null;
        } finally {
            l.unlock();
        }
    }

    public void setPlayerMessages(final List<PlayerMessage> newMessages)
    {
        Lock l = messageLock.writeLock();
        l.lock();
        try {
            playerMessages.clear();
            playerMessages.addAll(newMessages);
        } finally {
            l.unlock();
        }
    }

    /**
     * @return true if any player messages exist for this player that have not been acknowledged.
     */
    public boolean hasUnacknowledgedPlayerMessages()
    {
        Lock l = messageLock.readLock();
        l.lock();
        try {
            for (PlayerMessage m : playerMessages) {
                if (!m.isAcknowledged()) {
                    return true;
                }
            }
        } finally {
            l.unlock();
        }
        return false;
    }

    /**
     * @return whether a message was found and updated in the in-memory collection.
     */
    public boolean acknowledgePlayerMessage(final String messageCode)
    {
        boolean success = false;
        Lock l = messageLock.writeLock();
        l.lock();
        try {
            // Does not stop at the first match. Every message with that code is marked, and the
            // method returns true if at least one was found. It takes the write lock because it
            // changes the messages in place.
            for (PlayerMessage m : playerMessages) {
                if (m.getCode().equals(messageCode)) {
                    m.setAcknowledged(true);
                    success = true;
                }
            }
        } finally {
            l.unlock();
        }
        return success;
    }

    public void addCounter(Counter counter)
    {
        // This adds to the list while holding the write lock, so concurrent adds are kept
        // apart by this lock.
        Lock l = activeCounterLock.writeLock();

        l.lock();
        try {
            activeCounters.add(counter);
            EconomyLog.i(logTag, "counter :: The active counters now are " + activeCounters.toString());
        } finally {
            l.unlock();
        }
    }

    /**
     * Returns false and moves nothing when no counters are active. Otherwise it appends every
     * active counter to countersToSync, empties the active list and returns true. The active lock
     * is held throughout, so an addCounter that arrives during the move waits and joins the next
     * batch.
     */
    public boolean shouldSyncCountersOnTimer()
    {
        Lock l = activeCounterLock.writeLock();
        Lock l2 = syncLock.writeLock();

        l.lock();
        try {

            if (activeCounters.size() == 0) {
                return false;
            }

            // moves active counters to sync counters to be ready for a game server call
            // clear all active counters

            l2.lock();
            try {
                for (Counter c :  activeCounters) {
                    // transfer
                    countersToSync.add(c);
                }
                // clear old counters
                activeCounters.clear();

                EconomyLog.i(logTag, "counter :: We should sync counters");
            } finally {
                l2.unlock();
            }
        } finally {
            l.unlock();
        }
        return true;
    }

    /**
     * Returns a modifiable copy, so a later clearReadyToSyncCounters does not empty what the
     * caller holds. The Counter objects are shared with the cache.
     */
    public List<Counter> getCountersToSync()
    {
        Lock l = syncLock.readLock();

        l.lock();
        try {

            return new ArrayList<>(countersToSync);
        } finally {
            l.unlock();
        }
    }

    public void clearReadyToSyncCounters()
    {
        // Drops every pending counter, including any that shouldSyncCountersOnTimer moved in after
        // the last getCountersToSync.
        Lock l = syncLock.writeLock();

        l.lock();
        try {

            EconomyLog.i(logTag, "counter :: clear ready to sync counters");
            // clear sync counters
            countersToSync.clear();
        } finally {
            l.unlock();
        }
    }

    /**
     * The lock covers only reading the reference. The returned value is the shared instance, not a
     * copy.
     */
    public CountersCollection getCountersCollection()
    {
        Lock l = countersLock.readLock();

        l.lock();
        try {

            return countersCollection;
        } finally {
            l.unlock();
        }
    }

    public Map<String, Map<String, Integer>> getCountersCollectionMap()
    {
        Lock l = countersLock.readLock();

        l.lock();
        try {

            return countersCollection.getCountersCollection();
        } finally {
            l.unlock();
        }
    }

    /**
     * Passes the map to CountersCollection.loadCountersFromMap, which decides whether existing
     * entries are merged or replaced.
     */
    public void loadCountersCollectionWithMap(Map<String, Map<String, Integer>> _countersCollection)
    {
        Lock l = countersLock.readLock();

        l.lock();
        try {

            countersCollection.loadCountersFromMap(_countersCollection);
        } finally {
            l.unlock();
        }
    }

    public void clearCountersCollection()
    {
        Lock l = countersLock.readLock();

        l.lock();
        try {

             countersCollection.clearAll();
        } finally {
            l.unlock();
        }
    }

}
