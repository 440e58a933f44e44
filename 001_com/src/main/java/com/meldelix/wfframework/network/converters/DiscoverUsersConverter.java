/*
 * Turns a discover response into DiscoverData: a ranked list of candidate users plus an optional
 * match of the day. The candidates array is read twice, first by the serializer into User objects
 * keyed by id, then entry by entry here. toDiscoverUser joins each raw entry with its User and
 * adds the display and activity fields. Entries whose id has no parsed User, or that fail to
 * parse, are dropped from the list.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.serialization.ISerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverUsersConverter extends BaseJSONObjectConverter<ISerializer, DiscoverData> {
    /**
     * {@inheritDoc}
     */
    public DiscoverUsersConverter(@NonNull ISerializer serializer) {
        super(String.format("%s::%s", List.class.getName(), DiscoverUser.class.getName()), serializer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DiscoverData parse(final JSONObject response) throws JSONException {
        final List<DiscoverUser> discoverUsers = new ArrayList<>();

        JSONArray jsonCandidates;
        JSONObject jMOTD = null;
        // Parse out the candidate information
        try {
            jsonCandidates = response.getJSONArray("candidates");
            if (response.has("match_of_the_day")) {
                jMOTD = response.optJSONObject("match_of_the_day");
            }
        } catch (JSONException e) {
            // A missing candidates array yields an empty list and no match of the day rather than
            // an error; a match entry that is not an object is left out.
            return new DiscoverData(discoverUsers, null);
        }

        // When a user id repeats, the map keeps the last User the serializer returned, since later
        // puts overwrite earlier ones.
        final List<User> parsedUsers = ((ISerializer)serializer).parseUsers(jsonCandidates);
        final Map<Long, User> userMap = new HashMap<>();

        for (User user : parsedUsers) {
            userMap.put(user.getUserId(), user);
        }

        // Rank is the entry's index in the array, counted before any are skipped, so dropped
        // entries leave gaps: with candidate ids 5, 9 and 12 and no User for 9, the list holds 5
        // at rank 0 and 12 at rank 2.
        for (int i = 0; i < jsonCandidates.length(); ++i) {
            try {
                // Pluck the specific object out of the array
                final JSONObject jCandidate = jsonCandidates.getJSONObject(i);
                final DiscoverUser discoverUser = toDiscoverUser(jCandidate, userMap, i);
                if (discoverUser != null) {
                    discoverUsers.add(discoverUser);
                }
            } catch (JSONException ignore) {
                // Skip candidates that fail to parse
            }
        }

        DiscoverUser discoverUserMOTD = null;
        try {
            // The match of the day is looked up in the same map, so it is set only if the
            // serializer parsed a User with that id from the candidates array; it gets rank -1,
            // and any JSONException leaves it null.
            if (jMOTD != null && jMOTD.has("user")) {
                JSONObject jMOTDUser = jMOTD.getJSONObject("user");
                discoverUserMOTD = toDiscoverUser(jMOTDUser, userMap, -1);
            }
        } catch (JSONException e) {
        }

        return new DiscoverData(discoverUsers, discoverUserMOTD);
    }

    /**
     * Returns null when the entry's id has no User in the map; a missing or non-numeric id throws
     * JSONException, which both callers catch.
     */
    private DiscoverUser toDiscoverUser(final JSONObject jCandidate,
                                               Map<Long, User> userMap, final int rank) throws JSONException {
        // Extract the user
        final long userId = jCandidate.getLong("id");
        final User user = userMap.get(userId);
        final DiscoverUser discoverUser;
        if (user != null) {
            // Absent name, image and source fields become null rather than empty strings.
            final String connectScreenName = jCandidate.optString("first_name", null);
            final String connectFullName = jCandidate.optString("last_name", null);
            final String sourceImage = jCandidate.optString("image", null);
            final String sourceSet = jCandidate.optString("source_set", null);
            List<Long> mutualOpponents = null;

            final JSONArray mutualOpponentsJSONArray = jCandidate.optJSONArray("mutual_opponents");
            if (mutualOpponentsJSONArray != null) {
                final Gson gson = GsonProvider.getInstance();
                // The anonymous TypeToken subclass keeps the List<Long> type available at run
                // time, so Gson builds a list of Long values instead of untyped numbers.
                final Type listType = new TypeToken<List<Long>>(){}.getType();
                mutualOpponents = gson.fromJson(mutualOpponentsJSONArray.toString(), listType);
            }

            // With no last played time, the current time in seconds is used, since DiscoverUser
            // multiplies by 1000.
            final long lastPlayedTime = jCandidate.optLong("last_played_time", System.currentTimeMillis() / 1000);

            discoverUser = new DiscoverUser(rank, user, connectScreenName, connectFullName,
                    sourceImage, sourceSet, mutualOpponents, lastPlayedTime);
        } else {
            discoverUser = null;
        }
        return discoverUser;
    }
}
