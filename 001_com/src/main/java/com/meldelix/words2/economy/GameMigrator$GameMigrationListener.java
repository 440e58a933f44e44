package com.meldelix.words2.economy;

public interface GameMigrator$GameMigrationListener {
    /**
     * Called with false only when user data could not be fetched.
     */
    void onMigrationComplete(boolean success);
}
