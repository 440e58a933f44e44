/*
 * Contract for the app's local store: user records and the current user's state, the typed
 * per-entity storages, and whole-database lifecycle. DatabaseInitializer drives createDatabase,
 * dropDatabase and upgradeDatabase from DatabaseManager callbacks. performTransaction takes a
 * Runnable.
 */
package com.meldelix.wwf3.base.localstorage;

import com.meldelix.wwf3.game.data.GameDatabaseStorage;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserDatabaseStorage;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.IUserCenter;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ILocalStorage
{
	/**
	 * The no-argument overload concerns the current user, as do the updateCurrentUser methods
	 * below.
	 */
	User getUser() throws UserNotFoundException;
	User getUser(int primaryKey) throws UserNotFoundException;
	User getUser(long userId) throws UserNotFoundException;

	void updateCurrentUserFromSync(User userSync) throws UserNotFoundException;
	void updateCurrentUserRefreshState(Date refreshAt, long refreshId) throws UserNotFoundException;
	void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException;
	void updateUserName(long userId, String name) throws UserNotFoundException;

	void updateCurrentUserData(long userId, long numOfFriends, long numOfGameInvites, Map<String, String> userData, Map<String, String> unityConfiguration) throws UserNotFoundException;
	
	/**
	 * DatabaseInitializer calls this when the database is first created, and right after
	 * dropDatabase when upgrading to version 100.
	 */
	void createDatabase();

	void dropDatabase();

	/**
	 * Receives every version change except an upgrade to version 100, including downgrades.
	 */
	void upgradeDatabase(int oldVersion, int newVersion);

	UserDatabaseStorage getUserStorage();
	GameDatabaseStorage getGameStorage();
	public MoveDatabaseStorage getMoveStorage();
	public PartialMoveDatabaseStorage getPartialMoveStorage();

	void logoutCurrentUser();

	boolean createUser(User user, boolean updateUserState);

	void wipe();

	List<User> getUsers();

	long getUserId() throws UserNotFoundException;

	boolean hasUser();

	boolean hasUser(long userId);

	void setGameCenter(GameCenter gameCenter);
	
	void setUserCenter(IUserCenter userCenter);

	void performTransaction(Runnable runnable);
	
}
