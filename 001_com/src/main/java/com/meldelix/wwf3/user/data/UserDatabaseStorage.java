/*
 * Stores User records in the "users" table through DatabaseModelStorage and puts a
 * read-write-locked cache of three LongSparseArray indexes in front of it. Lookups (get,
 * getByFacebookId, getByMeldelixId) check an index first. On a miss they query the database, build
 * the User with loadFromCursor and cache it with addToCache. The update methods share one pattern:
 * read the cached User by user id, collect only the columns whose values differ into a field map,
 * apply the same values to the cached object through its setters, then pass the map to doUpdate
 * keyed by user id. The delete, deleteAll and dropTable overrides let the superclass remove rows
 * first and then drop index entries, while createTable and upgradeTable define the columns that
 * getContentValues and loadFromCursor use.
 */
package com.meldelix.wwf3.user.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps each User in three in-memory indexes over the "users" table: by user id, by Facebook id
 * and by Meldelix account id. All three point at the same User object, so a setter called on a cached
 * User is seen through every index. Reads take the read lock and writes the write lock.
 */
public class UserDatabaseStorage extends DatabaseModelStorage<User> {
  /**
   * One lock guards all three indexes together, so a writer updates them as a unit and readers
   * never see one index changed without the others.
   */
  public final ReadWriteLock lock;
  /**
   * Keyed by User.getUserId(). Every cached user is here, including those with no Facebook or
   * Meldelix account id.
   */
  public final LongSparseArray<User> byUserId;
  /**
   * Keyed by Facebook id. It holds only users whose Facebook id was non-zero when they were added.
   */
  public final LongSparseArray<User> byFacebookId;
  /**
   * Keyed by Meldelix account id. It holds only users whose account id was not -1 when they were
   * added.
   */
  public final LongSparseArray<User> byMeldelixId;

  /**
   * The indexes start empty and fill lazily as lookups load rows from the database.
   */
  public UserDatabaseStorage(DatabaseManager pDatabaseManager, String pTableName) {
    super(pDatabaseManager, pTableName);
    this.lock = new ReentrantReadWriteLock();
    this.byUserId = new LongSparseArray<>();
    this.byFacebookId = new LongSparseArray<>();
    this.byMeldelixId = new LongSparseArray<>();
  }

  /**
   * A Meldelix account id of -1 and a Facebook id of 0 both mean "not set" throughout this class.
   * Such users go only into the user-id index, so lookups for 0 or -1 never hit the cache. If a
   * user with that id already sits in an index, putting it again replaces the earlier entry.
   */
  public final void addToCache(User user) {
    // The write lock is held across all three puts, so a concurrent getFromCache or
    // getByFacebookId cannot see the user in one index but not yet in another.
    this.lock.writeLock().lock();
    this.byUserId.put(user.getUserId(), user);
    if (user.getMeldelixAccountId() != -1) {
      this.byMeldelixId.put(user.getMeldelixAccountId(), user);
    }
    if (user.getFacebookId() != 0) {
      this.byFacebookId.put(user.getFacebookId(), user);
    }
    this.lock.writeLock().unlock();
  }

  /**
   * Empties all three indexes under one write lock. Rows in the database are untouched, so the
   * next lookups reload from the table.
   */
  public final void clearCaches() {
    this.lock.writeLock().lock();
    this.byUserId.clear();
    this.byMeldelixId.clear();
    this.byFacebookId.clear();
    this.lock.writeLock().unlock();
  }

  /**
   * Shared by updateRefreshState (pIsReset false) and resetRefreshState (pIsReset true).
   */
  public final void updateSyncInfo(long pUserId, Date pLastSyncGameDate, long pLastSyncMoveId, boolean pIsReset) {
    // The cached User, or null when not cached. With null, every non-absent value is written,
    // because nothing local can show it is unchanged.
    User user = this.getFromCache(pUserId);
    // Column name to string value. Only columns that pass the checks below are added.
    Map<String, String> fieldMap = new HashMap<String, String>();

    // A reset always writes the date column. Otherwise a null date means "no new value", and a
    // date is written only when its ISO 8601 form differs from the cached string. Example: a
    // cached value equal to the ISO form of the new date skips the write.
    if (pIsReset || (pLastSyncGameDate != null && (user == null || !DateUtils.getISO8601Date(pLastSyncGameDate).equals(user.getLastSyncGameDate())))) {
      fieldMap.put("last_sync_game_date", dateToString(pLastSyncGameDate));
      if (user != null) {
        user.setLastSyncGameDate(DateUtils.getISO8601Date(pLastSyncGameDate));
      }
    }

    // A move id of 0 counts as absent unless resetting. Example: updateRefreshState(id, null, 0)
    // with a cached user adds nothing and passes an empty map to doUpdate.
    if (pIsReset || (pLastSyncMoveId != 0 && (user == null || pLastSyncMoveId != user.getLastSyncMoveId()))) {
      fieldMap.put("last_sync_move_id", String.valueOf(pLastSyncMoveId));
      if (user != null) {
        user.setLastSyncMoveId(pLastSyncMoveId);
      }
    }

    // Called even when fieldMap is empty.
    this.doUpdate(fieldMap, pUserId);
  }

