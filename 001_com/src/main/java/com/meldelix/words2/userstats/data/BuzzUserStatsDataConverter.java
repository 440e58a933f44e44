/*
 * Turns a JSON object into a single user's UserStats by handing it to the shared serializer.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.wwf3.user.data.UserStats;

import org.json.JSONException;
import org.json.JSONObject;

public class BuzzUserStatsDataConverter extends BaseJSONObjectConverter<IWords2Serializer, UserStats> {
    public BuzzUserStatsDataConverter(IWords2Serializer serializer) {

        // The type label is the fully qualified UserStats class name.
        super(UserStats.class.getName(), serializer);
    }

    @Override
    protected UserStats parse(JSONObject jsonObject) throws JSONException {
        // A JSONException from the serializer propagates to the caller.
        return mSerializer.parseBigDataUserStats(jsonObject);
    }
}
