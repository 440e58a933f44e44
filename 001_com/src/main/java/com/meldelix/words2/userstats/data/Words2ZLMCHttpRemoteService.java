/*
 * Remote service for the discover flow that sends batch stats requests to the stats provider,
 * always asking for the same four fields. It injects the concrete Retrofit provider but stores it
 * behind the BuzzStatsProvider interface. Profile lookups belong to the base class, which receives
 * the profile provider.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.data.ZProfileProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class Words2ZLMCHttpRemoteService extends ZLMCHttpRemoteService {

    private BuzzStatsProvider statsProvider;

    @Inject
    public Words2ZLMCHttpRemoteService(W2BuzzStatsProvider statsProvider, ZProfileProvider profileProvider) {
        super(profileProvider);
        this.statsProvider = statsProvider;
    }

    public void getBigDataDiscoverStats(List<Long> userIds, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback) {
        // For ids [3, 7], the provider requests path "3,7" with fields
        // "moveScoreGraph,averageGameScore,winLossCount,gamesPlayed".
        statsProvider.fetchBigDataUserStats(userIds, getDiscoverFields(), callback);
    }

    public Observable<HashMap<Long, UserStats>> getBigDataDiscoverStatsObservable(List<Long> userIds) {
        return statsProvider.fetchBigDataUserStatsObservable(userIds, getDiscoverFields());
    }

    private static List<String> getDiscoverFields() {
        // Each call returns a new mutable list, so changes made by a callee do not carry over to
        // the next request.
        return new ArrayList<>(Arrays.asList("moveScoreGraph", "averageGameScore", "winLossCount", "gamesPlayed"));
    }
}
