/*
 * Holds rivalry stats in memory in a HashMap keyed by userId, as one shared instance that lasts
 * while the process runs. getObservable defers the lookup to subscribe time, so a stream built
 * before a put still sees the value. StatsRepository reads this cache ahead of persistent storage.
 */
package com.meldelix.words2.stats.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * A temporary in-memory rivalry stats cache.
 */
@Singleton
public class WFRivalryStatsCache {

    private final Map<Long, WFRivalryStats> stats = new HashMap<>();

    @Inject
    WFRivalryStatsCache() { }

    public WFRivalryStats get(long userId) {
        return stats.get(userId);
    }

    private rx.Observable<WFRivalryStats> getCachedObservable(long userId) {
        // Check if cached.
        if (stats.containsKey(userId)) {
            // containsKey decides the branch, so a present key is emitted once and a missing one
            // gives a stream that completes empty.
            return rx.Observable.just(get(userId));
        } else {
            return rx.Observable.empty();
        }
    }

    public rx.Observable<WFRivalryStats> getObservable(final long userId) {
        return rx.Observable.defer(() -> getCachedObservable(userId));
    }

    public boolean has(long userId) {
        return stats.containsKey(userId);
    }

    public void put(WFRivalryStats stats) {
        this.stats.put(stats.userId(), stats);
    }

    public List<WFRivalryStats> getAll() {
        // Returns a copy, so later put or clear calls do not change a list already handed out.
        return new ArrayList<>(stats.values());
    }

    public void clear() {
        stats.clear();
    }

}
