package com.meldelix.sdk.economy.periodicTasks;

import java.util.TimerTask;
import java.util.concurrent.locks.Lock;

/**
 * The timer's tick of a {@link PeriodicTask}: runs the task's work while holding the task's lock,
 * so a tick never overlaps a start, stop or interval change.
 */
final class PeriodicTaskTimerTask extends TimerTask {

    final PeriodicTask task;

    PeriodicTaskTimerTask(PeriodicTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The lock is fetched from the task on every tick, so ticks and changes to the task share
        // one lock.
        Lock lock = PeriodicTask.getLock(task);
        lock.lock();
        try {
            // A long run holds off start, stop and interval changes. Because the unlock is in
            // finally, a throw still releases the lock.
            task.taskToRun();
        } finally {
            lock.unlock();
        }
    }
}
