/*
 * Continues economy startup once it succeeds: it requests the local transaction history, installs
 * a result listener on the game migrator, and then calls migrate(). The listener has to be set
 * before migrate() runs so the migration result has somewhere to go. A startup failure only resets
 * the manager's attempt flag.
 */
package com.meldelix.words2.economyold;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.listener.StartupListener;

final class Words2EconomyManagerMigrationStartupListener implements StartupListener {
    final Words2EconomyManager manager;

    Words2EconomyManagerMigrationStartupListener(Words2EconomyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess() {
        // Transaction history is requested separately from migration; the two callbacks can
        // complete in either order.
        this.manager.economyManager.getLocalRealTransactionHistory(new Words2EconomyManager$4(this.manager));
        // Must come before migrate() on the next line; the result listener reports back through
        // this object to the manager.
        this.manager.gameMigrator.setMigrationListener(new Words2EconomyManagerMigrationResultListener(this));
        this.manager.gameMigrator.migrate();
    }

    @Override
    public final void onError(EconomyErrorCode errorCode, String message) {
        // Clears the attempt flag so the next migrate() call can retry startup.
        this.manager.resetHasAttemptedToStartEcononmyManager();
    }
}
