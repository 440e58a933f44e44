/*
 * Acts as a single injected entry point for group data. It forwards both friend queries unchanged
 * to the GroupProvider it receives. It adds no caching or transformation, so every result reaches
 * the caller through the caller's own callback.
 */
package com.meldelix.words2.group.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

@Singleton
public class GroupRepository
{
    private GroupProvider provider;

    @Inject
    public GroupRepository(GroupProvider groupProvider)
    {
        provider = groupProvider;
    }

    public void getReactFriends(String sorter, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback) {
        provider.fetchReactSuggestedFriends(sorter, callback);
    }

    //Get Suggested Users and MOTDs
    public void getDiscoverUsersAndMOTD(String locale, JSONObject eosInputs, JSONArray activeFriends, JSONArray wasActiveFriends, JSONArray reactFriends, JSONArray connectionSeed, Integer motdSort, List<String> motdExclusions, RemoteServiceCallback<DiscoverData> callback) {
        // The caller's wasActiveFriends becomes the provider's newFriends argument. Because
        // several arguments share a type, all nine must stay in the interface's order.
        provider.fetchDiscoverUsers(locale, eosInputs, activeFriends, wasActiveFriends, reactFriends, connectionSeed, motdSort, motdExclusions, callback);
    }
}
