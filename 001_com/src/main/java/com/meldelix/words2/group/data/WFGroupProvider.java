/*
 * Implements GroupProvider over HTTP. The inherited service is built from the injected client,
 * game type, base URL and converter factory for the WFGroupService interface. Each request is sent
 * asynchronously, and WFServiceCallback relays the reply to the caller's callback. The
 * suggested-friends call passes its sort key straight through. The discover call first flattens
 * its JSON inputs into a map for the request body and joins the exclusion list into a single query
 * string.
 */
package com.meldelix.words2.group.data;

import android.text.TextUtils;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Retrofit-backed GroupProvider; service comes from WFBaseProvider, built for WFGroupService.
 */
@Singleton
public class WFGroupProvider extends WFBaseProvider<WFGroupService> implements GroupProvider
{
    @Inject
    public WFGroupProvider(@Named("wf_okhttp_client") OkHttpClient httpClient, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(httpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    public Class<WFGroupService> getServiceClass() {
        // Tells the base class which interface to build the service from.
        return WFGroupService.class;
    }

    @Override
    public void fetchReactSuggestedFriends(String sorter, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback) {
        final Call<List<ReactNoTurnSuggestedFriend>> reactSuggestedFriendsCall = service.fetchReactSuggestedFriends(sorter);

        // enqueue returns at once, and the callback fires later when the response or error
        // arrives.
        reactSuggestedFriendsCall.enqueue(new WFServiceCallback<>(callback));
    }

    /**
     * Fetches both the discover users and the MOTDs. Builds the request body from the
     * given inputs; on malformed input the body holds what was gathered so far.
     */
    @Override
    public void fetchDiscoverUsers(String locale, JSONObject eosInputs, JSONArray activeFriends, JSONArray wasActiveFriends, JSONArray reactFriends, JSONArray connectionSeed, Integer motdSort, List<String> motdExclusions, final IRemoteServiceCallback<DiscoverData> callback)
    {
        HashMap<String, Object> requestData = new HashMap<>();

        try {
            // A null locale is stored as a null value under this key.
            requestData.put("locale", locale);
            HashMap eos;
            int num_active_games;
            boolean fb_connect;
            String last_discover_match;
            if (eosInputs != null) {
                // All three keys are needed: getInt, getBoolean and getString throw JSONException
                // when a key is missing or cannot be converted, which stops the remaining body
                // building.
                num_active_games = eosInputs.getInt("num_active_games");
                fb_connect = eosInputs.getBoolean("fb_connect");
                last_discover_match = eosInputs.getString("last_discover_match");
                eos = new HashMap<>();
                eos.put("num_active_games", num_active_games);
                eos.put("fb_connect", fb_connect);
                eos.put("last_discover_match", last_discover_match);
                requestData.put("eos_inputs", eos);
            }
            // Null or empty seeds leave the key out. Each entry keeps only id and active_moves, so
            // [{"id":7,"active_moves":2,"x":1}] becomes a list holding one map {id=7,
            // active_moves=2}.
            if (connectionSeed != null && connectionSeed.length() > 0) {
                List seed = new ArrayList<>();
                for (int i = 0; i < connectionSeed.length(); i++) {
                    JSONObject connection = connectionSeed.getJSONObject(i);
                    Long id = connection.getLong("id");
                    Integer activeMoves = connection.getInt("active_moves");
                    eos = new HashMap<>();
                    eos.put("id", id);
                    eos.put("active_moves", activeMoves);
                    seed.add(eos);
                }
                requestData.put("connection_seed", seed);
            }

            // A null or empty friend array leaves its key out of the body entirely.
            if (activeFriends != null && activeFriends.length() > 0) {
                requestData.put("active_friends", parseFriendList(activeFriends));
            }

            if (wasActiveFriends != null && wasActiveFriends.length() > 0) {
                // The wasActiveFriends list is sent under the key new_friends.
                requestData.put("new_friends", parseFriendList(wasActiveFriends));
            }

            if (reactFriends != null && reactFriends.length() > 0) {
                requestData.put("react_friends", parseFriendList(reactFriends));
            }
        } catch (Exception ex) {
        }

        String commaDelimitedMotdExclusions = null;
        // A null or empty list leaves the value null, and Retrofit omits a null query parameter;
        // ["a","b"] becomes "a,b".
        if (motdExclusions != null && motdExclusions.size() > 0) {
            commaDelimitedMotdExclusions = TextUtils.join(",", motdExclusions);
        }

        // motdSort is sent as a query parameter and is likewise dropped when null. The map is
        // converted into the POST body.
        final Call<List<DiscoverUser>> discoverUsersCall = service.fetchDiscoverUsers(motdSort, commaDelimitedMotdExclusions, requestData);

        discoverUsersCall.enqueue(new WFServiceCallback<>(callback));
    }

    /**
     * Reduces each friend object to its id and timestamp. A JSONException stops the loop and
     * returns the entries parsed so far, so [{id:1,timestamp:5},{id:2}] yields one entry.
     */
    private static List<HashMap<String, Object>> parseFriendList(JSONArray jsonFriends) {
        List<HashMap<String, Object>> friends = new ArrayList<>();
        try {
            for (int i = 0; i < jsonFriends.length(); i++) {
                JSONObject friend = jsonFriends.getJSONObject(i);
                Long id = friend.getLong("id");
                Long timestamp = friend.getLong("timestamp");
                HashMap<String, Object> friendInfo = new HashMap<>();
                friendInfo.put("id", id);
                friendInfo.put("timestamp", timestamp);
                friends.add(friendInfo);
            }
        } catch (JSONException e) {
        }
        return friends;
    }
}
