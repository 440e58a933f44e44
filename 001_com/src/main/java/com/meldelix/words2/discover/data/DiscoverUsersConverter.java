/*
 * Turns a discover response object into DiscoverData. The candidates array first goes to the
 * serializer to build User objects, which are indexed by user id. Each candidate entry is then
 * paired with its User to make a DiscoverUser. The optional match_of_the_day entry is resolved
 * against the same id map, so it appears only when its user is among the users parsed from the
 * candidates. Bad entries are dropped one at a time rather than failing the whole parse.
 */
package com.meldelix.words2.discover.data;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUsersConverter extends BaseJSONObjectConverter<ISerializer, DiscoverData> {
    public DiscoverUsersConverter(@NonNull ISerializer serializer) {
        // The type name passed to the base class joins the List and DiscoverUser class names with
        // "::".
        super(String.format("%s::%s", List.class.getName(), DiscoverUser.class.getName()), serializer);
    }

    @Override
    protected DiscoverData parse(JSONObject jsonObject) throws JSONException {
        List<DiscoverUser> discoverUsers = new ArrayList();
        JSONObject matchOfTheDayObject = null;

        JSONArray candidatesJSON;
        try {
            // A response without a candidates array throws here and yields an empty list with no
            // match of the day, even when match_of_the_day is present.
            candidatesJSON = jsonObject.getJSONArray("candidates");
            if (jsonObject.has("match_of_the_day")) {
                matchOfTheDayObject = jsonObject.optJSONObject("match_of_the_day");
            }
        } catch (JSONException e) {
            return new DiscoverData(discoverUsers, null);
        }

        // The serializer parses the whole array once, and the loop below reads the same array
        // again for the discover-specific fields.
        List<User> users = mSerializer.parseUsers(candidatesJSON);

        // Keyed by user id, so if two parsed users share an id the later one replaces the earlier.
        Map<Long, User> userMap = new HashMap();
        for (User user : users) {
            userMap.put(user.getUserId(), user);
        }

        // The loop index becomes the stream index, and skipped entries still use up an index: for
        // [A, unparsable, C], A gets 0 and C gets 2.
        for (int i = 0; i < candidatesJSON.length(); i++) {
            try {
                JSONObject userJSON = candidatesJSON.getJSONObject(i);
                DiscoverUser discoverUser = parseDiscoverUser(userJSON, userMap, i);
                // Null means the candidate's id had no parsed User, so that candidate is dropped.
                if (discoverUser != null) {
                    discoverUsers.add(discoverUser);
                }
            } catch (JSONException e) {
                // candidates that fail to parse are skipped
            }
        }

        DiscoverUser matchOfTheDay = null;
        try {
            if (matchOfTheDayObject != null && matchOfTheDayObject.has("user")) {
                // -1 marks the match of the day as sitting outside the candidate stream.
                matchOfTheDay = parseDiscoverUser(matchOfTheDayObject.getJSONObject("user"), userMap,
                        -1);
            }
        } catch (JSONException e) {
            // an unparsable match of the day is left out
        }

        return new DiscoverData(discoverUsers, matchOfTheDay);
    }

    /**
     * Returns null rather than throwing when the id is not in the map. A missing "id" key makes
     * getLong throw JSONException, which both callers catch.
     */
    private DiscoverUser parseDiscoverUser(JSONObject object, Map<Long, User> map, int streamIndex) throws JSONException {
        Long userId = object.getLong("id");
        User user = map.get(userId);
        DiscoverUser discoverUser = null;
        if (user != null) {
            String firstName = object.optString("first_name", null);
            String lastName = object.optString("last_name", null);
            String profilePictureUrl = object.optString("image", null);
            String sourceSet = object.optString("source_set", null);
            JSONArray mutualFriendsJSON = object.optJSONArray("mutual_opponents");

            List<Long> mutualFriendIds = null;
            if (mutualFriendsJSON != null) {
                // The anonymous TypeToken subclass keeps the List<Long> element type for Gson.
                // When mutual_opponents is absent, the id list stays null.
                Type listType = new TypeToken<List<Long>>() {
                }.getType();
                mutualFriendIds = GsonProvider.getInstance().fromJson(mutualFriendsJSON.toString(), listType);
            }

            // A missing last_played_time falls back to now in seconds, since DiscoverUser
            // multiplies by 1000 to get milliseconds.
            long lastPlayedTime = object.optLong("last_played_time", System.currentTimeMillis() / 1000);

            discoverUser =
                    new DiscoverUser(streamIndex, user, firstName, lastName, profilePictureUrl, sourceSet, mutualFriendIds, lastPlayedTime);
        }
        return discoverUser;
    }
}
