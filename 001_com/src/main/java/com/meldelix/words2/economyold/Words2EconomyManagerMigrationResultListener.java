/*
 * Takes the result of a game migration started by the startup listener. It records the success
 * flag and a finished flag on the shared economy manager under that manager's migration lock. It
 * then posts a runnable to the main looper that carries the same result.
 */
package com.meldelix.words2.economyold;

import android.os.Handler;
import android.os.Looper;

import com.meldelix.words2.economy.GameMigrator;

final class Words2EconomyManagerMigrationResultListener implements GameMigrator.GameMigrationListener {
    /**
     * All state it writes belongs to the manager, which it reaches through the startup listener.
     */
    final Words2EconomyManagerMigrationStartupListener outer;

    Words2EconomyManagerMigrationResultListener(Words2EconomyManagerMigrationStartupListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onMigrationComplete(boolean migrationSuccessful) {
        // The flags are published under the lock before the main-thread notification is posted, so
        // listeners see isMigrated() already updated.
        synchronized (this.outer.manager.migrationLock) {
            this.outer.manager.migrationSuccessful = migrationSuccessful;
            this.outer.manager.migrationFinished = true;
        }
        // Notify the listeners on the main thread
        new Handler(Looper.getMainLooper()).post(new Words2EconomyManagerMigrationNotifyRunnable(this, migrationSuccessful));
    }
}
