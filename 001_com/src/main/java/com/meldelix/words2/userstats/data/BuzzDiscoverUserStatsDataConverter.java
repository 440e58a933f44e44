/*
 * Turns a JSON object into a map from numeric user id to UserStats by handing it to the shared
 * serializer. This is the shape used for batch lookups of several users.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.wwf3.user.data.UserStats;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BuzzDiscoverUserStatsDataConverter extends BaseJSONObjectConverter<IWords2Serializer, HashMap<Long, UserStats>> {
    public BuzzDiscoverUserStatsDataConverter(IWords2Serializer serializer) {
        // The type label given to the base class is "java.util.HashMap::java.lang.Long".
        super(String.format("%s::%s", HashMap.class.getName(), Long.class.getName()), serializer);
    }

    @Override
    protected HashMap<Long, UserStats> parse(JSONObject jsonObject) throws JSONException {
        // A JSONException from the serializer propagates to the caller unchanged.
        return mSerializer.parseBigDataUsersStats(jsonObject);
    }
}
