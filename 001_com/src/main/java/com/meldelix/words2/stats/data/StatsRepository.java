/*
 * Combines the memory cache, the SharedPreferences storage and the remote provider for rivalry
 * stats. refreshRivalStats fetches on the executor scheduler. saveFetchedStats then replaces both
 * stores and publishes each record on a relay. getRivalStatsObservable first emits any stored
 * value for a user, then waits on that relay for the next fetched record. The relay keeps no past
 * values, so a fetch that finishes before a caller subscribes is seen only through the stores.
 * Fetch errors go to the exception logger and never reach observers.
 */
package com.meldelix.words2.stats.data;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class StatsRepository {

    private StatsProvider statsProvider;
    private WFRivalryStatsCache cache;
    private WFRivalryStatsStorage storage;
    private ExceptionLogger exceptionLogger;

    // Used to broadcast result fetches.
    private PublishRelay<WFRivalryStats> statsUpdatesRelay;

    @Inject
    public StatsRepository(StatsProvider statsProvider,
                           WFRivalryStatsCache cache,
                           WFRivalryStatsStorage storage,
                           ExceptionLogger exceptionLogger) {
        this.statsProvider = statsProvider;
        this.cache = cache;
        this.storage = storage;
        this.exceptionLogger = exceptionLogger;

        statsUpdatesRelay = PublishRelay.create();
    }

    /**
     * Hands cached to the provider as its fresh argument unchanged; results go only to the
     * callback and are not written to the cache or storage.
     */
    public void getRivalStats(List<Long> userIds, boolean cached,
            IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback) {
        statsProvider.fetchRivalryStats(userIds, cached, callback);
    }

    public void refreshRivalStats(List<Long> userIds, boolean cached) {
        statsProvider.fetchRivalryStats(userIds, cached)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::saveFetchedStats, this::logException);
    }

    private void saveFetchedStats(Map<Long, WFRivalryStats> response) {
        // Both stores are emptied before writing, so users absent from this response lose their
        // earlier stats; e.g. stored users 1 and 2 plus a response holding only 2 leaves only 2.
        cache.clear();
        storage.clear();

        for (Map.Entry<Long, WFRivalryStats> entry : response.entrySet()) {
            long userId = entry.getKey();
            // The response map key is stamped into each record, and the cache and storage both key
            // by userId(), so this must happen before either put.
            WFRivalryStats stats = entry.getValue().withUserId(userId);

            cache.put(stats);
            storage.put(stats);

            // Emitted after both writes, so an observer that reacts by reading the repository sees
            // the new value.
            statsUpdatesRelay.call(stats);
        }
    }

    private void logException(Throwable ex) {
        exceptionLogger.caughtException(ex);
    }

    public rx.Observable<WFRivalryStats> getRivalStatsObservable(long userId) {
        // 1. Memory Cache.
        rx.Observable<WFRivalryStats> cache = this.cache.getObservable(userId);

        // 2. Persistent Storage.
        rx.Observable<WFRivalryStats> storage = this.storage.getObservable(userId);

        // Emits at most one cached value, from memory first and then from storage. It completes
        // with no value when both are empty, so the fetch step that follows still runs.
        rx.Observable<WFRivalryStats> results = rx.Observable.concat(cache, storage).take(1);

        // 3. Wait for fetch results.
        rx.Observable<WFRivalryStats> fetch = statsUpdatesRelay.asObservable().filter(s -> isForUser(userId, s)).first();

        // The relay is subscribed only once the stored part completes. The stream then emits at
        // most two values: the stored one if any, then the first fetched record for this user,
        // after which it completes.
        return rx.Observable.concat(results, fetch);
    }

    private static Boolean isForUser(final long userId, WFRivalryStats stats) {
        return stats.userId() == userId;
    }

    /**
     * Blocking gets. Await for caller to ensure that these are not called on main thread.
     */
    public WFRivalryStats getRivalStats(long userId) {
        // Memory is checked first, and storage is read only on a miss; null comes back when
        // neither holds the user.
        WFRivalryStats stats = cache.get(userId);
        return stats != null ? stats : storage.get(userId);
    }

    public rx.Observable<WFRivalryStats> getAllRivalStats() {
        // Lists only persisted records, not the memory cache, and reads the preferences when
        // called rather than on subscribe.
        return rx.Observable.from(storage.getAll());
    }

    /**
     * Clear the repository components.
     */
    public void clear() {
        // Leaves the relay alone, so observers already waiting for a fetch keep waiting.
        cache.clear();
        storage.clear();
    }
}
