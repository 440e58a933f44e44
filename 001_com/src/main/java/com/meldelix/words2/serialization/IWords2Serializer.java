/*
 * Declares how server replies become stats and community models, on top of the base serializer
 * contract. Big-data stats come keyed by underscore-joined id pairs. Community streams are keyed
 * by stream type and can be written back as well as read. Per-user stats are nested by timeline.
 * Each method takes a JSONObject and may throw JSONException on malformed input.
 */
package com.meldelix.words2.serialization;

import android.support.v4.util.LongSparseArray;

import com.meldelix.words2.datamodel.CommunityUser;
import com.meldelix.words2.datamodel.Words2UserStats;
import com.meldelix.wwf3.Words2Constants.CommunityStreamType;
import com.meldelix.wwf3.user.data.UserStats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface IWords2Serializer extends ISerializer
{
    // Parse "1_1":{...
    UserStats parseBigDataUserStats(JSONObject json) throws JSONException;

    // Parse {"1_1":{...},"1_2":{...},...}
    HashMap<Long, UserStats> parseBigDataUsersStats(JSONObject json) throws JSONException;

    // Parse {"0_3":{...},"1_3":{...},"2_3":{...}...}
    HashMap<String, UserStats> parseBigDataRivalStats(JSONObject jsonArray) throws JSONException;

    // Parse {"Play":[{...user...},...],"Browse":[...],"Me":[...]}
    Map<CommunityStreamType, List<CommunityUser>> parseCommunityStream(JSONObject json) throws JSONException;

    /**
     * In the shown implementation, writes one JSON array per stream type under the type's param
     * value, the same shape parseCommunityStream reads.
     */
    JSONObject serializeCommunityStream(Map<CommunityStreamType, List<CommunityUser>> streams) throws JSONException;

    // Parse {"<userId>":{"<timeline>":{...stats...},...},...}
    LongSparseArray<Map<String, Words2UserStats>> parseUserStats(JSONObject json) throws JSONException;

    /**
     * Reads one timeline's stats object; parseUserStats calls it once for every timeline of every
     * user.
     */
    Words2UserStats parseStats(JSONObject json) throws JSONException;
}
