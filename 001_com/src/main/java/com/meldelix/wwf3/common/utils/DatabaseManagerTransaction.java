/*
 * Runs run() inside one transaction on the given manager while holding its lock; if run throws,
 * the commit mark is skipped and endTransaction rolls everything back.
 */
package com.meldelix.wwf3.common.utils;

public abstract class DatabaseManagerTransaction {
    public void start(DatabaseManager databaseManager) {
        synchronized(databaseManager) {
            try {
                databaseManager.beginTransaction();
                run();
                databaseManager.commitTransaction();
            } finally {
                databaseManager.endTransaction();
            }
        }
    }

    public abstract void run();
}
