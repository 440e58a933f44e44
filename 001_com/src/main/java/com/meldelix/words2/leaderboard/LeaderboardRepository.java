package com.meldelix.words2.leaderboard;

import android.os.SystemClock;

import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.wfframework.network.leaderboard.LeaderboardProvider;
import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider;
import com.meldelix.wwf2.free.CachedLeaderboardSupplier;
import com.meldelix.wwf2.free.CacheStoreAction;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Two-level source: an in-memory per-leaderboard cache, then the network provider.
 */
@Singleton
public class LeaderboardRepository {

    private static final String TAG = LeaderboardRepository.class.getSimpleName();

    private final LeaderboardProvider provider;

    private final Map<Leaderboard, LeaderboardData> dataByLeaderboard;
    private final Map<Leaderboard, Long> fetchTimes;

    @Inject
    public LeaderboardRepository(WFLeaderboardProvider provider) {
        this.provider = provider;

        // Both maps are synchronized individually; a data entry and its time are not updated
        // atomically together.
        dataByLeaderboard = Collections.synchronizedMap(new EnumMap<>(Leaderboard.class));
        fetchTimes = Collections.synchronizedMap(new HashMap<>());
    }

    public void clear() {
        dataByLeaderboard.clear();
        fetchTimes.clear();
    }

    public void optOutFromLeaderboard() {
        // no callback is passed for the opt-out request
        provider.optOutFromLeaderboard(null);
    }

    public Observable<LeaderboardData> getLeaderboardData(Leaderboard leaderboard, List<Long> userIds) {
        // concat plus first means the network is subscribed only when the cache emits nothing; a
        // network result is stored via doOnNext.
        return Observable.concat(
            // first check local cache
            Observable.defer(CachedLeaderboardSupplier.lambdaFactory$(this, leaderboard, userIds)),
            // then fall through to network request
            provider.fetchLeaderboardObservable(userIds, leaderboard.filterParamValue, leaderboard.localeCode)
                .doOnNext(CacheStoreAction.lambdaFactory$(this, leaderboard)))
            .first(); // take only the first emitted item
    }

    /**
     * Caches the payload and its fetch time (for stale checks) under the leaderboard key.
     *
     * @param repo the repository to cache in.
     * @param leaderboard The leaderboard to cache on.
     * @param leaderboardData the fetched leaderboard data
     */
    public static void cacheData(LeaderboardRepository repo, Leaderboard leaderboard, LeaderboardData leaderboardData) {
        repo.dataByLeaderboard.put(leaderboard, leaderboardData);
        repo.fetchTimes.put(leaderboard, SystemClock.elapsedRealtime());
    }

    /**
     * Retrieves the payload from cache associated with the leaderboard key. If payload
     * is stale or incomplete it will evict from cache and return an empty observable
     *
     * @param repo the repository to read from.
     * @param leaderboard The leaderboard to fetch cache data for.
     * @param userIds the list of user ids to fetch data for
     * @return An Observable of the cached LeaderboardData if payload is not null and not stale, otherwise
     * it returns an empty Observable
     */
    public static Observable<LeaderboardData> getCachedData(LeaderboardRepository repo, Leaderboard leaderboard, List<Long> userIds) {
        final LeaderboardData leaderboardData = repo.dataByLeaderboard.get(leaderboard);

        // reject data whose leader count doesn't match the requested user ids
        int returnedCount = 0;
        if (leaderboardData != null) {
            List<LeaderboardData.Leader> leaders = leaderboardData.leaders();
            returnedCount = leaders == null ? 0 : leaders.size();
            // Cached data is valid only for the same number of user ids; for example 5 leaders
            // cached but 6 ids requested evicts it.
            if (returnedCount != userIds.size()) {
                repo.evict(leaderboard);
                return Observable.empty();
            }
        }

        // Payload is stale if it is older than 10 minutes
        if (leaderboardData != null) {
            // Unboxing throws NullPointerException if data exists without a fetch time, such as
            // during a concurrent clear.
            long fetchTime = repo.fetchTimes.get(leaderboard);
            boolean isStale = true;
            // A zero time counts as stale.
            if (fetchTime != 0) {
                long stale = SystemClock.elapsedRealtime() - fetchTime;
                // 600000 ms is 10 minutes of elapsedRealtime, which keeps counting during device
                // sleep.
                isStale = (stale > 600000L);
            }

            if (isStale) {
                repo.evict(leaderboard);
                return Observable.empty();
            }
        }

        // Return Observable.empty() if payload is null, otherwise we create an Observable for our cached payload
        return leaderboardData == null ? Observable.empty() : Observable.just(leaderboardData);
    }

    /**
     * Removes both entries so the data and time maps stay matched.
     */
    private void evict(Leaderboard leaderboard) {
        dataByLeaderboard.remove(leaderboard);
        fetchTimes.remove(leaderboard);
    }
}
