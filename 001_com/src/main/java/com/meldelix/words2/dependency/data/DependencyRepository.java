package com.meldelix.words2.dependency.data;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the moves counters: an in-memory total that starts from server stats, and a persisted
 * count since install.
 */
@Singleton
public class DependencyRepository {

    private int totalMovesSubmitted;

    private DependencyStorageService storageService;

    private EventBus eventBus;

    private UserStatsManager userStatsManager;

    private boolean initialized;

    @Inject
    public DependencyRepository(DependencyStorageService storageService,
                                EventBus eventBus,
                                UserStatsManager userStatsManager) {
        this.storageService = storageService;
        this.eventBus = eventBus;
        this.userStatsManager = userStatsManager;
    }

    /**
     * Runs its body only once per instance, even if the stats fetch has not answered yet.
     */
    public void initialize() {
        if(initialized) {
            return;
        }
        // Until one of these callbacks fires, totalMovesSubmitted stays at 0 or at whatever
        // earlier increments added.
        userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            @Override
            public void onComplete(final UserStats userStats) {
                totalMovesSubmitted = userStats.totalMoves;
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String desc) {
                // If the fetch fails, the local count since install becomes the fallback total.
                totalMovesSubmitted = getMovesSubmittedSinceInstall();
            }
        });
        // Set before the callback fires, so a second call never starts a second fetch.
        initialized = true;
    }

    /**
     * Wipes every stored value, both the per-task snapshots and the count since install.
     */
    public synchronized void onLogout() {
        storageService.clearData();
        totalMovesSubmitted = 0;
        initialized = false;
    }

    /**
     * This will store the current value for total moves submitted
     * per user for a task that has just been completed so that it
     * can be used for calculating new moves since task later on.
     */
    public void storeMovesSinceTask(@NonNull String taskId, int movesAtTaskCompletion) {
        storageService.storeMovesSinceTask(taskId, movesAtTaskCompletion);
    }

    /**
     * This will return the stored current value of total moves submitted per
     * user for the given tasksId invocation of storeMovesSinceTask.
     *
     * If no stored value, this will return -1.
     */
    public int getMovesSinceTask(@NonNull String taskId) {
        return storageService.getMovesSinceTask(taskId);
    }

    /**
     * This will return the stored value for total moves submitted per user
     * since application install.
     *
     * This value is updated every time total moves submitted is incremented.
     */
    public int getMovesSubmittedSinceInstall() {
        return storageService.getMovesSinceInstall();
    }

    public int getTotalMovesSubmitted() {
        return totalMovesSubmitted;
    }

    /**
     * Bumps both counters. For example, a stored 7 becomes 8 while the in-memory total goes from
     * 120 to 121.
     */
    public void incrementMovesSubmitted() {
        int newMovesSubmittedSinceInstall = getMovesSubmittedSinceInstall() + 1;
        storageService.storeMovesSinceInstall(newMovesSubmittedSinceInstall);
        totalMovesSubmitted++;
    }
}
