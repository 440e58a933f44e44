/*
 * Runs a subclass's taskToRun on a java.util.Timer at a fixed period, with one ReentrantLock
 * guarding every change to the timer state. start always stops first and reschedules. disableTimer
 * pauses by remembering the next scheduled time, and reenableTimer resumes from that time.
 * PeriodicTaskManager applies these calls to all registered tasks.
 */
package com.meldelix.sdk.economy.periodicTasks;

import com.meldelix.sdk.economy.EconomyManager;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.Timer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class PeriodicTask {
    /**
     * This field is shared by every subclass. Their static blocks assign it, and the interval
     * initializer reads it when each instance is constructed.
     */
    static long defaultInterval = 60000;
    public final String logTag = (EconomyManager.class.getSimpleName() + getClass().getSimpleName());
    private boolean running = false;
    /**
     * This flag is true only between disableTimer and reenableTimer, which is how a paused task is
     * told apart from a stopped one.
     */
    private boolean timerDisabled = false;
    public long interval = defaultInterval;
    /**
     * The lock is reentrant because start calls stop, and resetInterval calls start, while already
     * holding it.
     */
    private Lock lock = new ReentrantLock();
    private long nextRunTime;
    private PeriodicTaskTimerTask timerTask;
    private Timer timer;

    public static Lock getLock(PeriodicTask t) {
        return t.lock;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void start() {
        this.lock.lock();
        try {
            stop();
            // With a non-positive interval the task stays stopped and running stays false.
            if (this.interval <= 0) {
                EconomyLog.w(this.logTag, String.format("Interval less than 0, not starting", new Object[0]));
                return;
            }
            this.timer = new Timer();
            this.timerTask = new PeriodicTaskTimerTask(this);
            // The first run comes one full interval after start, not immediately.
            this.timer.schedule(this.timerTask, this.interval, this.interval);
            this.running = true;
            EconomyLog.i(this.logTag, String.format("Task initialized with interval of %d seconds", new Object[]{Long.valueOf(this.interval / 1000)}));
        } finally {
            this.lock.unlock();
        }
    }

    public void stop() {
        this.lock.lock();
        try {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
                this.timerTask.cancel();
                this.timerTask = null;
                EconomyLog.i(this.logTag, "Task stopped");
            }
            this.running = false;
            // Clearing the flag makes a later reenableTimer do nothing on a stopped task.
            this.timerDisabled = false;
        } finally {
            this.lock.unlock();
        }
    }

    public void resetInterval(long interval) {
        // A non-positive value falls back to defaultInterval, so a running task is always
        // rescheduled with a positive period.
        if (interval <= 0) {
            interval = defaultInterval;
        }
        this.lock.lock();
        try {
            this.interval = interval;
            if (this.running) {
                start();
            }
        } finally {
            this.lock.unlock();
        }
    }

    public abstract void taskToRun();

    /**
     * running stays true while disabled, so the subclasses' isRunning checks still pass once the
     * timer is reenabled.
     */
    public void disableTimer() {
        this.lock.lock();
        try {
            if (this.timer != null) {
                this.nextRunTime = this.timerTask.scheduledExecutionTime();
                this.timerTask.cancel();
                this.timerTask = null;
                this.timer.cancel();
                this.timer = null;
                this.timerDisabled = true;
                EconomyLog.i(this.logTag, "Disabled task");
            }
        } finally {
            this.lock.unlock();
        }
    }

    public void reenableTimer() {
        this.lock.lock();
        try {
            if (this.timerDisabled) {
                this.timer = new Timer();
                this.timerTask = new PeriodicTaskTimerTask(this);
                long now = System.currentTimeMillis();
                // For example, if the saved run time is 10000 ms ahead, the delay is 10000; if it
                // has already passed, the task runs at once.
                long delay = this.nextRunTime <= now ? 0 : this.nextRunTime - now;
                this.timer.schedule(this.timerTask, delay, this.interval);
                this.timerDisabled = false;
                EconomyLog.i(this.logTag, "Reenabled task");
            }
        } finally {
            this.lock.unlock();
        }
    }
}
