/*
 * Connects ILocalStorage to DatabaseManager's initializer callbacks. Creation calls
 * storage.createDatabase. An upgrade whose new version is 100 drops and recreates the whole
 * database, and every other version change, including downgrades, goes to storage.upgradeDatabase.
 * onOpen does nothing.
 */
package com.meldelix.words2.base.localstorage;

import com.meldelix.wwf3.common.utils.DatabaseManager;

public class DatabaseInitializer implements DatabaseManager.DatabaseManagerInitializer {
    private ILocalStorage storage;
    private String databaseHandle;

    public DatabaseInitializer(ILocalStorage storage, String databaseHandle) {
        this.storage = storage;
        this.databaseHandle = databaseHandle;
    }

    @Override
    public void onCreate() {
        createDatabase();
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        //  special upgrade that requires removing the existing database
        //  before upgrading it to the newest tables
        if (oldVersion < newVersion && newVersion == 100) {
            storage.dropDatabase();
            createDatabase();
        } else {
            storage.upgradeDatabase(oldVersion, newVersion);
        }
    }

    @Override
    public void onOpen() {

    }

    /**
     * Looks the manager up by the handle given at construction rather than keeping a reference.
     */
    protected DatabaseManager getDbManager() {
        return DatabaseManager.getInstance(this.databaseHandle);
    }

    private void createDatabase() {
        storage.createDatabase();
    }
}
