/*
 * Each interval, while the task is running, starts a new thread that sends the queued economy
 * events, so the send does not occupy the timer's thread.
 */
package com.meldelix.sdk.economy.periodicTasks;

import com.meldelix.sdk.economy.EconomyEventManager;

public class PeriodicEventSender extends PeriodicTask {
    static {
        // Default interval for this task type, in milliseconds
        defaultInterval = 60000L;
    }

    @Override
    public void taskToRun() {
        if (isRunning()) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    EconomyEventManager.getInstance().sendEventQueue();
                }
            }).start();
        }
    }
}
