/*
 * Defines the remote calls needed for group data. One fetches suggested friends by a sort key, and
 * the other fetches discover candidates along with MOTD data. Results and errors come back through
 * the callback rather than as return values.
 */
package com.meldelix.words2.group.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface GroupProvider {
    void fetchReactSuggestedFriends(String sorter, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback);

    void fetchDiscoverUsers(String locale, JSONObject inputs, JSONArray activeFriends, JSONArray newFriends, JSONArray reactFriends, JSONArray connectionSeed, Integer motdSort, List<String> motdExclusions, IRemoteServiceCallback<DiscoverData> callback);
}
