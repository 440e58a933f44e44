package com.meldelix.sdk.economy.localstorage;

import android.content.Context;

import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.model.Cohort;
import com.meldelix.sdk.economy.model.TransactionRecord;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player's account on the device: balances (also those counting real currency spent),
 * inventory with its expiries, and cohorts. Each is kept as JSON under its name.
 */
public class AccountStore extends DataHome {

    private static final String logTag = AccountStore.class.getSimpleName();

    static final String BALANCES = "balances";
    static final String BALANCES_FROM_REAL_SPEND = "balances_from_real_spend";
    static final String INVENTORY = "inventory";
    static final String INVENTORY_EXPIRIES = "inventory_expiries";
    static final String COHORTS = "cohorts";

    public AccountStore(Context context) {
        helper = new LocalDatabaseHelper(context);
    }

    /**
     * This overwrites the whole stored map; it is not merged with earlier values.
     */
    public synchronized boolean setBalances(Map<String, Long> balances) {
        return LocalDatabaseHelper.putValue(database, BALANCES, new JSONObject(balances).toString());
    }

    public synchronized Map<String, Long> getBalances() {
        return readLongs(BALANCES);
    }

    public synchronized boolean setBalancesFromRealSpend(Map<String, Long> balances) {
        return LocalDatabaseHelper.putValue(database, BALANCES_FROM_REAL_SPEND, new JSONObject(balances).toString());
    }

    public synchronized Map<String, Long> getBalancesFromRealSpend() {
        return readLongs(BALANCES_FROM_REAL_SPEND);
    }

    public synchronized boolean setInventory(Map<String, Integer> inventory) {
        return LocalDatabaseHelper.putValue(database, INVENTORY, new JSONObject(inventory).toString());
    }

    /**
     * Values are read as longs and narrowed to int.
     */
    public synchronized Map<String, Integer> getInventory() {
        Map<String, Integer> inventory = new HashMap<String, Integer>();
        for (Map.Entry<String, Long> entry : readLongs(INVENTORY).entrySet()) {
            inventory.put(entry.getKey(), entry.getValue().intValue());
        }
        return inventory;
    }

    /**
     * Expiries are stored as milliseconds since the epoch.
     */
    public synchronized boolean setInventoryExpiries(Map<String, Date> expiries) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Date> entry : expiries.entrySet()) {
                json.put(entry.getKey(), entry.getValue().getTime());
            }
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not store inventory expiries", e);
            return false;
        }
        return LocalDatabaseHelper.putValue(database, INVENTORY_EXPIRIES, json.toString());
    }

    public synchronized Map<String, Date> getInventoryExpiries() {
        Map<String, Date> expiries = new HashMap<String, Date>();
        for (Map.Entry<String, Long> entry : readLongs(INVENTORY_EXPIRIES).entrySet()) {
            expiries.put(entry.getKey(), new Date(entry.getValue()));
        }
        return expiries;
    }

    public synchronized boolean setCohorts(List<Cohort> cohorts) {
        JSONArray json = new JSONArray();
        try {
            for (Cohort cohort : cohorts) {
                json.put(new JSONObject().put("code", cohort.getCode()).put("name", cohort.getName()));
            }
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not store cohorts", e);
            return false;
        }
        return LocalDatabaseHelper.putValue(database, COHORTS, json.toString());
    }

    /**
     * Applies each adjustment of the record to the stored balances and inventory; a transfer's
     * adjustments count with the opposite sign.
     */
    public synchronized boolean processTransactionRecord(TransactionRecord record, boolean onUnverified) {
        boolean success = true;
        for (AccountAdjustmentRecord adjustment : record.getAdjustmentRecords()) {
            long amount = record.isTransfer() ? -adjustment.getAmountPlusOrMinus() : adjustment.getAmountPlusOrMinus();
            success &= applyAmount(adjustment, amount);
        }
        return success;
    }

    public synchronized boolean processAccountAdjustment(AccountAdjustmentRecord adjustment) {
        return applyAmount(adjustment, adjustment.getAmountPlusOrMinus());
    }

    /**
     * As the in-memory cache does: an unknown code only gets an entry for a positive amount, and
     * debits lower the real-spend balance too, never below 0.
     */
    private boolean applyAmount(AccountAdjustmentRecord adjustment, long amount) {
        String code = adjustment.getCode();
        if (adjustment.isCurrencyAdjustment()) {
            Map<String, Long> balances = getBalances();
            if (balances.containsKey(code)) {
                balances.put(code, balances.get(code) + amount);
            } else if (amount > 0) {
                balances.put(code, amount);
            }
            boolean success = setBalances(balances);
            // Only debits touch the real-spend balance. A code with no real-spend entry is never
            // added there.
            if (amount < 0) {
                Map<String, Long> realSpend = getBalancesFromRealSpend();
                if (realSpend.containsKey(code)) {
                    realSpend.put(code, Math.max(0, realSpend.get(code) + amount));
                    success &= setBalancesFromRealSpend(realSpend);
                }
            }
            return success;
        }
        Map<String, Integer> inventory = getInventory();
        if (inventory.containsKey(code)) {
            // The amount is cast to int to match the inventory's value type.
            inventory.put(code, inventory.get(code) + (int) amount);
        } else if ((int) amount > 0) {
            inventory.put(code, (int) amount);
        }
        return setInventory(inventory);
    }

    /**
     * This returns an empty map when the name is absent. On a JSON error it keeps the keys read so
     * far, so callers never get null.
     */
    private Map<String, Long> readLongs(String name) {
        Map<String, Long> values = new HashMap<String, Long>();
        String stored = LocalDatabaseHelper.getValue(database, name);
        if (stored == null) {
            return values;
        }
        try {
            JSONObject json = new JSONObject(stored);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.getLong(key));
            }
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not read " + name, e);
        }
        return values;
    }
}
