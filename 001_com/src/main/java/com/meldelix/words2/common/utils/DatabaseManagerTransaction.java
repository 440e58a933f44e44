/*
 * Runs a subclass's run() inside one manager transaction while holding its lock, committing only
 * when run() returns without throwing.
 */
package com.meldelix.words2.common.utils;

public abstract class DatabaseManagerTransaction {

    abstract public void run();

    public void start(DatabaseManager db) {
        synchronized (db) {
            try {
                db.beginTransaction();
                run();
                db.commitTransaction();

            } finally {

                db.endTransaction();
            }
        }
    }

}
