/*
 * Contract for fetching stats from the remote service: one user, a pair of rivals, or a batch of
 * users. The batch fetch comes in two forms, one with a callback and one returning an Rx
 * Observable.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface BuzzStatsProvider {

    void fetchBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback);

    /**
     * Rival results are keyed by String, unlike the Long keys of the batch fetch.
     */
    void fetchBigDataRivalStats(long userId, long opponentId, IRemoteServiceCallback<HashMap<String, UserStats>> callback);

    /**
     * The caller picks which stat fields to request, while the single-user and rival fetches
     * choose their own fields.
     */
    void fetchBigDataUserStats(List<Long> userIds, List<String> fields,
            PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback);

    Observable<HashMap<Long, UserStats>> fetchBigDataUserStatsObservable(List<Long> userIds, List<String> fields);
}
