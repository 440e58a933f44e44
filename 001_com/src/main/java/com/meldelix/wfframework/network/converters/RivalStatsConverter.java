/*
 * Reads a response object whose keys are user ids and whose values are rivalry stats objects, and
 * returns a LongSparseArray of WFRivalryStats that the serializer builds from those values.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RivalStatsConverter extends BaseJSONObjectConverter<ISerializer, LongSparseArray<WFRivalryStats>> {

    public RivalStatsConverter(@NonNull ISerializer serializer) {
        super(String.format("%s::%s", LongSparseArray.class.getName(), WFRivalryStats.class.getName()), serializer);
    }

    @Override
    protected LongSparseArray<WFRivalryStats> parse(JSONObject response) throws JSONException {
        LongSparseArray<WFRivalryStats> rivalStats = new LongSparseArray<>();
        final Iterator<String> keys = response.keys();
        WFRivalryStats stats;
        String key;
        long userId;
        JSONObject rivalStatsJSON;
        while (keys.hasNext()) {
            key = keys.next();
            // A key that is not a decimal long throws NumberFormatException, and a value that is
            // not an object throws JSONException; either one ends the whole parse. Example: a body
            // with key 42 holding a stats object yields one entry at 42.
            userId = Long.parseLong(key);
            rivalStatsJSON = response.getJSONObject(key);
            stats = serializer.parseRivalStats(rivalStatsJSON);
            rivalStats.put(userId, stats);
        }

        return rivalStats;
    }
}
