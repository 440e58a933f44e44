/*
 * Keeps one process-wide list of periodic tasks, at most one per class, and starts, stops, pauses
 * or resumes all of them together.
 */
package com.meldelix.sdk.economy.periodicTasks;

import java.util.ArrayList;

public final class PeriodicTaskManager {
    private static PeriodicTaskManager instance = null;
    private ArrayList<PeriodicTask> tasks = new ArrayList<>();

    public static synchronized PeriodicTaskManager getInstance() {
        if (instance == null) {
            instance = new PeriodicTaskManager();
        }
        return instance;
    }

    /**
     * This only empties the list and does not stop any task, so stopTasks must run first for the
     * timers to be cancelled.
     */
    public final void destroy() {
        this.tasks.clear();
    }

    public final void addTask(PeriodicTask task) {
        for (PeriodicTask existingTask : this.tasks) {
            // A task is rejected if it is an instance of any registered task's class, including a
            // subclass of it. For example, a second PeriodicEventSender is ignored.
            if (existingTask.getClass().isInstance(task)) {
                return;
            }
        }
        this.tasks.add(task);
    }

    public final void startTasks() {
        for (PeriodicTask task : this.tasks) {
            task.start();
        }
    }

    public final void stopTasks() {
        for (PeriodicTask task : this.tasks) {
            task.stop();
        }
    }

    public final void disableTasks() {
        for (PeriodicTask task : this.tasks) {
            task.disableTimer();
        }
    }

    public final void reenableTasks() {
        for (PeriodicTask task : this.tasks) {
            task.reenableTimer();
        }
    }
}
