package com.meldelix.toybox.utils;

/**
 * Runs database transactions in a thread safe manner.
 */
public abstract class DatabaseManagerTransaction {
    /**
     * The logic related to the transaction.
     */
    public abstract void run();

    /**
     * Start the transaction.
     */
    public void start(DatabaseManager manager) {
        // Locking on the manager means its synchronized methods from other threads wait until this
        // whole transaction finishes.
        synchronized (manager) {
            try {
                manager.beginTransaction();
                run();
                manager.commitTransaction();
            } finally {
                manager.endTransaction();
            }
        }
    }
}
