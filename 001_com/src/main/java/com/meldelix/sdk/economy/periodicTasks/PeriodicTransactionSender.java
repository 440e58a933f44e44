/*
 * Each interval, while the task is running, asks EconomyTransactionManager to send its pending
 * transactions on the timer's thread.
 */
package com.meldelix.sdk.economy.periodicTasks;

import com.meldelix.sdk.economy.EconomyTransactionManager;

public class PeriodicTransactionSender extends PeriodicTask {
    static {
        // Default interval for this task type, in milliseconds
        defaultInterval = 60000L;
    }

    @Override
    public void taskToRun() {
        if (isRunning()) {
            EconomyTransactionManager.getInstance().periodicSender();
        }
    }
}
