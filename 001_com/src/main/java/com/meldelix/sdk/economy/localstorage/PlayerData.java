/*
 * Holds one player's economy snapshot. It has balances and real-spend balances as lists indexed by
 * currency ordinal, inventory quantities and expiry dates keyed by good code, cohorts, signatures
 * for balances, inventory and expiries, a zid and a track number. The adjust and set methods
 * change these collections in place. The constructor stores the passed lists and maps themselves,
 * so those changes also show in the caller's objects. realTransactionCount is not a constructor
 * argument and stays 0 until setRealTransactionCount is called.
 */
package com.meldelix.sdk.economy.localstorage;

import com.meldelix.sdk.economy.model.Cohort;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PlayerData
{
    private List<Long> balances;
    private List<Long> balancesFromRealSpend;
    private Map<String, Integer> inventory;
    private List<Cohort> cohorts;
    private Map<String, Date> inventoryExpiries;
    private String balanceSignature;
    private String inventorySignature;
    private String inventoryExpiriesSignature;
    private String zid;
    private int track;
    private int realTransactionCount;

    public PlayerData(List<Long> balances, List<Long> balancesFromRealSpend, 
            Map<String, Integer> inventory, List<Cohort> cohorts, Map<String, Date> inventoryExpires, 
            String balanceSig, String inventorySig, String expiriesSig, String zid, int track)
    {
        this.balances = balances;
        this.balancesFromRealSpend = balancesFromRealSpend;
        this.inventory = inventory;
        this.cohorts = cohorts;
        this.inventoryExpiries = inventoryExpires;
        this.balanceSignature = balanceSig;
        this.inventorySignature = inventorySig;
        this.inventoryExpiriesSignature = expiriesSig;
        this.zid = zid;
        this.track = track;
    }

    public List<Long> getBalances()
    {
        return balances;
    }

    public List<Long> getBalancesFromRealSpend()
    {
        return balancesFromRealSpend;
    }

    public Map<String, Integer> getInventory()
    {
        return inventory;
    }
    
    public List<Cohort> getCohorts()
    {
        return cohorts;
    }

    public Map<String, Date> getInventoryExpiries()
    {
        return inventoryExpiries;
    }

    public String getBalanceSignature()
    {
        return balanceSignature;
    }

    public String getInventorySignature()
    {
        return inventorySignature;
    }

    public String getInventoryExpiriesSignature()
    {
        return inventoryExpiriesSignature;
    }

    public String getZid()
    {
        return zid;
    }
    
    public int getTrack()
    {
        return track;
    }

    public int getRealTransactionCount()
    {
        return realTransactionCount;
    }

    /**
     * An ordinal at or past the list size is ignored. Only negative adjustments reach the
     * real-spend list, which is clamped at 0. For example, a real spend of 20 with an adjustment
     * of -35 gives 0, while +35 leaves it at 20.
     */
    public void adjustBalance(int currencyOrdinal, long adjustment)
    {
        if (balances.size() > currencyOrdinal) {
            long currentBalance = balances.get(currencyOrdinal);
            balances.set(currencyOrdinal, currentBalance + adjustment);
        }
        if (adjustment < 0 && balancesFromRealSpend.size() > currencyOrdinal) {
            long previousRealSpend = balancesFromRealSpend.get(currencyOrdinal);
            balancesFromRealSpend.set(currencyOrdinal, 
                    (previousRealSpend+adjustment)<0 ? 0 : previousRealSpend+adjustment);
        }
    }
    
    /**
     * Unlike the in-memory cache, an unlisted good is stored even for a negative delta, so -2
     * creates an entry of -2. Sums are cast to int, so values beyond the int range wrap.
     */
    public void adjustInventory(String goodCode, long adjustment)
    {
        if (inventory.containsKey(goodCode)) {
            int currentInv = inventory.get(goodCode);
            inventory.put(goodCode, (int)(currentInv + adjustment));
        }
        else {
            inventory.put(goodCode, (int)adjustment);
        }
    }
    
    /**
     * The adjustment is in milliseconds. An existing expiry moves by that amount; otherwise
     * adjDateInMillis is the base. For example, a base of 1000 and an adjustment of 500 give
     * Date(1500).
     */
    public void adjustExpiringInventory(String goodCode, long adjustment, long adjDateInMillis)
    {
        if (inventoryExpiries.containsKey(goodCode)) {
            Date d = inventoryExpiries.get(goodCode);
            inventoryExpiries.put(goodCode, new Date(d.getTime() + adjustment));
        }
        else {
            inventoryExpiries.put(goodCode, new Date(adjDateInMillis + adjustment));
        }
    }
    
    /**
     * Sets balances to zero instead of removing them, so the list keeps one slot per currency
     * ordinal. Real-spend balances, cohorts, signatures and the transaction count are left
     * unchanged.
     */
    public void clear()
    {
        for (int i = 0; i < balances.size(); i++) {
            balances.set(i, (long)0);
        }
        inventory.clear();
        inventoryExpiries.clear();
    }

    /**
     * An ordinal at or past the list size is ignored. Unlike adjustBalance, this never touches the
     * real-spend list.
     */
    public void setBalance(int currencyOrdinal, long amount)
    {
        if (balances.size() > currencyOrdinal) {
            balances.set(currencyOrdinal, amount);
        }
    }

    /**
     * Overwrites any existing quantity. The long is cast to int.
     */
    public void setInventory(String goodCode, long quantity)
    {
        inventory.put(goodCode, (int)quantity);
    }

    public void setExpiringInventory(String goodCode, Date expirationDate)
    {
        inventoryExpiries.put(goodCode, expirationDate);
    }

    public void setRealTransactionCount(int realTransactionCount)
    {
        this.realTransactionCount = realTransactionCount;
    }
}
