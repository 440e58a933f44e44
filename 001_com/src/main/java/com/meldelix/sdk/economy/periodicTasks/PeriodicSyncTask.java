/*
 * Schedules a data sync whose player-data interval is the timer period and whose full-sync
 * interval is kept alongside it. Each run passes the task and its last-run and last-success times
 * to EconomyManager, and updateLastRun moves those times forward.
 */
package com.meldelix.sdk.economy.periodicTasks;

import com.meldelix.sdk.economy.EconomyManager;
import com.meldelix.sdk.economy.util.EconomyConfiguration;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.Date;

public class PeriodicSyncTask extends PeriodicTask {
    /**
     * The full-sync floor is 30 minutes and the player-data floor is 10 minutes, in milliseconds.
     */
    private static long defaultFullSyncInterval = 1800000;
    private static long defaultPlayerSyncInterval = 600000;
    private Date lastRun;
    private Date lastSuccessfulRun;
    public long fullSyncInterval;

    public PeriodicSyncTask() {
        this(defaultPlayerSyncInterval, defaultFullSyncInterval);
    }

    /**
     * Outside developer mode, intervals below the floors are raised. For example, (300000, 600000)
     * becomes 600000 and 1800000. The full-sync check tests the player interval for being
     * positive, so a non-positive player interval leaves the full-sync value as given.
     */
    public PeriodicSyncTask(long playerDataSyncInterval, long fullSyncInterval) {
        this.interval = playerDataSyncInterval;
        if (!EconomyConfiguration.sharedConfiguration().isDeveloperMode()) {
            if (this.interval < 600000 && this.interval > 0) {
                EconomyLog.w(this.logTag, "Player Data Sync Interval can't be less than 10 minutes. Adjusting to 10 minutes.");
                this.interval = 600000;
            }
            if (fullSyncInterval < 1800000 && this.interval > 0) {
                EconomyLog.w(this.logTag, "Full Sync Interval can't be less than 30 minutes. Adjusting to 30 minutes.");
                fullSyncInterval = 1800000;
            }
        }
        this.fullSyncInterval = fullSyncInterval;
        // Epoch dates stand for "never run" until updateLastRun records a real time.
        this.lastSuccessfulRun = new Date(0);
        this.lastRun = new Date(0);
    }

    /**
     * Unlike the constructor, this clamps even in developer mode. A zero or negative player
     * interval is stored as is, and start() then refuses to schedule.
     */
    public synchronized void resetInterval(long playerDataSyncInterval, long fullSyncInterval) {
        if (playerDataSyncInterval < 600000 && playerDataSyncInterval > 0) {
            EconomyLog.w(this.logTag, "Player Data Sync Interval can't be less than 10 minutes. Adjusting to 10 minutes.");
            this.interval = 600000;
        } else {
            this.interval = playerDataSyncInterval;
        }
        if (fullSyncInterval < 1800000 && playerDataSyncInterval > 0) {
            EconomyLog.w(this.logTag, "Full Sync Interval can't be less than 30 minutes. Adjusting to 30 minutes.");
            this.fullSyncInterval = 1800000;
        } else {
            this.fullSyncInterval = fullSyncInterval;
        }
        // start() stops the old timer first, so the new period takes effect without leaving two
        // timers.
        if (isRunning()) {
            start();
        }
    }

    public void updateLastRun(boolean successful, Date now) {
        if (successful) {
            this.lastSuccessfulRun = now;
        }
        this.lastRun = now;
    }

    @Override
    public void taskToRun() {
        // The task passes itself, so the sync path can reach updateLastRun and fullSyncInterval.
        EconomyManager.getSharedManager().syncData(this, this.lastRun, this.lastSuccessfulRun);
    }
}
