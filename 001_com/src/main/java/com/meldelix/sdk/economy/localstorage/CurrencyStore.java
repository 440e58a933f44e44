package com.meldelix.sdk.economy.localstorage;

import android.content.Context;

import com.meldelix.sdk.economy.model.Currency;
import com.meldelix.sdk.economy.model.json.JsonSerializingHelper;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The game's virtual currencies, kept as a JSON list.
 */
public class CurrencyStore extends DataHome {

    private static final String logTag = CurrencyStore.class.getSimpleName();

    static final String CURRENCIES = "currencies";

    public CurrencyStore(Context context) {
        helper = new LocalDatabaseHelper(context);
    }

    /**
     * This replaces the whole list. Unlike goods, currencies are never merged.
     */
    public synchronized boolean setCurrencies(List<Currency> currencies) {
        try {
            return LocalDatabaseHelper.putValue(database, CURRENCIES, JsonSerializingHelper.jsonArrayFromObjects(currencies).toString());
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not store currencies", e);
            return false;
        }
    }

    public synchronized List<Currency> getCurrencies() {
        // An absent or unreadable value gives an empty list, never null.
        String stored = LocalDatabaseHelper.getValue(database, CURRENCIES);
        if (stored == null) {
            return new ArrayList<Currency>();
        }
        try {
            return JsonSerializingHelper.objectsFromJsonArray(new JSONArray(stored));
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not read currencies", e);
            return new ArrayList<Currency>();
        }
    }
}
