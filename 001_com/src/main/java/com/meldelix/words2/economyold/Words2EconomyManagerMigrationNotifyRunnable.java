/*
 * Posted to the main thread once the economy migration ends, carrying whether it succeeded. It
 * reaches the economy manager through two outer links, refreshes the ad flag from the purchase
 * state, and then drains the manager's migration listeners under the list's own lock.
 */
package com.meldelix.words2.economyold;

import com.meldelix.words2.economy.GameMigrator;
import com.meldelix.wwf3.Words2Application;

/**
 * Runs on the main thread. It refreshes ad visibility, then notifies and clears every waiting
 * listener, so each listener is called at most once.
 */
final class Words2EconomyManagerMigrationNotifyRunnable implements Runnable {
    final Words2EconomyManagerMigrationResultListener outer;
    final boolean migrationSuccessful;

    Words2EconomyManagerMigrationNotifyRunnable(Words2EconomyManagerMigrationResultListener outer, boolean migrationSuccessful) {
        this.outer = outer;
        this.migrationSuccessful = migrationSuccessful;
    }

    @Override
    public final void run() {
        // Ads are updated only when the SDK is running and the migration succeeded.
        if (this.outer.outer.manager.hasEconomyManagerStarted() && this.outer.outer.manager.isMigrated()) {
            // Ads stay on unless the user has UPP, a paid SKU or the no-ads purchase, so the flag
            // is the negation of that check.
            Words2Application.getInstance().getUserCenter().getUserPreferences().updateShouldShowAds(!this.outer.outer.manager.hasUPPOrPaidSKUOrHasNoAdsIAP());
        }
        // Notifying and clearing happen under one lock on the list, so other code that also locks
        // it cannot add a listener between the two steps.
        synchronized (this.outer.outer.manager.migrationListeners) {
            for (GameMigrator.GameMigrationListener l : this.outer.outer.manager.migrationListeners) {
                // Null entries are skipped but are still removed by clear.
                if (l != null) {
                    l.onMigrationComplete(this.migrationSuccessful);
                }
            }
            this.outer.outer.manager.migrationListeners.clear();
        }
    }
}
