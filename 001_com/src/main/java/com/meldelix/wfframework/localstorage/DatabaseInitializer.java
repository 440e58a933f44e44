/*
 * Connects a DatabaseManager's lifecycle callbacks to an ILocalStorage. A new database gets its
 * tables from the storage. An upgrade either drops and recreates everything or hands the version
 * step to the storage. onOpen does nothing.
 */
package com.meldelix.wfframework.localstorage;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DatabaseManagerInitializer;

public class DatabaseInitializer implements DatabaseManagerInitializer {
    private ILocalStorage localStorage;
    private String dbName;

    public DatabaseInitializer(ILocalStorage localStorage, String dbName) {
        this.localStorage = localStorage;
        this.dbName = dbName;
    }

    @Override
    public void onCreate() {
        createDatabase();
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        // Data is wiped only when an upgrade ends on version 100: 99→100 drops and recreates,
        // while 99→101 or 100→101 go to upgradeDatabase.
        if (oldVersion < newVersion && newVersion == 100) {
            localStorage.dropDatabase();
            createDatabase();
        } else {
            localStorage.upgradeDatabase(oldVersion, newVersion);
        }
    }

    protected DatabaseManager getDbManager() {
        return DatabaseManager.getInstance(dbName);
    }

    @Override
    public void onOpen() {

    }

    private void createDatabase() {
        localStorage.createDatabase();
    }

}
