/*
 * Maps each top-level key of a response object, read as a user id, to its nested object, keeping
 * the stats as raw JSONObject values; no serializer is used, so null is passed to the base.
 */
package com.meldelix.wfframework.network.converters;

import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsConverter extends BaseJSONObjectConverter<ISerializer, LongSparseArray<JSONObject>> {

    public StatsConverter() {
        super(String.format("%s::%s", LongSparseArray.class.getName(), JSONObject.class.getName()), null);
    }

    @Override
    protected LongSparseArray<JSONObject> parse(JSONObject response) throws JSONException {
        LongSparseArray<JSONObject> stats = new LongSparseArray<>();
        final Iterator<String> keys = response.keys();
        long userId;
        JSONObject userStats;
        String key;
        while (keys.hasNext()) {
            key = keys.next();
            // Long.parseLong rejects a non-numeric key with NumberFormatException, which aborts
            // the whole conversion rather than skipping that key.
            userId = Long.parseLong(key);
            userStats = response.getJSONObject(key);
            stats.put(userId, userStats);
        }

        return stats;
    }
}