  @Override
  public void createTable() {
    // getTableName() is overridden below to return "users".
    String tableName = this.getTableName();

    // The table must exist before the addColumn calls below extend it.
    this.mDatabaseManager.createTable(tableName);

    // The final flag is passed as true for user_id, zid, meldelix_account_id, google_id and the three
    // game-id columns, and as false for the rest. Column names here must match the keys used in
    // getContentValues and loadFromCursor.
    this.mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, true);
    // These columns are added with the false flag. The column set here is the full current schema,
    // while upgradeTable adds columns to tables created by older versions.
    this.mDatabaseManager.addColumn("email_address", tableName, DatabaseManager.DataType.String, false);
    this.mDatabaseManager.addColumn("name", tableName, DatabaseManager.DataType.String, false);
    this.mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
    this.mDatabaseManager.addColumn("encoded_authentication", tableName, DatabaseManager.DataType.String, false);
    this.mDatabaseManager.addColumn("user_level", tableName, DatabaseManager.DataType.Long, false);
    this.mDatabaseManager.addColumn("extended_user_data", tableName, DatabaseManager.DataType.String, false);
    this.mDatabaseManager.addColumn("last_sync_game_date", tableName, DatabaseManager.DataType.Date, false);
    this.mDatabaseManager.addColumn("last_sync_move_id", tableName, DatabaseManager.DataType.Long, false);
    this.mDatabaseManager.addColumn("last_game_active_date", tableName, DatabaseManager.DataType.Date, false);
    this.mDatabaseManager.addColumn("facebook_id", tableName, DatabaseManager.DataType.Long, false);
    this.mDatabaseManager.addColumn("facebook_feed", tableName, DatabaseManager.DataType.String, false);
    this.mDatabaseManager.addColumn("facebook_invite_feed", tableName, DatabaseManager.DataType.String, false);
    this.mDatabaseManager.addColumn("facebook_name", tableName, DatabaseManager.DataType.String, false);
    this.mDatabaseManager.addColumn("gwf_cookie", tableName, DatabaseManager.DataType.String, false);
    this.mDatabaseManager.addColumn("zid", tableName, DatabaseManager.DataType.Long, true);
    this.mDatabaseManager.addColumn("meldelix_account_id", tableName, DatabaseManager.DataType.Long, true);
    this.mDatabaseManager.addColumn("google_id", tableName, DatabaseManager.DataType.String, true);
    this.mDatabaseManager.addColumn("server_game_ids", tableName, DatabaseManager.DataType.String, true);
    this.mDatabaseManager.addColumn("your_turn_server_game_ids", tableName, DatabaseManager.DataType.String, true);
    this.mDatabaseManager.addColumn("their_turn_server_game_ids", tableName, DatabaseManager.DataType.String, true);
    this.mDatabaseManager.addColumn("supported_game_version", tableName, DatabaseManager.DataType.Long, false);
  }

  @Override
  public void delete(int pKey) {
    // The superclass removes the database row first. The loop below then removes the cached copy
    // whose primary key matches.
    super.delete(pKey);

    this.lock.writeLock().lock();
    // Only byUserId is scanned, because it holds every cached user. The other two indexes are then
    // cleaned through the found user's own ids.
    LongSparseArray<User> localSparseArrayCopy = this.byUserId;
    int arraySize = localSparseArrayCopy.size();
    for (int i = 0; i < arraySize; i++) {
      User localCachedModel = localSparseArrayCopy.valueAt(i);
      // pKey is the row primary key, not the user id, so the match has to compare each cached
      // user's getPrimaryKey().
      if (localCachedModel.getPrimaryKey() == pKey) {
        // Removing shifts the array's entries, but the break right after means the loop never
        // reads past the change.
        localSparseArrayCopy.remove(localSparseArrayCopy.keyAt(i));
        // Uses the same "not set" rules as addToCache, so only entries that could have been
        // inserted are removed.
        if (localCachedModel.getFacebookId() != 0) {
          this.byFacebookId.remove(localCachedModel.getFacebookId());
        }
        if (localCachedModel.getMeldelixAccountId() != -1) {
          this.byMeldelixId.remove(localCachedModel.getMeldelixAccountId());
        }
        // At most one cached user is taken to match a primary key, so the scan stops at the first
        // hit.
        break;
      }
    }
    this.lock.writeLock().unlock();
  }

  @Override
  public void deleteAll() {
    // Rows are deleted first. Clearing the caches afterwards keeps lookups from returning users
    // that no longer exist in the table.
    super.deleteAll();

    this.clearCaches();
  }

  @Override
  public void dropTable() {
    // After the table is dropped, any cached User would refer to a row that no longer exists, so
    // all indexes are cleared.
    super.dropTable();

    this.clearCaches();
  }

  public User getByFacebookId(long pFacebookId) throws UserNotFoundException {
    // Only the index read is under the read lock. The database query below runs without it, so two
    // threads missing the cache together may both query and both call addToCache, and the later
    // put replaces the earlier one.
    this.lock.readLock().lock();
    User user = this.byFacebookId.get(pFacebookId);
    this.lock.readLock().unlock();

    if (user != null) {
      return user;
    }

    Cursor cursor = null;
    try {
      // The id is a long, so concatenating it gives a plain decimal literal in the where clause.
      // Example: 1234 gives "facebook_id = 1234".
      cursor = this.mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), "facebook_id = " + pFacebookId);
      // Only the first matching row is read. An empty result leaves user null.
      if (cursor.moveToFirst()) {
        user = this.loadFromCursor(cursor);
      }
    } catch (Exception exception) {
      // A query failure is reported to the application and then handled as not found, because user
      // stays null.
      WFApplication.getInstance().caughtException(exception);
    } finally {
      // The cursor may be null if getCursor threw before returning, so it is checked before
      // closing.
      if (cursor != null) {
        cursor.close();
      }
    }

    // Both a missing row and a failed query end here as UserNotFoundException with the searched id
    // in the message.
    if (user == null) {
      throw new UserNotFoundException(
          new StringBuilder().append("Could not find ").append(User.class.getSimpleName()).append(" for pFacebookId: '").append(pFacebookId).append("'.").toString());
    }

    // Caching the loaded user makes the next lookup by this Facebook id, user id or Meldelix id a
    // cache hit, provided those ids are set.
    this.addToCache(user);
    return user;
  }

  /**
   * Follows the same cache-then-database order as getByFacebookId, keyed on meldelix_account_id. When
   * several rows share the id, the first one from the cursor is taken.
   */
  public User getByMeldelixId(long pMeldelixAccountId) throws UserNotFoundException {
    // Same locking scope as getByFacebookId: the lock covers only the index read.
    this.lock.readLock().lock();
    User user = this.byMeldelixId.get(pMeldelixAccountId);
    this.lock.readLock().unlock();

    if (user != null) {
      return user;
    }

    Cursor cursor = null;
    try {
      cursor = this.mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), "meldelix_account_id = " + pMeldelixAccountId);
      if (cursor.moveToFirst()) {
        user = this.loadFromCursor(cursor);
      }
    } catch (Exception exception) {
      // As in getByFacebookId, the exception is reported and the lookup then fails with
      // UserNotFoundException.
      WFApplication.getInstance().caughtException(exception);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    if (user == null) {
      throw new UserNotFoundException(
          new StringBuilder().append("Could not find ").append(User.class.getSimpleName()).append(" for pMeldelixAccountId: '").append(pMeldelixAccountId).append("'.").toString());
    }

    // The user is also put into byUserId and byFacebookId, so later lookups by those keys skip the
    // database.
    this.addToCache(user);
    return user;
  }

  @Override
  public String[] getColumns() {
    // The same column array is used for every query in this class, and loadFromCursor reads
    // columns by name from it.
    return LocalStorageConstants.userColumns;
  }

  /**
   * Checks only the in-memory index and never queries the database. The update methods rely on
   * this, so they work whether or not the user is loaded.
   */
  public User getFromCache(long pUserId) {
    this.lock.readLock().lock();
    User user = this.byUserId.get(pUserId);
    this.lock.readLock().unlock();

    return user;
  }

  public void resetRefreshState(long pUserId) {
    // Passing true forces both sync columns to be written: the date from a null Date, and the move
    // id as "-1".
    this.updateSyncInfo(pUserId, null, -1, true);
  }

  /**
   * Copies every non-empty field from the opponent record onto the stored row. Null strings, a
   * Facebook id of 0 and a Meldelix account id of -1 are treated as absent and leave the stored value
   * alone. Only changed fields are written, and the cached User is updated in place.
   */
  public void updateOpponentUserFromSync(long pUserId, User pOpponentUser) {
    // With no cached user, every non-absent field from pOpponentUser is written, because there is
    // nothing to compare against.
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<>();

    // Each string field follows the same rule: null means "absent", and equals() against the
    // cached value stops unchanged writes.
    if (pOpponentUser.getName() != null && (user == null || !pOpponentUser.getName().equals(user.getName()))) {
      fieldMap.put("name", pOpponentUser.getName());
      if (user != null) {
        user.setName(pOpponentUser.getName());
      }
    }

    if (pOpponentUser.getEmailAddress() != null && (user == null || !pOpponentUser.getEmailAddress().equals(user.getEmailAddress()))) {
      fieldMap.put("email_address", pOpponentUser.getEmailAddress());
      if (user != null) {
        user.setEmailAddress(pOpponentUser.getEmailAddress());
      }
    }

    // Dates are compared through their ISO 8601 string form against the cached value, the same way
    // updateSyncInfo compares the sync date.
    if (pOpponentUser.getLastGameActiveDate() != null && (user == null || !DateUtils.getISO8601Date(pOpponentUser.getLastGameActiveDate()).equals(user.getLastGameActiveDate()))) {
      fieldMap.put("last_game_active_date", dateToString(pOpponentUser.getLastGameActiveDate()));
      if (user != null) {
        user.setLastGameActiveDate(pOpponentUser.getLastGameActiveDate());
      }
    }

    // A Facebook id of 0 is treated as absent, matching the rule addToCache uses.
    if (pOpponentUser.getFacebookId() != 0 && (user == null || pOpponentUser.getFacebookId() != user.getFacebookId())) {
      fieldMap.put("facebook_id", String.valueOf(pOpponentUser.getFacebookId()));
      if (user != null) {
        user.setFacebookId(pOpponentUser.getFacebookId());
      }
    }

    if (pOpponentUser.getFacebookShareFeed() != null && (user == null || !pOpponentUser.getFacebookShareFeed().equals(user.getFacebookShareFeed()))) {
      fieldMap.put("facebook_feed", pOpponentUser.getFacebookShareFeed());
      if (user != null) {
        user.setFacebookShareFeed(pOpponentUser.getFacebookShareFeed());
      }
    }

    if (pOpponentUser.getFacebookInviteFeed() != null && (user == null || !pOpponentUser.getFacebookInviteFeed().equals(user.getFacebookInviteFeed()))) {
      fieldMap.put("facebook_invite_feed", pOpponentUser.getFacebookInviteFeed());
      if (user != null) {
        user.setFacebookInviteFeed(pOpponentUser.getFacebookInviteFeed());
      }
    }

    if (pOpponentUser.getEncodedAuthentication() != null && (user == null || !pOpponentUser.getEncodedAuthentication().equals(user.getEncodedAuthentication()))) {
      fieldMap.put("encoded_authentication", pOpponentUser.getEncodedAuthentication());
      if (user != null) {
        user.setEncodedAuthentication(pOpponentUser.getEncodedAuthentication());
      }
    }

    if (pOpponentUser.getGWFCookie() != null && (user == null || !pOpponentUser.getGWFCookie().equals(user.getGWFCookie()))) {
      fieldMap.put("gwf_cookie", pOpponentUser.getGWFCookie());
      if (user != null) {
        user.setGWFCookie(pOpponentUser.getGWFCookie());
      }
    }

    // A Meldelix account id of -1 is treated as absent, matching the rule addToCache and delete
    // use.
    if (pOpponentUser.getMeldelixAccountId() != -1 && (user == null || pOpponentUser.getMeldelixAccountId() != user.getMeldelixAccountId())) {
      fieldMap.put("meldelix_account_id", String.valueOf(pOpponentUser.getMeldelixAccountId()));
      if (user != null) {
        user.setMeldelixAccountId(pOpponentUser.getMeldelixAccountId());
      }
    }

    if (pOpponentUser.getServerGameIds() != null && (user == null || !pOpponentUser.getServerGameIds().equals(user.getServerGameIds()))) {
      // The game-id lists are stored through String.valueOf, the same toString form that
      // getContentValues writes.
      fieldMap.put("server_game_ids", String.valueOf(pOpponentUser.getServerGameIds()));
      if (user != null) {
        user.setServerGameIds(pOpponentUser.getServerGameIds());
      }
    }

    if (pOpponentUser.getYourTurnServerGameIds() != null && (user == null || !pOpponentUser.getYourTurnServerGameIds().equals(user.getYourTurnServerGameIds()))) {
      fieldMap.put("your_turn_server_game_ids", String.valueOf(pOpponentUser.getYourTurnServerGameIds()));
      if (user != null) {
        user.setYourTurnServerGameIds(pOpponentUser.getYourTurnServerGameIds());
      }
    }

    if (pOpponentUser.getTheirTurnServerGameIds() != null && (user == null || !pOpponentUser.getTheirTurnServerGameIds().equals(user.getTheirTurnServerGameIds()))) {
      fieldMap.put("their_turn_server_game_ids", String.valueOf(pOpponentUser.getTheirTurnServerGameIds()));
      if (user != null) {
        user.setTheirTurnServerGameIds(pOpponentUser.getTheirTurnServerGameIds());
      }
    }

    if (pOpponentUser.getExtendedData() != null && (user == null || !pOpponentUser.getExtendedData().equals(user.getExtendedData()))) {
      // mapToString serializes the map into one string column, and loadFromCursor reverses it with
      // stringToMap.
      fieldMap.put("extended_user_data", mapToString(pOpponentUser.getExtendedData()));
      if (user != null) {
        user.setExtendedData(pOpponentUser.getExtendedData());
      }
    }

    // There is no "absent" value for the supported game version, so it is written whenever it
    // differs. It is always written when the user is not cached.
    if (user == null || pOpponentUser.getSupportedGameVersion() != user.getSupportedGameVersion()) {
      fieldMap.put("supported_game_version", String.valueOf(pOpponentUser.getSupportedGameVersion()));
      if (user != null) {
        user.setSupportedGameVersion(pOpponentUser.getSupportedGameVersion());
      }
    }

    // For level, 0 counts as absent only when a cached user exists. Uncached, the opponent's level
    // is written even if it is 0. Example: an uncached user with level 0 stores "0".
    if (user == null || (pOpponentUser.getLevel() != 0 &&  pOpponentUser.getLevel() != user.getLevel())) {
      fieldMap.put("user_level", String.valueOf(pOpponentUser.getLevel()));
      if (user != null) {
        user.setLevel(pOpponentUser.getLevel());
      }
    }

    // The row is matched by user id, not primary key. An empty map is passed when nothing differs.
    this.doUpdate(fieldMap, pUserId);
  }

  public void updateRefreshState(long pUserId, Date pLastSyncGameDate, long pLastSyncMoveId) {
    // A null date and a move id of 0 each mean "leave that column as it is" here, unlike
    // resetRefreshState.
    this.updateSyncInfo(pUserId, pLastSyncGameDate, pLastSyncMoveId, false);
  }

  /**
   * Only the level and the extended-data map are compared and written by this method.
   */
  public void updateUserData(long pUserId, long pFacebookId, long pMeldelixAccountId, long pUserLevel, long pLastSyncMoveId, Map<String, String> pExtendedUserData, Map<String, String> pEndTurnData) {
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<String, String>();

    // A level of -1 is treated as absent here, while updateOpponentUserFromSync treats 0 as
    // absent.
    if (pUserLevel != -1 && (user == null || user.getLevel() != pUserLevel)) {
      fieldMap.put("user_level", String.valueOf(pUserLevel));
      if (user != null) {
        user.setLevel(pUserLevel);
      }
    }

    // Map.equals compares entries, so an equal map with a different instance writes nothing.
    if (pExtendedUserData != null && (user == null || !pExtendedUserData.equals(user.getExtendedData()))) {
      fieldMap.put("extended_user_data", mapToString(pExtendedUserData));
      if (user != null) {
        user.setExtendedData(pExtendedUserData);
      }
    }

    this.doUpdate(fieldMap, pUserId);
  }

  public void updateUserExtendedData(long pUserId, Map<String, String> pExtendedUserData) {
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<String, String>();

    // A null map leaves the stored extended data unchanged. An empty non-null map is still
    // compared and can replace it.
    if (pExtendedUserData != null && (user == null || !pExtendedUserData.equals(user.getExtendedData()))) {
      fieldMap.put("extended_user_data", mapToString(pExtendedUserData));
      if (user != null) {
        user.setExtendedData(pExtendedUserData);
      }
    }

    this.doUpdate(fieldMap, pUserId);
  }

  public void updateUserFacebookInfo(long pUserId, long pFacebookId, String pFacebookInviteFeed, String pFacebookShareFeed) {
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<String, String>();

    // A Facebook id of 0 is absent. Each of the three fields is checked and written independently.
    if (pFacebookId != 0 && (user == null || pFacebookId != user.getFacebookId())) {
      fieldMap.put("facebook_id", Long.toString(pFacebookId));
      if (user != null) {
        user.setFacebookId(pFacebookId);
      }
    }

    if (pFacebookInviteFeed != null && (user == null || !pFacebookInviteFeed.equals(user.getFacebookInviteFeed()))) {
      fieldMap.put("facebook_invite_feed", pFacebookInviteFeed);
      if (user != null) {
        user.setFacebookInviteFeed(pFacebookInviteFeed);
      }
    }

    if (pFacebookShareFeed != null && (user == null || !pFacebookShareFeed.equals(user.getFacebookShareFeed()))) {
      fieldMap.put("facebook_feed", pFacebookShareFeed);
      if (user != null) {
        user.setFacebookShareFeed(pFacebookShareFeed);
      }
    }

    this.doUpdate(fieldMap, pUserId);
  }

  public void updateUserFacebookName(long pUserId, String pFacebookName) {
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<String, String>();

    // The Facebook name is set only here. updateUserFromSync and updateOpponentUserFromSync do not
    // touch it.
    if (pFacebookName != null && (user == null || !pFacebookName.equals(user.getFacebookName()))) {
      fieldMap.put("facebook_name", pFacebookName);
      if (user != null) {
        user.setFacebookName(pFacebookName);
      }
    }

    this.doUpdate(fieldMap, pUserId);
  }

  /**
   * Mirrors updateOpponentUserFromSync except for level and extended data: level uses -1 as absent
   * and extended data is not copied.
   */
  public void updateUserFromSync(long pUserId, User pUserFromSync) {
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<String, String>();

    if (pUserFromSync.getName() != null && (user == null || !pUserFromSync.getName().equals(user.getName()))) {
      fieldMap.put("name", pUserFromSync.getName());
      if (user != null) {
        user.setName(pUserFromSync.getName());
      }
    }

    if (pUserFromSync.getEmailAddress() != null && (user == null || !pUserFromSync.getEmailAddress().equals(user.getEmailAddress()))) {
      fieldMap.put("email_address", pUserFromSync.getEmailAddress());
      if (user != null) {
        user.setEmailAddress(pUserFromSync.getEmailAddress());
      }
    }

    if (pUserFromSync.getLastGameActiveDate() != null && (user == null || !DateUtils.getISO8601Date(pUserFromSync.getLastGameActiveDate()).equals(user.getLastGameActiveDate()))) {
      fieldMap.put("last_game_active_date", dateToString(pUserFromSync.getLastGameActiveDate()));
      if (user != null) {
        user.setLastGameActiveDate(pUserFromSync.getLastGameActiveDate());
      }
    }

    if (pUserFromSync.getFacebookId() != 0 && (user == null || pUserFromSync.getFacebookId() != user.getFacebookId())) {
      fieldMap.put("facebook_id", String.valueOf(pUserFromSync.getFacebookId()));
      if (user != null) {
        user.setFacebookId(pUserFromSync.getFacebookId());
      }
    }

    if (pUserFromSync.getFacebookShareFeed() != null && (user == null || !pUserFromSync.getFacebookShareFeed().equals(user.getFacebookShareFeed()))) {
      fieldMap.put("facebook_feed", pUserFromSync.getFacebookShareFeed());
      if (user != null) {
        user.setFacebookShareFeed(pUserFromSync.getFacebookShareFeed());
      }
    }

    if (pUserFromSync.getFacebookInviteFeed() != null && (user == null || !pUserFromSync.getFacebookInviteFeed().equals(user.getFacebookInviteFeed()))) {
      fieldMap.put("facebook_invite_feed", pUserFromSync.getFacebookInviteFeed());
      if (user != null) {
        user.setFacebookInviteFeed(pUserFromSync.getFacebookInviteFeed());
      }
    }

    if (pUserFromSync.getEncodedAuthentication() != null && (user == null || !pUserFromSync.getEncodedAuthentication().equals(user.getEncodedAuthentication()))) {
      fieldMap.put("encoded_authentication", pUserFromSync.getEncodedAuthentication());
      if (user != null) {
        user.setEncodedAuthentication(pUserFromSync.getEncodedAuthentication());
      }
    }

    if (pUserFromSync.getGWFCookie() != null && (user == null || !pUserFromSync.getGWFCookie().equals(user.getGWFCookie()))) {
      fieldMap.put("gwf_cookie", pUserFromSync.getGWFCookie());
      if (user != null) {
        user.setGWFCookie(pUserFromSync.getGWFCookie());
      }
    }

    if (pUserFromSync.getMeldelixAccountId() != -1 && (user == null || pUserFromSync.getMeldelixAccountId() != user.getMeldelixAccountId())) {
      fieldMap.put("meldelix_account_id", String.valueOf(pUserFromSync.getMeldelixAccountId()));
      if (user != null) {
        user.setMeldelixAccountId(pUserFromSync.getMeldelixAccountId());
      }
    }

    if (pUserFromSync.getServerGameIds() != null && (user == null || !pUserFromSync.getServerGameIds().equals(user.getServerGameIds()))) {
      fieldMap.put("server_game_ids", String.valueOf(pUserFromSync.getServerGameIds()));
      if (user != null) {
        user.setServerGameIds(pUserFromSync.getServerGameIds());
      }
    }

    if (pUserFromSync.getYourTurnServerGameIds() != null && (user == null || !pUserFromSync.getYourTurnServerGameIds().equals(user.getYourTurnServerGameIds()))) {
      fieldMap.put("your_turn_server_game_ids", String.valueOf(pUserFromSync.getYourTurnServerGameIds()));
      if (user != null) {
        user.setYourTurnServerGameIds(pUserFromSync.getYourTurnServerGameIds());
      }
    }

    if (pUserFromSync.getTheirTurnServerGameIds() != null && (user == null || !pUserFromSync.getTheirTurnServerGameIds().equals(user.getTheirTurnServerGameIds()))) {
      fieldMap.put("their_turn_server_game_ids", String.valueOf(pUserFromSync.getTheirTurnServerGameIds()));
      if (user != null) {
        user.setTheirTurnServerGameIds(pUserFromSync.getTheirTurnServerGameIds());
      }
    }

    // A level of -1 is absent here. Example: a synced level of 0 against a cached 5 is written as
    // "0", which updateOpponentUserFromSync would skip.
    if (pUserFromSync.getLevel() != -1 && (user == null || pUserFromSync.getLevel() != user.getLevel())) {
      fieldMap.put("user_level", String.valueOf(pUserFromSync.getLevel()));
      if (user != null) {
        user.setLevel(pUserFromSync.getLevel());
      }
    }

    // As in updateOpponentUserFromSync, the supported version has no absent value and is compared
    // directly.
    if (user == null || pUserFromSync.getSupportedGameVersion() != user.getSupportedGameVersion()) {
      fieldMap.put("supported_game_version", String.valueOf(pUserFromSync.getSupportedGameVersion()));
      if (user != null) {
        user.setSupportedGameVersion(pUserFromSync.getSupportedGameVersion());
      }
    }

    this.doUpdate(fieldMap, pUserId);
  }

  public void updateUserGWFCookie(long pUserId, String pGWFCookie) {
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<String, String>();

    // A null cookie is ignored. Otherwise the cookie is written only if it differs from the cached
    // one.
    if (pGWFCookie != null && (user == null || !pGWFCookie.equals(user.getGWFCookie()))) {
      fieldMap.put("gwf_cookie", pGWFCookie);
      if (user != null) {
        user.setGWFCookie(pGWFCookie);
      }
    }

    this.doUpdate(fieldMap, pUserId);
  }

  /**
   * Only name and email are compared and written by this method.
   */
  public void updateUserNameAndEmailAndPhoneNumber(long pUserId, String pName, String pEmailAddress, String pPhoneNumber) {
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<String, String>();

    if (pName != null && (user == null || !pName.equals(user.getName()))) {
      fieldMap.put("name", pName);
      if (user != null) {
        user.setName(pName);
      }
    }

    if (pEmailAddress != null && (user == null || !pEmailAddress.equals(user.getEmailAddress()))) {
      fieldMap.put("email_address", pEmailAddress);
      if (user != null) {
        user.setEmailAddress(pEmailAddress);
      }
    }

    this.doUpdate(fieldMap, pUserId);
  }

  public void updateUserSupportedGameVersion(long pUserId, long pSupportedGameVersion) {
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<String, String>();

    // Every value is accepted, including 0, so the column always follows the argument when it
    // differs.
    if (user == null || pSupportedGameVersion != user.getSupportedGameVersion()) {
      fieldMap.put("supported_game_version", String.valueOf(pSupportedGameVersion));
      if (user != null) {
        user.setSupportedGameVersion(pSupportedGameVersion);
      }
    }

    this.doUpdate(fieldMap, pUserId);
  }

  public void updateUserMeldelixAccountId(long pUserId, long pMeldelixAccountId) {
    User user = this.getFromCache(pUserId);
    Map<String, String> fieldMap = new HashMap<String, String>();

    // -1 is rejected as absent, so this method cannot clear the account id back to "not set".
    if (pMeldelixAccountId != -1 && (user == null || pMeldelixAccountId != user.getMeldelixAccountId())) {
      fieldMap.put("meldelix_account_id", Long.toString(pMeldelixAccountId));
      if (user != null) {
        user.setMeldelixAccountId(pMeldelixAccountId);
      }
    }

    this.doUpdate(fieldMap, pUserId);
  }

  @Override
  public void upgradeTable(int pOldVersion, int pNewVersion) {
    // The superclass upgrade runs first, then the column additions for this table.
    super.upgradeTable(pOldVersion, pNewVersion);

    String tableName = this.getTableName();
    // Each threshold is checked independently, so an old table collects every later column in one
    // pass. Example: from version 200 it adds meldelix_account_id, google_id, both game-id columns
    // at 219, their_turn_server_game_ids and supported_game_version. From 220 only the last two
    // are added.
    if (pOldVersion < 150) {
      this.mDatabaseManager.addColumn("extended_user_data", tableName, DatabaseManager.DataType.String, false);
    }

    if (pOldVersion < 183) {
      this.mDatabaseManager.addColumn("gwf_cookie", tableName, DatabaseManager.DataType.String, false);
    }

    if (pOldVersion < 190) {
      this.mDatabaseManager.addColumn("zid", tableName, DatabaseManager.DataType.Long, true);
    }

    if (pOldVersion < 210) {
      this.mDatabaseManager.addColumn("meldelix_account_id", tableName, DatabaseManager.DataType.Long, true);
    }

    if (pOldVersion < 211) {
      this.mDatabaseManager.addColumn("google_id", tableName, DatabaseManager.DataType.String, false);
    }

    if (pOldVersion < 219) {
      this.mDatabaseManager.addColumn("server_game_ids", tableName, DatabaseManager.DataType.String, false);
      this.mDatabaseManager.addColumn("your_turn_server_game_ids", tableName, DatabaseManager.DataType.String, false);
    }

    if (pOldVersion < 221) {
      this.mDatabaseManager.addColumn("their_turn_server_game_ids", tableName, DatabaseManager.DataType.String, false);
    }

    if (pOldVersion < 226) {
      // The extra argument supplies "0", the default for supported_game_version, which
      // loadFromCursor reads back as 0 for rows that existed before the column.
      this.mDatabaseManager.addColumn("supported_game_version", tableName, DatabaseManager.DataType.Long, false, Long.toString(0L));
    }
  }

  @Override
  public User get(long pPrimaryKey) throws UserNotFoundException {
    // The index checked is byUserId, and on a hit the database is skipped.
    User user = this.getFromCache(pPrimaryKey);
    if (user != null) {
      return user;
    }

    try {
      // The superclass lookup's ModelObjectNotFoundException is wrapped below, so callers catch
      // the same UserNotFoundException as from the other getters.
      user = super.get(pPrimaryKey);
    } catch (ModelObjectNotFoundException exception) {
      throw new UserNotFoundException(exception);
    }

    // A user loaded from the database is indexed under every id it has set.
    this.addToCache(user);
    return user;
  }

  @Override
  public ContentValues getContentValues(User pUser) {
    ContentValues contentValues = new ContentValues();

    // Keys must match the column names created in createTable. A misspelled key here targets a
    // column that does not exist.
    contentValues.put("user_id", pUser.getUserId());
    // Only email and name are passed through escapeString. The other string fields go in as they
    // are.
    contentValues.put("email_address", escapeString(pUser.getEmailAddress()));
    contentValues.put("name", escapeString(pUser.getName()));
    contentValues.put("created_at", dateToString(pUser.getCreatedAt()));
    contentValues.put("encoded_authentication", pUser.getEncodedAuthentication());
    contentValues.put("user_level", pUser.getLevel());
    contentValues.put("extended_user_data", mapToString(pUser.getExtendedData()));
    contentValues.put("last_sync_game_date", dateToString(pUser.getLastSyncGameDate()));
    contentValues.put("last_sync_move_id", pUser.getLastSyncMoveId());
    contentValues.put("last_game_active_date", dateToString(pUser.getLastGameActiveDate()));

    contentValues.put("facebook_id", pUser.getFacebookId());
    // The facebook_name key is left out when the name is null, instead of being put as null.
    if (pUser.getFacebookName() != null) {
      contentValues.put("facebook_name", pUser.getFacebookName());
    }
    contentValues.put("facebook_feed", pUser.getFacebookShareFeed());
    contentValues.put("facebook_invite_feed", pUser.getFacebookInviteFeed());

    contentValues.put("gwf_cookie", pUser.getGWFCookie());
    contentValues.put("zid", pUser.getZid());
    contentValues.put("meldelix_account_id", pUser.getMeldelixAccountId());
    contentValues.put("google_id", pUser.getGoogleId());

    // The game-id fields are stored as their toString() text and come back from loadFromCursor as
    // plain Strings.
    if (pUser.getServerGameIds() != null) {
      contentValues.put("server_game_ids", pUser.getServerGameIds().toString());
    }

    if (pUser.getYourTurnServerGameIds() != null) {
      contentValues.put("your_turn_server_game_ids", pUser.getYourTurnServerGameIds().toString());
    }

    if (pUser.getTheirTurnServerGameIds() != null) {
      contentValues.put("their_turn_server_game_ids", pUser.getTheirTurnServerGameIds().toString());
    }

    contentValues.put("supported_game_version", pUser.getSupportedGameVersion());
    return contentValues;
  }

  @Override
  public User loadFromCursor(Cursor pCursor) {
    // The row primary key comes from the "pk" column, which is separate from user_id.
    int primaryKey = this.getInt(pCursor, "pk");
    long userId = this.getLong(pCursor, "user_id");
    String emailAddress = this.getString(pCursor, "email_address");
    String name = this.getString(pCursor, "name");
    Date createdAt = this.getDate(pCursor, "created_at");
    String authToken = this.getString(pCursor, "encoded_authentication");
    // No column for this value is read, so every User built here gets null for it.
    Date lastMoveTimeStamp = null;
    long level = this.getLong(pCursor, "user_level");
    // The stored string is turned back into a map by stringToMap, the inverse of mapToString in
    // getContentValues.
    Map<String, String> extendedData = this.stringToMap(this.getString(pCursor, "extended_user_data"));

    Date lastSyncGameDate = this.getDate(pCursor, "last_sync_game_date");
    long lastSyncMoveId = this.getLong(pCursor, "last_sync_move_id");
    Date lastGameActiveDate = this.getDate(pCursor, "last_game_active_date");

    long facebookId = this.getLong(pCursor, "facebook_id");
    String facebookName = this.getString(pCursor, "facebook_name");
    String facebookShareFeed = this.getString(pCursor, "facebook_feed");
    String facebookInviteFeed = this.getString(pCursor, "facebook_invite_feed");

    String gwfCookie = this.getString(pCursor, "gwf_cookie");
    long zid = this.getLong(pCursor, "zid");
    long meldelixAccountId = this.getLong(pCursor, "meldelix_account_id");
    String googleId = this.getString(pCursor, "google_id");
    String serverGameIds = this.getString(pCursor, "server_game_ids");
    String yourTurnServerGameIds = this.getString(pCursor, "your_turn_server_game_ids");
    String theirTurnServerGameIds = this.getString(pCursor, "their_turn_server_game_ids");
    // Rows from before the supported_game_version column hold the "0" default added in
    // upgradeTable.
    long supportedGameVersion = this.getLong(pCursor, "supported_game_version");

    // The argument order must match the User constructor exactly. Several neighbouring parameters
    // share a type, so swapping two would still compile.
    return new User(
      primaryKey, userId, emailAddress, name, authToken, createdAt, lastMoveTimeStamp, level, extendedData, lastSyncGameDate, lastSyncMoveId, lastGameActiveDate,
      facebookId, facebookName, facebookShareFeed, facebookInviteFeed, gwfCookie, zid, meldelixAccountId, googleId, serverGameIds, yourTurnServerGameIds, theirTurnServerGameIds,
      supportedGameVersion);
  }

  @Override
  public void delete(long pPrimaryKey) {
    // The row is removed before the cache, and the cache lookup below uses the byUserId index with
    // the same key.
    super.delete(pPrimaryKey);

    // This is read under the read lock, and the write lock is taken only when an entry was found,
    // so nothing is locked when the key is not cached.
    User user = this.getFromCache(pPrimaryKey);

    if (user != null) {
      this.lock.writeLock().lock();
      this.byUserId.remove(pPrimaryKey);
      // Same "not set" checks as addToCache, so only entries that could exist are removed.
      if (user.getFacebookId() != 0) {
        this.byFacebookId.remove(user.getFacebookId());
      }
      if (user.getMeldelixAccountId() != -1) {
        this.byMeldelixId.remove(user.getMeldelixAccountId());
      }
      this.lock.writeLock().unlock();
    }
  }

  @Override
  public String getServerKeyColumnName() {
    // Names user_id as the column that holds the server-side key.
    return "user_id";
  }

  @Override
  public String getTableName() {
    // Fixed table name used by createTable, every getCursor call and the superclass operations.
    return "users";
  }
}
