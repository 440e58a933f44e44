package com.meldelix.wfframework.network.group;

import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Suggested friends and discoverable players, reporting results through callbacks.
 */
public interface GroupProvider {
    void fetchReactSuggestedFriends(String sourcePiece, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback);
    /**
     * In WFGroupProvider, null arguments are left out of the body. A null or empty motdCategories
     * sends no motd_categories at all.
     */
    void fetchDiscoverUsers(String source, JSONObject languages, JSONArray userIds, JSONArray gameIds, JSONArray friends,
                            JSONArray freeText, Integer gameLength, List<String> motdCategories,
                            IRemoteServiceCallback<DiscoverData> callback);
}
