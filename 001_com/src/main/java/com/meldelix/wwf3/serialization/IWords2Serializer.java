/*
 * Extends ISerializer with three stats parsers: one returns a single UserStats, and the other two
 * return maps of UserStats keyed by String and by Long.
 */
package com.meldelix.wwf3.serialization;

import com.meldelix.wwf3.user.data.UserStats;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public interface IWords2Serializer extends ISerializer {
    HashMap<String, UserStats> parseBigDataRivalStats(JSONObject bigData) throws JSONException;
    UserStats parseBigDataUserStats(JSONObject bigData) throws JSONException;
    HashMap<Long, UserStats> parseBigDataUsersStats(JSONObject usersData) throws JSONException;
}
