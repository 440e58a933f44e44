package com.meldelix.wfframework.network.group;

import android.text.TextUtils;

import com.google.gson.JsonParser;

import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Retrofit-backed GroupProvider: the React suggested friends and the discover candidates.
 */
@Singleton
public class WFGroupProvider extends WFBaseProvider<WFGroupService> implements GroupProvider {

    @Inject
    public WFGroupProvider(@Named("wf_okhttp_client") OkHttpClient httpClient,
                           @Named("game_type") String gameType,
                           @Named("base_url") String baseUrl,
                           WFServiceConverterFactory converterFactory) {
        super(httpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFGroupService> getServiceClass() {
        return WFGroupService.class;
    }

    @Override
    public void fetchReactSuggestedFriends(String sourcePiece, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback) {
        // sourcePiece goes out as the sorter query parameter. A null value drops it.
        service.fetchReactSuggestedFriends(sourcePiece).enqueue(new WFServiceCallback<List<ReactNoTurnSuggestedFriend>>(callback));
    }

    /**
     * The inputs go as the JSON body under their own names; null inputs are left out. The MOTD
     * categories go comma-joined in the query, or not at all when there are none.
     */
    @Override
    public void fetchDiscoverUsers(String source, JSONObject languages, JSONArray userIds, JSONArray gameIds, JSONArray friends,
                                   JSONArray freeText, Integer gameLength, List<String> motdCategories,
                                   IRemoteServiceCallback<DiscoverData> callback) {
        // The map is a HashMap, so the field order in the body is unspecified.
        Map<String, Object> requestData = new HashMap<>();
        putIfPresent(requestData, "source", source);
        putIfPresent(requestData, "languages", languages);
        putIfPresent(requestData, "user_ids", userIds);
        putIfPresent(requestData, "game_ids", gameIds);
        putIfPresent(requestData, "friends", friends);
        putIfPresent(requestData, "free_text", freeText);
        putIfPresent(requestData, "game_length", gameLength);
        // For example, ["word", "daily"] becomes "word,daily". null makes Retrofit omit the
        // parameter.
        String categories = motdCategories != null && !motdCategories.isEmpty() ? TextUtils.join(",", motdCategories) : null;
        service.fetchDiscoverUsers(categories, requestData).enqueue(new WFServiceCallback<>(callback));
    }

    /**
     * Only null is skipped. An empty JSONArray is still sent, as [].
     */
    private static void putIfPresent(Map<String, Object> requestData, String key, Object value) {
        // Values other than org.json ones, such as the Integer gameLength, are put in unchanged.
        if (value != null) {
            // org.json values go as the JSON they hold: Gson writes the body.
            requestData.put(key, value instanceof JSONObject || value instanceof JSONArray
                    ? new JsonParser().parse(value.toString()) : value);
        }
    }
}
