package com.meldelix.words2.serialization;

import com.meldelix.wwf3.user.data.UserStats;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses per-pair stats objects keyed "<id>_<id>" into UserStats models, building on the base
 * serializer contract.
 */
public interface IWords2Serializer extends ISerializer
{
    // Parse "1_1":{...
    UserStats parseBigDataUserStats(JSONObject json) throws JSONException;

    // Parse {"1_1":{...},"1_2":{...},...}
    HashMap<Long, UserStats> parseBigDataUsersStats(JSONObject json) throws JSONException;

    // Parse {"0_3":{...},"1_3":{...},"2_3":{...}...}
    HashMap<String, UserStats> parseBigDataRivalStats(JSONObject jsonArray) throws JSONException;
}
