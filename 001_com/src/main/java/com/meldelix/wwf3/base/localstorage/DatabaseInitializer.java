/*
 * Connects a DatabaseManager's lifecycle callbacks to an ILocalStorage: creation builds the
 * schema, upgrades are passed on, and opening does nothing.
 */
package com.meldelix.wwf3.base.localstorage;

import com.meldelix.wwf3.common.utils.DatabaseManager;

public class DatabaseInitializer implements DatabaseManager.DatabaseManagerInitializer
{
	public ILocalStorage localStorage;
	
	public String databaseName;
	
	public DatabaseInitializer(ILocalStorage localStorage, String databaseName)
	{
		this.localStorage = localStorage;
		this.databaseName = databaseName;
	}
	
	public DatabaseManager getDbManager()
	{
		return DatabaseManager.getInstance(this.databaseName);
	}

	@Override
	public void onCreate() {
		this.localStorage.createDatabase();
		
	}

	@Override
	public void onUpgrade(int oldVersion, int newVersion) {
		// Example: 57 → 100 drops and recreates everything, while 100 → 101, or any downgrade, is
		// passed to upgradeDatabase.
		if (oldVersion < newVersion && newVersion == 100)
		{
			localStorage.dropDatabase();
			localStorage.createDatabase();
		}
		else
		{
			this.localStorage.upgradeDatabase(oldVersion, newVersion);
		}
		
	}

	@Override
	public void onOpen() {
		
	}

}
