/*
 * Contract for fetching user statistics for one user, for a user and an opponent as a string-keyed
 * map, or for friends given as one string as a map keyed by user id. The last variant reports
 * through a PBRRemoteServiceCallback instead.
 */
package com.meldelix.words2.remoteservice.stats;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;

public interface BuzzStatsProvider {
    void fetchBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback);

    void fetchBigDataRivalStats(long userId, long oppId, IRemoteServiceCallback<HashMap<String, UserStats>> callback);

    void fetchBigDataUserStats(String friendList, String fields, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback);
}
