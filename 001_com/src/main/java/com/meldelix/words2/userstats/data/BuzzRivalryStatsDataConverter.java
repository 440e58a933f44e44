/*
 * Turns a JSON object into a map from string key to UserStats by handing it to the shared
 * serializer. This is the shape used for head-to-head stats between two players.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.wwf3.user.data.UserStats;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BuzzRivalryStatsDataConverter extends
        BaseJSONObjectConverter<IWords2Serializer, HashMap<String, UserStats>> {
    public BuzzRivalryStatsDataConverter(IWords2Serializer serializer) {
        // The type label given to the base class is "java.util.HashMap::java.lang.String".
        super(String.format("%s::%s", HashMap.class.getName(), String.class.getName()), serializer);
    }

    @Override
    protected HashMap<String, UserStats> parse(JSONObject jsonObject) throws JSONException {
        // A JSONException from the serializer propagates to the caller unchanged.
        return mSerializer.parseBigDataRivalStats(jsonObject);
    }
}
