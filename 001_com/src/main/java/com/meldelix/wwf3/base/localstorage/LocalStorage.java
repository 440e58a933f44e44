/*
 * Keeps the app's local SQLite-style data for users, games, moves and partial moves behind one
 * object that the rest of the app reaches through ILocalStorage. The constructor sets up a
 * DatabaseManager, builds the four table storages on it and then opens the database. Table-wide
 * work (create, drop, upgrade, wipe) is fanned out to all four storages. Current-user calls
 * resolve the user id through getUserId, which caches the id read from ConfigManager in
 * currentUserId, and then act on that user's row in the user storage.
 */
package com.meldelix.wwf3.base.localstorage;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.LoggingCursorFactory;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.wwf3.common.utils.DatabaseManagerTransaction;
import com.meldelix.wwf3.common.utils.IDatabaseStats;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameDatabaseStorage;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.jni.WFBindings;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserDatabaseStorage;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.IUserCenter;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LocalStorage implements ILocalStorage {
  /**
   * Only created in debug mode; stays null otherwise, so any use must check for null.
   */
  @Nullable
  public DatabaseCursorTracker cursorTracker;
  public Context appContext;
  public DatabaseManager databaseManager;
  /**
   * -1 means no current user id has been resolved yet. getUserId fills it lazily and
   * logoutCurrentUser resets it.
   */
  public long currentUserId = -1L;
  public GameDatabaseStorage gameStorage;
  public boolean debugMode;
  public MoveDatabaseStorage moveStorage;
  public PartialMoveDatabaseStorage partialMoveStorage;
  public UserDatabaseStorage userStorage;
  public ExceptionLogger exceptionLogger;
  public IUserCenter userCenter;
  public final ConfigManager configManager;

  public IDatabaseStats databaseStats;

  @Inject
  public LocalStorage(@Named("application_context") Context context,
                      @Named("database_handler") String handler,
                      @Named("database_name") String dbName,
                      @Named("database_version") int dbVersion,
                      @Named("database_tracker_report_mode") int dbTrackerReportMode,
                      @Named("debug_mode") boolean isDebugMode,
                      IDatabaseStats databaseStats,
                      ExceptionLogger exceptionLogger,
                      ConfigManager configManager) {
    appContext = context.getApplicationContext();
    debugMode = isDebugMode; // cache the debug mode value
    this.databaseStats = databaseStats;
    this.configManager = configManager;
    DatabaseInitializer helper = new DatabaseInitializer(this, handler);

    // Stays null outside debug mode and is handed to DatabaseManager as null in that case.
    LoggingCursorFactory loggingCursorFactory = null;

    // initialize stats if we are in debug mode
    if (debugMode) {
      cursorTracker = new DatabaseCursorTracker(dbTrackerReportMode);
      loggingCursorFactory = new LoggingCursorFactory(this);
    }

    // lets initialize our database manager with settings
    databaseManager = DatabaseManager.initializeDatabaseManager(handler, appContext, dbName, dbVersion,
      helper, loggingCursorFactory, databaseStats, debugMode);

    // lets create our storage using our database manager
    userStorage = new UserDatabaseStorage(databaseManager, handler);
    // The four storages are all built on the same manager and handler before openDatabase runs, so
    // they exist by the time the database opens.
    gameStorage = new GameDatabaseStorage(databaseManager, handler);
    moveStorage = new MoveDatabaseStorage(databaseManager, handler);
    partialMoveStorage = new PartialMoveDatabaseStorage(databaseManager, handler);
    databaseManager.openDatabase();
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void setUserCenter(IUserCenter userCenter) {
    this.userCenter = userCenter;
  }

  @Override
  public void updateUserName(long userId, String userName) throws UserNotFoundException {
    // Called only for its UserNotFoundException, so a missing user aborts before any update. Email
    // and phone are passed as null.
    this.getUser(userId);
    this.userStorage.updateUserNameAndEmailAndPhoneNumber(userId, userName, null, null);
  }

  @Override
  public boolean createUser(User user, boolean currentUser) {
    try {
      this.userStorage.create(user);
      if (currentUser) {
        // The native side learns the new id only when the caller marks this user as the current
        // one.
        WFBindings.updateUserId(user.getUserId());
      }
    } catch (Exception e) {
      Log.w("LocalStorage", "Could not create user", e);
      // The failure is logged and reported with the user's string form, and the caller gets false
      // instead of the exception.
      this.exceptionLogger.caughtException(new Throwable("Could not create user: " + user + " current user:" + currentUser));
      return false;
    }
    return true;
  }

  @Override
  public void createDatabase() {
    this.userStorage.createTable();
    this.gameStorage.createTable();
    this.moveStorage.createTable();
    this.partialMoveStorage.createTable();
  }

  @Override
  public void dropDatabase() {
    this.userStorage.dropTable();
    this.gameStorage.dropTable();
    this.moveStorage.dropTable();
    this.partialMoveStorage.dropTable();
  }

  @Override
  public void wipe() {
    // Rows are cleared in the reverse order of createDatabase: moves and partial moves first, then
    // games, then users.
    this.moveStorage.deleteAll();
    this.partialMoveStorage.deleteAll();
    this.gameStorage.deleteAll();
    this.userStorage.deleteAll();
  }

  @Override
  public UserDatabaseStorage getUserStorage() {
    return userStorage;
  }

  @Override
  public GameDatabaseStorage getGameStorage() {
    return gameStorage;
  }

  @Override
  public MoveDatabaseStorage getMoveStorage() {
    return moveStorage;
  }

  @Override
  public PartialMoveDatabaseStorage getPartialMoveStorage() {
    return partialMoveStorage;
  }

  @Override
  public void upgradeDatabase(int oldVersion, int newVersion) {
    // Every storage receives the same version pair, in the same order as createDatabase.
    this.userStorage.upgradeTable(oldVersion, newVersion);
    this.gameStorage.upgradeTable(oldVersion, newVersion);
    this.moveStorage.upgradeTable(oldVersion, newVersion);
    this.partialMoveStorage.upgradeTable(oldVersion, newVersion);
  }

  /**
   * Gets the current user from the db.
   */
  @Override
  public User getUser() throws UserNotFoundException {
    return this.getUser(this.getUserId());
  }

  @Override
  public boolean hasUser() {
    try {
      // Returns false both when no current user id is configured and when that id has no stored
      // row, since both paths throw UserNotFoundException.
      this.getUser(this.getUserId());
      return true;
    } catch (UserNotFoundException e) {
      return false;
    }
  }

  @Override
  public boolean hasUser(long userId) {
    try {
      this.getUser(userId);
      return true;
    } catch (UserNotFoundException e) {
      return false;
    }
  }

  @Override
  public List<User> getUsers() {
    return this.userStorage.find();
  }

  @Override
  public User getUser(long userId) throws UserNotFoundException {
    return this.userStorage.get(userId);
  }

  /**
   * Overload resolution picks this method for an int argument and the long one for a long, so
   * getUser(5) looks up primary key 5, not user id 5. A ModelObjectNotFoundException is rethrown
   * as UserNotFoundException.
   */
  @Override
  public User getUser(int pk) throws UserNotFoundException {
    try {
      return this.userStorage.get(pk);
    } catch (ModelObjectNotFoundException e) {
      throw new UserNotFoundException(pk, e);
    }
  }

  @Override
  public long getUserId() throws UserNotFoundException {
    // Once resolved, the cached id is returned without touching the config. For example, after a
    // first call reads 42 from CurrentUserId, later calls return 42 directly.
    if (this.currentUserId != -1L) {
      return this.currentUserId;
    }

    // if we don't have one set, read the user id from the config manager
    long userId = this.configManager.getLong("CurrentUserId", -1L);
    // -1 serves both as the config default and as the "no user" value, so a missing key and a
    // stored -1 both throw.
    if (userId == -1L) {
      throw new UserNotFoundException("Could not find current user id.");
    }
    this.currentUserId = userId;
    return userId;
  }

  @Override
  public void updateCurrentUserFromSync(User sourceUser) throws UserNotFoundException {
    User currentUser = this.getUser();
    // Looks up the stored current user first, so this throws if there is none, then copies
    // sourceUser's data onto that user id.
    this.userStorage.updateUserFromSync(currentUser.getUserId(), sourceUser);
  }

  @Override
  public void updateCurrentUserData(long currentUserRefreshState,
                                    long lastSyncGameDate,
                                    long lastActiveDate,
                                    Map<String, String> extendedUserData,
                                    Map<String, String> gameIdsPerState) throws
    UserNotFoundException {
    this.userStorage.updateUserData(this.getUser().getUserId(),
      currentUserRefreshState,
      -1,
      lastSyncGameDate,
      lastActiveDate,
      extendedUserData,
      gameIdsPerState);
  }


  @Override
  public void updateCurrentUserGWFCookie(String cookie) throws UserNotFoundException {
    this.userStorage.updateUserGWFCookie(this.getUser().getUserId(), cookie);
  }

  @Override
  public void updateCurrentUserRefreshState(Date currentUserDate, long currentUserRefreshState) throws UserNotFoundException {
    this.userStorage.updateRefreshState(this.getUser().getUserId(), currentUserDate, currentUserRefreshState);
  }

  @Override
  public void logoutCurrentUser() {
    // The native side is given -1, and every table is wiped. The next getUserId reads
    // CurrentUserId from the config again.
    this.currentUserId = -1L;
    WFBindings.updateUserId(this.currentUserId);
    this.wipe();
  }

  @Override
  public void performTransaction(final Runnable runnable) {
    // The runnable runs inside a DatabaseManagerTransaction that is started on this instance's
    // database manager.
    new DatabaseManagerTransaction() {
      @Override
      public void run() {
        runnable.run();
      }
    }.start(this.databaseManager);
  }

  /**
   * The argument is ignored and nothing is stored.
   */
  @Override
  public void setGameCenter(GameCenter userCenter) {
    // do nothing.
  }
}
