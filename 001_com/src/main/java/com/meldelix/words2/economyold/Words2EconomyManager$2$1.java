package com.meldelix.words2.economyold;

import android.os.Handler;
import android.os.Looper;

import com.meldelix.words2.economy.GameMigrator;

final class Words2EconomyManager$2$1 implements GameMigrator.GameMigrationListener {
    final Words2EconomyManager$2 outer;

    Words2EconomyManager$2$1(Words2EconomyManager$2 outer) {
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
        new Handler(Looper.getMainLooper()).post(new Words2EconomyManager$2$1$1(this, migrationSuccessful));
    }
}
