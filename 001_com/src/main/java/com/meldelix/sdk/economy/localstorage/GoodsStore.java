package com.meldelix.sdk.economy.localstorage;

import android.content.Context;

import com.meldelix.sdk.economy.model.Good;
import com.meldelix.sdk.economy.model.json.JsonSerializingHelper;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The game's goods, kept as a JSON list.
 */
public class GoodsStore extends DataHome {

    private static final String logTag = GoodsStore.class.getSimpleName();

    static final String GOODS = "goods";

    public GoodsStore(Context context) {
        helper = new LocalDatabaseHelper(context);
    }

    /**
     * Stores the goods. Unless wipe is set, they are merged into the stored ones: a good replaces
     * the stored one with the same code, and a deleted good removes it.
     */
    public synchronized boolean setGoods(List<Good> goods, boolean wipe) {
        Map<String, Good> merged = new LinkedHashMap<String, Good>();
        // Stored goods that cannot be read count as none, so the merge starts from the input
        // alone.
        if (!wipe) {
            for (Good good : getGoods()) {
                merged.put(good.getCode(), good);
            }
        }
        // When the input repeats a code, the last entry wins. Order is kept: stored codes first,
        // then new codes in input order.
        for (Good good : goods) {
            if (good.isDeleted()) {
                merged.remove(good.getCode());
            } else {
                merged.put(good.getCode(), good);
            }
        }
        try {
            return LocalDatabaseHelper.putValue(database, GOODS,
                    JsonSerializingHelper.jsonArrayFromObjects(new ArrayList<Good>(merged.values())).toString());
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not store goods", e);
            return false;
        }
    }

    public synchronized List<Good> getGoods() {
        String stored = LocalDatabaseHelper.getValue(database, GOODS);
        if (stored == null) {
            return new ArrayList<Good>();
        }
        try {
            return JsonSerializingHelper.objectsFromJsonArray(new JSONArray(stored));
        } catch (JSONException e) {
            EconomyLog.e(logTag, "Could not read goods", e);
            return new ArrayList<Good>();
        }
    }

    public synchronized void clearGoods() {
        // After this, getGoods returns an empty list.
        database.delete("key_value", "name = ?", new String[] { GOODS });
    }
}
