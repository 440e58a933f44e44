/*
 * Application-wide entry point for rivalry stats. Requests go unchanged, with the caller's
 * callback, to the injected StatsRepository, and onLogout asks the repository to clear itself.
 */
package com.meldelix.words2.stats.domain;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.data.WFRivalryStats;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StatsManager {

    private StatsRepository statsRepository;

    @Inject
    public StatsManager(StatsRepository statsRepository){
        this.statsRepository = statsRepository;
    }

    /**
     * Returns nothing itself; results reach the caller only through the callback handed to the
     * repository.
     */
    public void getRivalStats(List<Long> userIds,  boolean anyGameType, final IRemoteServiceCallback<Map<Long,WFRivalryStats>> callback) {
        this.statsRepository.getRivalStats(userIds, anyGameType, callback);
    }

    public void onLogout() {
        this.statsRepository.clear();
    }
}
