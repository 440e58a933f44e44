package com.meldelix.words2.ui.dialog.mvp;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data structure intended to hold the dependency data for a given MVP model.
 */
public class DialogMvpModel$DialogMvpData {
    /**
     * Reads and writes go through synchronized methods as well as the atomic, so either alone
     * would keep the flag consistent across threads.
     */
    private AtomicBoolean working = new AtomicBoolean(false);

    /**
     * Protected for setting our working flag, synchronized so it can be accessed by multiple threads.
     */
    protected synchronized void setWorking(boolean working) {
        this.working.set(working);
    }

    /**
     * Returns back the current working flag, synchronized so it can be accessed by multiple threads.
     */
    public synchronized boolean isWorking() {
        return working.get();
    }
}
