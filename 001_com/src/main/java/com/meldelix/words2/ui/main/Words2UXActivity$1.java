/*
 * Runs the activity's grandfathering check after a game migration finishes, but only when the
 * migration reports that it actually migrated; otherwise it does nothing.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.words2.economyold.GameMigrator.GameMigrationListener;

final class Words2UXActivity$1 implements GameMigrator.GameMigrationListener {
    final Words2UXActivity activity;

    Words2UXActivity$1(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onMigrationComplete(boolean migrated) {
        if (migrated) {
            this.activity.checkForGrandfathering();
        }
    }
}
