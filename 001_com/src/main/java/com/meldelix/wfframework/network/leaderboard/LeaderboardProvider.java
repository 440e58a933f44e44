/*
 * Contract for fetching leaderboard data as an Observable and for opting the user out through a
 * callback.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

import rx.Observable;

public interface LeaderboardProvider {
    Observable<LeaderboardData> fetchLeaderboardObservable(List<Long> list, String board, String locale);

    void optOutFromLeaderboard(IRemoteServiceCallback<Void> iRemoteServiceCallback);
}
