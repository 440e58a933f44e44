/*
 * Stores User objects in a "users" database table through the inherited DatabaseModelStorage
 * helpers, and keeps every loaded user in an in-memory cache indexed three ways: by user id, by
 * positive facebook id and by positive account id. Lookups check the cache first, fall back to a
 * cursor query, turn a miss into UserNotFoundException and cache what they load, so later reads
 * and the field updaters share one User instance. The update methods compare each supplied value
 * with the cached copy, skip sentinel values, copy changes onto that instance and send only the
 * changed columns to updateFields. Deletes and table drops also remove the matching cache entries,
 * and upgradeTable adds columns step by step by schema version.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Overrides the row-mapping hooks of DatabaseModelStorage (loadFromCursor, getContentValues,
 * getTableName, getColumns, getServerKeyColumnName) and wraps get, delete, deleteAll, dropTable
 * and upgradeTable so the cache stays in step with the table.
 */
public class UserDatabaseStorage extends DatabaseModelStorage<User>
{
  /**
   * One read/write lock guards all three LongSparseArray maps below, because LongSparseArray does
   * no locking of its own. Lookups take the read lock; every put, remove and clear takes the write
   * lock. Many readers can hold it at once, but a writer has it alone.
   */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();

  // runtime cache
  private final LongSparseArray<User> usersById = new LongSparseArray<User>();
  /**
   * Secondary index holding the same User instances as usersById, keyed by facebook id. Only ids
   * above zero are ever put here, so a lookup with zero or a negative id always misses and goes to
   * the database.
   */
  private final LongSparseArray<User> usersByFacebookId = new LongSparseArray<User>();
  /**
   * Secondary index by account id. It is filled only by cacheUser, and only for ids above zero. It
   * holds the same instances as usersById, so a setter called through one index is seen through
   * the others.
   */
  private final LongSparseArray<User> usersByAccountId = new LongSparseArray<User>();

  /**
   * The cache starts empty. Users enter it only through get, getByMeldelixId and getByFacebookId,
   * each of which caches what it loads from the table.
   */
  public UserDatabaseStorage (DatabaseManager databaseManager, String tableName)
  {
    super(databaseManager, tableName);
  }

  /**
   * Create table
   */
  @Override
  public void createTable ()
  {
    // Creates the table and adds every column a fresh install needs. This list must stay in step
    // with upgradeTable, which adds the same columns to older databases, and with loadFromCursor
    // and getContentValues, which read and write them by name.
    String tableName = getTableName();
    databaseManager.createTable(tableName);

    // user_id holds the server-side user id. getServerKeyColumnName names this column, and it is
    // the key usersById uses in memory.
    databaseManager.addColumn("user_id", tableName, DataType.Long, true);
    databaseManager.addColumn("email_address", tableName, DataType.String, false);
    databaseManager.addColumn("name", tableName, DataType.String, false);
    databaseManager.addColumn("phone_number", tableName, DataType.String, false);
    databaseManager.addColumn("created_at", tableName, DataType.Date, false);
    databaseManager.addColumn("last_signed_eula_date", tableName, DataType.Date, false);
    databaseManager.addColumn("encoded_authentication", tableName, DataType.String, false);
    databaseManager.addColumn("custom_data", tableName, DataType.String, false);
    databaseManager.addColumn("user_xp", tableName, DataType.Long, false);
    databaseManager.addColumn("user_level", tableName, DataType.Long, false);
    databaseManager.addColumn("user_coin", tableName, DataType.Long, false);
    databaseManager.addColumn("extended_user_data", tableName, DataType.String, false);
    databaseManager.addColumn("recent_opponents", tableName, DataType.String, false);
    databaseManager.addColumn("last_sync_game_date", tableName, DataType.Date, false);
    databaseManager.addColumn("last_sync_chat_message_id", tableName, DataType.Long, false);
    databaseManager.addColumn("last_sync_move_id", tableName, DataType.Long, false);
    databaseManager.addColumn("last_game_active_date", tableName, DataType.Date, false);
    databaseManager.addColumn("facebook_id", tableName, DataType.Long, false);
    databaseManager.addColumn("facebook_feed", tableName, DataType.String, false);
    databaseManager.addColumn("facebook_invite_feed", tableName, DataType.String, false);
    databaseManager.addColumn("facebook_name", tableName, DataType.String, false);
    databaseManager.addColumn("facebook_is_new_game_started", tableName, DataType.Bool, false);
    // This column is given "0" as an extra argument, as the matching upgradeTable step does for
    // databases older than version 181.
    databaseManager.addColumn("facebook_is_new_display_count", tableName, DataType.Int, false, "0");
    databaseManager.addColumn("facebook_is_new_first_display_date", tableName, DataType.Date, false);
    databaseManager.addColumn("twitter_invite_text", tableName, DataType.String, false);
    databaseManager.addColumn("twitter_invite_brag", tableName, DataType.String, false);
    databaseManager.addColumn("twitter_brag_text", tableName, DataType.String, false);
    databaseManager.addColumn("twitter_brag_link", tableName, DataType.String, false);
    databaseManager.addColumn("custom_server_dialog", tableName, DataType.String, false);
    databaseManager.addColumn("word_game_active_game_count", tableName, DataType.Int, false);
    databaseManager.addColumn("dapi_session_token", tableName, DataType.String, false);
    databaseManager.addColumn("gwf_cookie", tableName, DataType.String, false);
    databaseManager.addColumn("zid", tableName, DataType.Long, true);
    databaseManager.addColumn("meldelix_account_id", tableName, DataType.Long, true);
    databaseManager.addColumn("google_id", tableName, DataType.String, true);
    databaseManager.addColumn("last_sync_read_chats_date", "users", DataType.Date, false);
    databaseManager.addColumn("reactivated_time", "users", DataType.Date, false);
    databaseManager.addColumn("was_shown_on_featured_new", "users", DataType.Bool, false);
    databaseManager.addColumn("server_game_ids", tableName, DataType.String, true);
    databaseManager.addColumn("your_turn_server_game_ids", tableName, DataType.String, true);
    databaseManager.addColumn("their_turn_server_game_ids", tableName, DataType.String, true);
    databaseManager.addColumn("user_chat_feature_state", tableName, DataType.Int, false);
    databaseManager.addColumn("supported_game_version", tableName, DataType.Long, false);
  }

  /**
   * Load object from cursor
   */
  @Override
  protected User loadFromCursor (Cursor cursor)
  {
    // Reads each column of the cursor's current row by name. The caller must position the cursor
    // first, as getByMeldelixId and getByFacebookId do with moveToFirst. The "pk" column is the
    // local primary key, separate from the server's user_id, and delete(int) matches on it.
    int primaryKey = getIntColumn(cursor, "pk");
    long userId = getLongColumn(cursor, "user_id");
    String emailAddress = getStringColumn(cursor, "email_address");
    String name = getStringColumn(cursor, "name");
    String phoneNumber = getStringColumn(cursor, "phone_number");
    Date createdAt = getDateColumn(cursor, "created_at");
    String encodedAuthentication = getStringColumn(cursor, "encoded_authentication");
    Date lastSignedEulaDate = getDateColumn(cursor, "last_signed_eula_date");

    long xp = getLongColumn(cursor, "user_xp");
    long level = getLongColumn(cursor, "user_level");
    long coin = getLongColumn(cursor, "user_coin");

    // Three columns each hold a whole map stored as one string. parseKeyValueString turns them
    // back into the maps that getContentValues wrote with serializeKeyValues, so the two methods
    // must keep one format.
    Map<String, String> extendedData = parseKeyValueString(getStringColumn(cursor, "extended_user_data"));
    Map<String, String> recentOpponents = parseKeyValueString(getStringColumn(cursor, "recent_opponents"));

    Date lastSyncGameDate = getDateColumn(cursor, "last_sync_game_date");
    long lastSyncChatMessageId = getLongColumn(cursor, "last_sync_chat_message_id");
    long lastSyncMoveId = getLongColumn(cursor, "last_sync_move_id");
    Date lastGameActiveDate = getDateColumn(cursor, "last_game_active_date");
    long facebookId = getLongColumn(cursor, "facebook_id");
    String facebookName = getStringColumn(cursor, "facebook_name");
    String facebookFeed = getStringColumn(cursor, "facebook_feed");
    String facebookInviteFeed = getStringColumn(cursor, "facebook_invite_feed");
    boolean facebookIsNewGameStarted = getBooleanColumn(cursor, "facebook_is_new_game_started");
    int facebookIsNewDisplayCount = getIntColumn(cursor, "facebook_is_new_display_count");
    Date facebookIsNewFirstDisplayDate = getDateColumn(cursor, "facebook_is_new_first_display_date");
    String twitterInviteText = getStringColumn(cursor, "twitter_invite_text");
    String twitterInviteBrag = getStringColumn(cursor, "twitter_invite_brag");
    String twitterBragText = getStringColumn(cursor, "twitter_brag_text");
    String twitterBragLink = getStringColumn(cursor, "twitter_brag_link");
    Map<String, String> customData = parseKeyValueString(getStringColumn(cursor, "custom_data"));
    String customServerDialog = getStringColumn(cursor, "custom_server_dialog");
    int wordGameActiveGameCount = getIntColumn(cursor, "word_game_active_game_count");
    String dapiSessionToken = getStringColumn(cursor, "dapi_session_token");
    String gwfCookie = getStringColumn(cursor, "gwf_cookie");
    long zid = getLongColumn(cursor, "zid");
    long accountId = getLongColumn(cursor, "meldelix_account_id");
    String googleId = getStringColumn(cursor, "google_id");
    Date lastSyncReadChatsDate = getDateColumn(cursor, "last_sync_read_chats_date");
    Date reactivatedTime = getDateColumn(cursor, "reactivated_time");
    boolean wasShownOnFeaturedNew = getBooleanColumn(cursor, "was_shown_on_featured_new");
    String serverGameIds = getStringColumn(cursor, "server_game_ids");
    String yourTurnServerGameIds = getStringColumn(cursor, "your_turn_server_game_ids");
    String theirTurnServerGameIds = getStringColumn(cursor, "their_turn_server_game_ids");
    int userChatFeatureState = getIntColumn(cursor, "user_chat_feature_state");
    long supportedGameVersion = getLongColumn(cursor, "supported_game_version");

    // Arguments are positional and follow the User constructor's order, not the column order
    // above. For example, lastSyncReadChatsDate sits between the chat message id and the move id,
    // and the eighth argument is passed as null. Moving a line here would silently swap values of
    // the same type.
    User user = new User(
      primaryKey,
      userId,
      emailAddress,
      name,
      phoneNumber,
      encodedAuthentication,
      createdAt,
      null,
      lastSignedEulaDate,
      xp,
      level,
      coin,
      extendedData,
      recentOpponents,
      lastSyncGameDate,
      lastSyncChatMessageId,
      lastSyncReadChatsDate,
      lastSyncMoveId,
      lastGameActiveDate,
      facebookId,
      facebookName,
      facebookFeed,
      facebookInviteFeed,
      facebookIsNewGameStarted,
      facebookIsNewDisplayCount,
      facebookIsNewFirstDisplayDate,
      twitterInviteText,
      twitterInviteBrag,
      twitterBragText,
      twitterBragLink,
      customData,
      customServerDialog,
      wordGameActiveGameCount,
      gwfCookie,
      zid,
      accountId,
      googleId,
      reactivatedTime,
      wasShownOnFeaturedNew,
      serverGameIds,
      yourTurnServerGameIds,
      theirTurnServerGameIds,
      userChatFeatureState,
      supportedGameVersion);

    // dapi session token is set after construction
    user.setDapiSessionToken(dapiSessionToken);

    return user;
  }

  /**
   * Generate content values for insert/update
   */
  @Override
  protected ContentValues getContentValues (User user)
  {
    // Builds the full row for an insert or update from the user's getters. Dates go through
    // DateUtils.dateToISO8601, which is the same formatting getReactivatedUsers uses for its
    // cutoff, so stored dates and the cutoff are compared in one form.
    ContentValues values = new ContentValues();
    values.put("user_id", user.getUserId());
    // Only email, name and phone number pass through escapeQuotes here. The other strings are
    // stored as the getters return them.
    values.put("email_address", escapeQuotes(user.getEmailAddress()));
    values.put("name", escapeQuotes(user.getName()));
    values.put("phone_number", escapeQuotes(user.getPhoneNumber()));
    values.put("created_at", DateUtils.dateToISO8601(user.getCreatedAt()));
    values.put("encoded_authentication", user.getEncodedAuthentication());
    values.put("last_signed_eula_date", DateUtils.dateToISO8601(user.getLastSignedEulaDate()));

    // xp/level/coin
    values.put("user_xp", user.getXp());
    values.put("user_level", user.getLevel());
    values.put("user_coin", user.getCoin());

    // extended data, recent opponents
    values.put("extended_user_data", serializeKeyValues(user.getExtendedData()));
    values.put("recent_opponents", serializeKeyValues(user.getRecentOpponents()));

    // sync state
    values.put("last_sync_game_date", DateUtils.dateToISO8601(user.getLastSyncGameDate()));
    values.put("last_sync_chat_message_id", user.getLastSyncChatMessageId());
    values.put("last_sync_move_id", user.getLastSyncMoveId());

    // last game active date
    values.put("last_game_active_date", DateUtils.dateToISO8601(user.getLastGameActiveDate()));

    // facebook
    values.put("facebook_id", user.getFacebookId());
    // Facebook name, custom data and the three game-id lists are put only when non-null, so for
    // these columns a null leaves the key out of the values. Every other getter's value is put
    // even when it is null.
    if (user.getFacebookName() != null)
    {
      values.put("facebook_name", user.getFacebookName());
    }
    values.put("facebook_feed", user.getFacebookShareFeed());
    values.put("facebook_invite_feed", user.getFacebookInviteFeed());
    values.put("facebook_is_new_game_started", user.isFacebookIsNewGameStarted());
    values.put("facebook_is_new_display_count", user.getFacebookIsNewDisplayCount());
    values.put("facebook_is_new_first_display_date", DateUtils.dateToISO8601(user.getFacebookIsNewFirstDisplayDate()));

    // twitter
    values.put("twitter_invite_text", user.getTwitterInviteText());
    // The twitter_invite_brag column is filled from getTwitterInviteLink, and loadFromCursor
    // passes that column back as the constructor's twitterInviteBrag argument, so the two stay
    // paired.
    values.put("twitter_invite_brag", user.getTwitterInviteLink());
    values.put("twitter_brag_text", user.getTwitterBragText());
    values.put("twitter_brag_link", user.getTwitterBragLink());

    // custom data
    if (user.getCustomData() != null)
    {
      values.put("custom_data", serializeKeyValues(user.getCustomData()));
    }

    // custom server dialog
    values.put("custom_server_dialog", user.getSerializedServerDialog());

    // active game count
    values.put("word_game_active_game_count", user.getNumActiveGames());

    // dapi session token
    values.put("dapi_session_token", user.getDapiSessionToken());

    // store gwf cookie
    values.put("gwf_cookie", user.getGWFCookie());

    // store zid
    values.put("zid", user.getZid());

    // Store account id
    values.put("meldelix_account_id", user.getMeldelixAccountId());

    // Store google id
    values.put("google_id", user.getGoogleId());

    // Chats time stamp
    values.put("last_sync_read_chats_date", DateUtils.dateToISO8601(user.getLastSyncReadChatsDate()));

    // Reactivation time stamp
    values.put("reactivated_time", DateUtils.dateToISO8601(user.getReactivationDate()));

    // Was this user shown on the featured new section
    values.put("was_shown_on_featured_new", user.wasShownOnFeaturedNewList());

    // Each game-id list is stored as its toString() text. loadFromCursor reads it back as a plain
    // String and hands it to the User constructor.
    if (user.getServerGameIds() != null)
    {
      values.put("server_game_ids", user.getServerGameIds().toString());
    }

    if (user.getYourTurnServerGameIds() != null)
    {
      values.put("your_turn_server_game_ids", user.getYourTurnServerGameIds().toString());
    }

    if (user.getTheirTurnServerGameIds() != null)
    {
      values.put("their_turn_server_game_ids", user.getTheirTurnServerGameIds().toString());
    }

    values.put("user_chat_feature_state", user.getChatFeatureState());
    values.put("supported_game_version", user.getSupportedGameVersion());

    return values;
  }

  /**
   * Get table name
   */
  @Override
  protected String getTableName ()
  {
    // Fixed table name used by every SQL string this class builds, including createTable and the
    // raw UPDATE and SELECT statements below.
    return "users";
  }

  /**
   * Get table columns
   */
  @Override
  protected String[] getColumns ()
  {
    // Column list for queries. getByMeldelixId and getByFacebookId pass it to getCursor so the
    // returned row has the columns loadFromCursor reads.
    return LocalStorageConstants.userColumns;
  }

  /**
   * Get server key column
   */
  @Override
  protected String getServerKeyColumnName ()
  {
    // Names user_id as the column holding the server's id for a user, which is the same id
    // usersById is keyed by.
    return "user_id";
  }

  /*COMMON CRUD OPERATIONS*/

  /**
   * get user (by userId)
   */
  @Override
  public User get (long userId) throws UserNotFoundException
  {
    // Checks the cache first. On a miss, the base class loads the row, its not-found exception is
    // rewrapped, and the loaded user is cached so the next call returns this same instance without
    // a query.
    User user = getFromCache(userId);
    if (user == null)
    {
      try
      {
        user = super.get(userId);
      }
      catch (ModelObjectNotFoundException e)
      {
        // Rewrapping keeps the original exception as the cause, while callers only need to handle
        // UserNotFoundException.
        throw new UserNotFoundException(e);
      }

      cacheUser(user); // add to cache
    }

    return user;
  }


  /**
   * Indexes one user under the write lock. The user is always stored by user id, and by account id
   * and facebook id only when those are above zero; a put on an existing key replaces the older
   * instance. For example, a user with account id 0 and facebook id 42 lands in usersById and
   * usersByFacebookId but not in usersByAccountId.
   */
  private void cacheUser (User user)
  {
    lock.writeLock().lock();

    usersById.put(user.getUserId(), user);

    if (user.getMeldelixAccountId() > 0)
    {
      usersByAccountId.put(user.getMeldelixAccountId(), user);
    }

    if (user.getFacebookId() > 0)
    {
      usersByFacebookId.put(user.getFacebookId(), user);
    }

    lock.writeLock().unlock();
  }

  /**
   * Returns the cached instance, or null, without touching the database. The update methods rely
   * on this, so they compare against and change only users that some lookup already loaded.
   */
  public User getFromCache (long userId)
  {
    lock.readLock().lock();

    User user = usersById.get(userId);

    lock.readLock().unlock();

    return user;
  }

  /**
   * Empties all three maps together under one write lock, so no reader sees a user in one index
   * but not in another.
   */
  private void clearCache ()
  {
    lock.writeLock().lock();

    usersById.clear();
    usersByAccountId.clear();
    usersByFacebookId.clear();

    lock.writeLock().unlock();
  }


  /**
   * Read-locked lookup in the facebook-id index. It returns null for unknown ids and for any id at
   * or below zero, since those are never indexed.
   */
  private User getCachedByFacebookId (long facebookId)
  {
    lock.readLock().lock();

    User user = usersByFacebookId.get(facebookId);

    lock.readLock().unlock();

    return user;
  }


  /**
   * get user (by account id)
   */
  public User getByMeldelixId (long accountId) throws UserNotFoundException
  {
    // The cache check holds the read lock only briefly, and the lock is released before the
    // database query, so the query does not block other threads using the cache.
    User user = null;
    Cursor cursor = null;

    lock.readLock().lock();

    user = usersByAccountId.get(accountId);

    lock.readLock().unlock();

    if (user == null)
    {
      try
      {
        // generate sql command
        StringBuilder sqlBuilder = new StringBuilder();

        // Builds a WHERE clause such as meldelix_account_id = 42 by appending the long directly,
        // so the text holds only digits and an optional minus sign.
        sqlBuilder.append("meldelix_account_id").append(" = ").append(accountId);

        // execute sql command
        cursor = databaseManager.getCursor(getTableName(), getColumns(), sqlBuilder.toString());

        // populate model object (if found)
        if (cursor.moveToFirst())
        {
          // If several rows share the account id, only the first row the cursor returns is used.
          user = loadFromCursor(cursor);
        }
      }
      catch (Exception e)
      {
        // Any failure during the query is reported to the application and treated like a miss. The
        // caller then sees UserNotFoundException, not the original exception.
        WFApplication.getInstance().caughtException(e);
        user = null;
      }
      finally
      {
        // The cursor is closed on every path, including after an exception or when no row matched.
        if (cursor != null)
        {
          cursor.close();
        }
      }

      if (user == null)
      {
        throw new UserNotFoundException("Could not find " + User.class.getSimpleName() + " for pAcmeAccountId: '" + accountId + "'.");
      }
      else
      {
        // Only users that loaded successfully are cached. A miss is not remembered, so each later
        // call for the same id queries the table again.
        cacheUser(user);
      }
    }

    return user;
  }

  /**
   * get user (by facebook id)
   */
  public User getByFacebookId (long facebookId) throws UserNotFoundException
  {
    User user = null;
    Cursor cursor = null;

    // This has the same miss, load, cache and throw flow as getByMeldelixId, keyed by facebook id.
    user = getCachedByFacebookId(facebookId);

    if (user == null)
    {
      try
      {
        // generate sql command
        StringBuilder sqlBuilder = new StringBuilder();

        // The clause has the same shape as in the account lookup, for example facebook_id = 42,
        // with the long appended as digits.
        sqlBuilder.append("facebook_id").append(" = ").append(facebookId);

        // execute sql command
        cursor = databaseManager.getCursor(getTableName(), getColumns(), sqlBuilder.toString());

        // populate model object (if found)
        if (cursor.moveToFirst())
        {
          user = loadFromCursor(cursor);
        }
      }
      catch (Exception e)
      {
        WFApplication.getInstance().caughtException(e);
        user = null;
      }
      finally
      {
        if (cursor != null)
        {
          cursor.close();
        }
      }

      if (user == null)
      {
        throw new UserNotFoundException("Could not find " + User.class.getSimpleName() + " for pFacebookId: '" + facebookId + "'.");
      }
      else
      {
        cacheUser(user);
      }
    }

    return user;
  }

  /**
   * Returns a list of users that were reactivated in the past 2 weeks excluding the current user.
   */
  public List<Long> getReactivatedUsers() throws UserNotFoundException
  {
    // Returns bare ids read straight from the table, so users that were never cached are included
    // too. The current user comes from the application's user center and is left out by id.
    List<Long> reactivatedUsers = new ArrayList<Long>();

    User currentUser = WFApplication.getInstance().getUserCenter().getUser();


    StringBuilder sqlBuilder = new StringBuilder();
    // Only return users within 14 days
    String dbDateTime = "Datetime('" + DateUtils.dateToISO8601(new Date(System.currentTimeMillis() - 14 * 24 * 60 * 60 * 1000)) + "')";
    // The cutoff is now minus 14 * 24 * 60 * 60 * 1000 = 1,209,600,000 ms, which still fits in an
    // int, wrapped as Datetime('...'). The full statement is SELECT user_id FROM users WHERE
    // reactivated_time >= Datetime('<cutoff>') AND user_id != <current id> AND meldelix_account_id
    // > 0, so rows without a positive account id are skipped.
    sqlBuilder.append("SELECT ").append("user_id").append(" FROM ").append(getTableName()).append(" WHERE ").append("reactivated_time").append(" >= " + dbDateTime).append(" AND ").append("user_id").append(" != " + currentUser.getUserId()).append(" AND ").append("meldelix_account_id").append(" > 0");

    Cursor cursor = null;

    try
    {
      // execute sql command
      cursor = databaseManager.getCursor(sqlBuilder.toString());

      // populate model object (if found)
      if (cursor.moveToFirst())
      {
        // Walks every row. Column 0 is user_id, the only selected column. If an exception stops
        // the walk, the failure is reported and the ids read so far are still returned.
        while (!cursor.isAfterLast())
        {
          reactivatedUsers.add(cursor.getLong(0));
          cursor.moveToNext();
        }
      }
    }
    catch (Exception e)
    {
      WFApplication.getInstance().caughtException(e);
    }
    finally
    {
      if (cursor != null)
      {
        cursor.close();
      }
    }

    return reactivatedUsers;
  }

  /**
   * Returns a list of user ids who haven't been shown on the featured new home list
   */
  public List<Long> getUsersNotShownOnFeaturedNewSection() throws UserNotFoundException
  {
    // Same flow as getReactivatedUsers, filtering on the featured-new flag instead of the
    // reactivation date. It also skips the current user and any row whose account id is not
    // positive.
    List<Long> users = new ArrayList<Long>();

    User currentUser = WFApplication.getInstance().getUserCenter().getUser();

    StringBuilder sqlBuilder = new StringBuilder();
    // The statement reads SELECT user_id FROM users WHERE was_shown_on_featured_new = 0 AND
    // user_id != <current id> AND meldelix_account_id > 0, where 0 is the stored false value.
    sqlBuilder.append("SELECT ").append("user_id").append(" FROM ").append(getTableName()).append(" WHERE ").append("was_shown_on_featured_new")
    .append(" = 0  AND ")
    .append("user_id").append(" != " + currentUser.getUserId()).append(" AND ").append("meldelix_account_id").append(" > 0 ");

    Cursor cursor = null;

    try
    {
      // execute sql command
      cursor = databaseManager.getCursor(sqlBuilder.toString());

      // populate model object (if found)
      if (cursor.moveToFirst())
      {
        while (!cursor.isAfterLast())
        {
          users.add(cursor.getLong(0));
          cursor.moveToNext();
        }
      }
    }
    catch (Exception e)
    {
      WFApplication.getInstance().caughtException(e);
    }
    finally
    {
      if (cursor != null)
      {
        cursor.close();
      }
    }

    return users;
  }

  /**
   * Marks all users in the list as shown on the featured new home list
   */
  public void markAsShownOnFeaturedNewSection(final List<Long> userIds)
  {
    // A null or empty list does nothing, which also keeps the statement from ending in an empty IN
    // ().
    if (userIds != null && userIds.size() != 0)
    {
      // Cached users are flagged in memory first, so getFromCache callers see the change without
      // reloading. Ids that are not cached are updated only in the table.
      for (Long userId : userIds)
      {
        User user = getFromCache(userId);
        if (user != null)
        {
          user.setWasShownOnFeaturedNewList(true);
        }
      }

      StringBuilder sqlBuilder = new StringBuilder();
      sqlBuilder.append("UPDATE ").append(getTableName());
      sqlBuilder.append(" SET ").append("was_shown_on_featured_new").append(" = 1 ");
      sqlBuilder.append(" WHERE ").append("user_id");
      sqlBuilder.append(" IN (");

      // The first flag puts commas only between ids. For [3, 7] the statement becomes UPDATE users
      // SET was_shown_on_featured_new = 1  WHERE user_id IN (3,7).
      boolean first = true;
      for (Long userId : userIds)
      {
        if (!first)
        {
          sqlBuilder.append(',');
        }

        sqlBuilder.append(userId);

        first = false;
      }

      sqlBuilder.append(')');

      databaseManager.executeSqlStatement(sqlBuilder.toString());
    }
  }

  /**
   * Clears the featured-new flag for every row and every cached user. It is the reverse of
   * markAsShownOnFeaturedNewSection, without an id filter.
   */
  public void markAllNotShownOnFeaturedNew()
  {
    lock.readLock().lock();

    // Keys are copied under the read lock, and the lock is released before the loop. Each
    // getFromCache call then takes the read lock again briefly, and an id removed in between
    // returns null and is skipped.
    long[] userIds = new long[usersById.size()];
    for (int i = 0; i < userIds.length; i++)
    {
      userIds[i] = usersById.keyAt(i);
    }

    lock.readLock().unlock();

    for (long userId : userIds)
    {
      User user = getFromCache(userId);
      if (user != null)
      {
        user.setWasShownOnFeaturedNewList(false);
      }
    }

    // generate sql command
    StringBuilder sqlBuilder = new StringBuilder();
    // With no WHERE clause, the UPDATE touches every row in the table, including users that are
    // not cached.
    sqlBuilder.append("UPDATE ").append(getTableName());
    sqlBuilder.append(" SET ").append("was_shown_on_featured_new").append(" = 0 ");

    // execute sql command
    databaseManager.executeSqlStatement(sqlBuilder.toString());
  }

  /**
   * Update user facebook is new display count fields
   */
  public void incrementUsersFacebookIsNewDisplayCount(final List<Long> facebookIds)
  {
    // A null or empty list does nothing, so no statement with an empty IN () is ever built.
    if (facebookIds != null && facebookIds.size() != 0)
    {
      for (Long facebookId : facebookIds)
      {
        User user = getCachedByFacebookId(facebookId);

        // only cached users are incremented in memory
        if(user != null)
        {
          user.incrementFacebookIsNewDisplayCount();
        }
      }

      // generate sql command
      StringBuilder sqlBuilder = new StringBuilder();
      // The database adds one to the column itself, so rows of users that were never cached are
      // counted too. For [11, 22] the statement is UPDATE users SET facebook_is_new_display_count
      // = facebook_is_new_display_count + 1 WHERE facebook_id IN (11,22).
      sqlBuilder.append("UPDATE ").append(getTableName());
      sqlBuilder.append(" SET ").append("facebook_is_new_display_count").append(" = ").append("facebook_is_new_display_count").append(" + 1");
      sqlBuilder.append(" WHERE ").append("facebook_id");
      sqlBuilder.append(" IN (");

      boolean first = true;
      for (Long fb_id : facebookIds)
      {
        if (!first)
        {
          sqlBuilder.append(',');
        }

        sqlBuilder.append(fb_id);

        first = false;
      }

      sqlBuilder.append(')');

      // execute sql command
      databaseManager.executeSqlStatement(sqlBuilder.toString());
    }

  }

  /*UTILITY METHODS*/

  /**
   * update xp, level, coin, extended data and recent opponents of a user
   */
  public void updateUserData (long userId, long xp, long level, long coin, Map<String, String> extendedData, Map<String, String> recentOpponents)
  {
    // A value is written only if it was supplied and differs from the cached user: -1 means "not
    // supplied" for xp, level and coin, and null does for the two maps. With no cached user, every
    // supplied value is written, since there is nothing to compare. For example, with cached xp
    // 100 and coin 10, updateUserData(5, 100, -1, 20, null, null) puts only user_coin = "20" into
    // the map and sets the cached coin to 20.
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    if (xp != -1
      && (user == null || user.getXp() != xp))
    {
      updateMap.put("user_xp", String.valueOf(xp));
      if (user != null)
      {
        user.setXp(xp);
      }
    }

    if (level != -1
      && (user == null || user.getLevel() != level))
    {
      updateMap.put("user_level", String.valueOf(level));

      if (user != null)
      {
        user.setLevel(level);
      }
    }

    if (coin != -1
      && (user == null || user.getCoin() != coin))
    {
      updateMap.put("user_coin", String.valueOf(coin));

      if (user != null)
      {
        user.setCoin(coin);
      }
    }

    if (extendedData != null
      && (user == null || !extendedData.equals(user.getExtendedData())))
    {
      // Maps are compared with Map.equals, so a new map with the same entries counts as unchanged
      // and is not rewritten.
      updateMap.put("extended_user_data", serializeKeyValues(extendedData));

      if (user != null)
      {
        user.setExtendedData(extendedData);
      }
    }

    if (recentOpponents != null
      && (user == null || !recentOpponents.equals(user.getRecentOpponents())))
    {
      updateMap.put("recent_opponents", serializeKeyValues(recentOpponents));

      if (user != null)
      {
        user.setRecentOpponents(recentOpponents);
      }
    }

    // Every changed column goes to updateFields in one call, keyed by user id. The cached copy was
    // already changed by the setters above, before this write.
    updateFields(updateMap, userId);
  }

  /**
   * update refresh state data
   */
  public void updateRefreshState (long userId, Date lastSyncGameDate, long lastSyncChatMessageId, Date lastSyncReadChatDate, long lastSyncMoveId)
  {
    // Normal sync path: a null date or a -1 id means "leave that field as it is".
    updateSyncState(userId, lastSyncGameDate, lastSyncChatMessageId, lastSyncReadChatDate, lastSyncMoveId, false);
  }

  /**
   * reset refresh state data
   */
  public void resetRefreshState (long userId)
  {
    // Passes null and -1 with reset set, so all four sync fields are written anyway. The row gets
    // DateUtils.dateToISO8601(null) for both dates and "-1" for both ids, and a cached user gets
    // null dates and -1 ids.
    updateSyncState(userId, null, -1, null, -1, true);
  }

  /**
   * In each condition below, && binds tighter than ||, so it reads reset || (value supplied &&
   * changed). The reset flag alone is enough to write a field, whatever its value.
   */
  private void updateSyncState (long userId, Date lastSyncGameDate, long lastSyncChatMessageId, Date lastSyncReadChatDate, long lastSyncMoveId, boolean reset)
  {
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    if (reset || lastSyncGameDate != null
      && (user == null || !lastSyncGameDate.equals(user.getLastSyncGameDate())))
    {
      updateMap.put("last_sync_game_date", DateUtils.dateToISO8601(lastSyncGameDate));

      if (user != null)
      {
        user.setLastSyncGameDate(lastSyncGameDate);
      }
    }

    if (reset || lastSyncChatMessageId != -1
      && (user == null || lastSyncChatMessageId != user.getLastSyncChatMessageId()))
    {
      updateMap.put("last_sync_chat_message_id", String.valueOf(lastSyncChatMessageId));

      if (user != null)
      {
        user.setLastSyncChatMessageId(lastSyncChatMessageId);
      }
    }

    if (reset || lastSyncReadChatDate != null
      && (user == null || !lastSyncReadChatDate.equals(user.getLastSyncReadChatsDate())))
    {
      updateMap.put("last_sync_read_chats_date", DateUtils.dateToISO8601(lastSyncReadChatDate));

      if (user != null)
      {
        user.setLastSyncReadChatsDate(lastSyncReadChatDate);
      }
    }

    if (reset || lastSyncMoveId != -1
      && (user == null || lastSyncMoveId != user.getLastSyncMoveId()))
    {
      updateMap.put("last_sync_move_id", String.valueOf(lastSyncMoveId));

      if (user != null)
      {
        user.setLastSyncMoveId(lastSyncMoveId);
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Update last signed eula date
   */
  public void updateLastSignedEulaDate (long userId, Date lastSignedEulaDate)
  {
    // A null date is ignored and never clears the stored one. With no cached user, any non-null
    // date is written.
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    if (lastSignedEulaDate != null
      && (user == null || !lastSignedEulaDate.equals(user.getLastSignedEulaDate())))
    {
      updateMap.put("last_signed_eula_date", DateUtils.dateToISO8601(lastSignedEulaDate));

      if (user != null)
      {
        user.setLastSignedEulaDate(lastSignedEulaDate);
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Update name/email/phone number
   */
  public void updateUserNameAndEmailAndPhoneNumber (long userId, String name, String emailAddress, String phoneNumber)
  {
    // The three fields are independent: a null leaves that column alone while the others can still
    // change. A call with only a new name updates just name, in memory and in the row.
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    if (name != null
      && (user == null || !name.equals(user.getName())))
    {
      updateMap.put("name", name);

      if (user != null)
      {
        user.setName(name);
      }
    }

    if (emailAddress != null
      && (user == null || !emailAddress.equals(user.getEmailAddress())))
    {
      updateMap.put("email_address", emailAddress);

      if (user != null)
      {
        user.setEmailAddress(emailAddress);
      }
    }

    if (phoneNumber != null
      && (user == null || !phoneNumber.equals(user.getPhoneNumber())))
    {
      updateMap.put("phone_number", phoneNumber);

      if (user != null)
      {
        user.setPhoneNumber(phoneNumber);
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Update user facebook name
   */
  public void updateUserFacebookName (long userId, String facebookName)
  {
    // A null name is ignored. Otherwise the name is written when it differs from the cached one,
    // or whenever no user is cached.
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    if (facebookName != null
      && (user == null || !facebookName.equals(user.getFacebookName())))
    {
      updateMap.put("facebook_name", facebookName);

      if (user != null)
      {
        user.setFacebookName(facebookName);
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Update user account id
   */
  public void updateUserMeldelixAccountId (long userId, long accountId)
  {
    // Only a positive account id is accepted. Zero or a negative id leaves both the column and the
    // cached value as they were.
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    if (accountId > 0
      && (user == null || accountId != user.getMeldelixAccountId()))
    {
      updateMap.put("meldelix_account_id", Long.toString(accountId));

      if (user != null)
      {
        user.setMeldelixAccountId(accountId);
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Update user chat feature state
   */
  public void updateUserChatFeatureState (long userId, int chatFeatureState)
  {
    // There is no sentinel here, so any value, including 0 or -1, is written whenever it differs
    // from the cached one or no user is cached.
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    if (user == null || user.getChatFeatureState() != chatFeatureState)
    {
      updateMap.put("user_chat_feature_state", Integer.toString(chatFeatureState));

      if (user != null)
      {
        user.setChatFeatureState(chatFeatureState);
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Update user facebook id, invite feed and share feed
   */
  public void updateUserFacebookInfo (long userId, long facebookId, String facebookInviteFeed, String facebookShareFeed)
  {
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    // Zero means "no facebook id given". Negative ids do pass this check and are stored. The
    // facebook-id cache is re-keyed under the write lock.
    if (facebookId != 0
      && (user == null || facebookId != user.getFacebookId()))
    {
      updateMap.put("facebook_id", Long.toString(facebookId));

      if (user != null)
      {
        lock.writeLock().lock();
        if (user.getFacebookId() > 0)
        {
          usersByFacebookId.remove(user.getFacebookId());
        }
        user.setFacebookId(facebookId);
        if (facebookId > 0)
        {
          usersByFacebookId.put(facebookId, user);
        }
        lock.writeLock().unlock();
      }
    }

    // The two feeds follow the usual rule: null keeps the current value, and any other value is
    // written when it differs or no user is cached.
    if (facebookInviteFeed != null
      && (user == null || !facebookInviteFeed.equals(user.getFacebookInviteFeed())))
    {
      updateMap.put("facebook_invite_feed", facebookInviteFeed);

      if (user != null)
      {
        user.setFacebookInviteFeed(facebookInviteFeed);
      }
    }

    if (facebookShareFeed != null
      && (user == null || !facebookShareFeed.equals(user.getFacebookShareFeed())))
    {
      updateMap.put("facebook_feed", facebookShareFeed);

      if (user != null)
      {
        user.setFacebookShareFeed(facebookShareFeed);
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Update specific user fields from sync data
   */
  public void updateUserFromSync (long userId, User user)
  {
    // Merges a User built from sync data into the stored row, writing only differences from the
    // cached currUser. For most fields, a null or sentinel value in user means the server sent
    // nothing. The sentinels are 0 for facebook id, account id and display count, and -1 for the
    // active game count. The facebook-new flag and the supported game version have none, so they
    // are written whenever they differ or no user is cached.
    User currUser = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    // name, email and phone
    if (user.getName() != null
      && (currUser == null || !user.getName().equals(currUser.getName())))
    {
      updateMap.put("name", user.getName());

      if (currUser != null)
      {
        currUser.setName(user.getName());
      }
    }

    if (user.getEmailAddress() != null
      && (currUser == null || !user.getEmailAddress().equals(currUser.getEmailAddress())))
    {
      updateMap.put("email_address", user.getEmailAddress());

      if (currUser != null)
      {
        currUser.setEmailAddress(user.getEmailAddress());
      }
    }

    if (user.getPhoneNumber() != null
      && (currUser == null || !user.getPhoneNumber().equals(currUser.getPhoneNumber())))
    {
      updateMap.put("phone_number", user.getPhoneNumber());

      if (currUser != null)
      {
        currUser.setPhoneNumber(user.getPhoneNumber());
      }
    }

    // last game active date
    if (user.getLastGameActiveDate() != null
      && (currUser == null || !user.getLastGameActiveDate().equals(currUser.getLastGameActiveDate())))
    {
      updateMap.put("last_game_active_date", DateUtils.dateToISO8601(user.getLastGameActiveDate()));

      if (currUser != null)
      {
        currUser.setLastGameActiveDate(user.getLastGameActiveDate());
      }
    }

    // facebook
    if (user.getFacebookId() != 0
      && (currUser == null || user.getFacebookId() != currUser.getFacebookId()))
    {
      updateMap.put("facebook_id", String.valueOf(user.getFacebookId()));

      if (currUser != null)
      {
        currUser.setFacebookId(user.getFacebookId());
      }
    }

    if (user.getFacebookShareFeed() != null
      && (currUser == null || !user.getFacebookShareFeed().equals(currUser.getFacebookShareFeed())))
    {
      updateMap.put("facebook_feed", user.getFacebookShareFeed());

      if (currUser != null)
      {
        currUser.setFacebookShareFeed(user.getFacebookShareFeed());
      }
    }

    if (user.getFacebookInviteFeed() != null
      && (currUser == null || !user.getFacebookInviteFeed().equals(currUser.getFacebookInviteFeed())))
    {
      updateMap.put("facebook_invite_feed", user.getFacebookInviteFeed());

      if (currUser != null)
      {
        currUser.setFacebookInviteFeed(user.getFacebookInviteFeed());
      }
    }

    // authentication
    if (user.getEncodedAuthentication() != null
      && (currUser == null || !user.getEncodedAuthentication().equals(currUser.getEncodedAuthentication())))
    {
      updateMap.put("encoded_authentication", user.getEncodedAuthentication());

      if (currUser != null)
      {
        currUser.setEncodedAuthentication(user.getEncodedAuthentication());
      }
    }

    // is facebook new
    if (currUser == null || user.isFacebookIsNewGameStarted() != currUser.isFacebookIsNewGameStarted())
    {
      // Booleans go into the string map as "1" or "0".
      updateMap.put("facebook_is_new_game_started", user.isFacebookIsNewGameStarted() ? "1" : "0");

      if (currUser != null)
      {
        currUser.setFacebookIsNewGameStarted(user.isFacebookIsNewGameStarted());
      }
    }

    // A display count of 0 counts as "not sent" and leaves the stored count alone.
    if (user.getFacebookIsNewDisplayCount() != 0
      && (currUser == null || user.getFacebookIsNewDisplayCount() != currUser.getFacebookIsNewDisplayCount()))
    {
      updateMap.put("facebook_is_new_display_count", String.valueOf(user.getFacebookIsNewDisplayCount()));

      if (currUser != null)
      {
        currUser.setFacebookIsNewDisplayCount(user.getFacebookIsNewDisplayCount());
      }
    }

    if (user.getFacebookIsNewFirstDisplayDate() != null
      && (currUser == null || !user.getFacebookIsNewFirstDisplayDate().equals(currUser.getFacebookIsNewFirstDisplayDate())))
    {
      updateMap.put("facebook_is_new_first_display_date", DateUtils.dateToISO8601(user.getFacebookIsNewFirstDisplayDate()));

      if (currUser != null)
      {
        currUser.setFacebookIsNewFirstDisplayDate(user.getFacebookIsNewFirstDisplayDate());
      }
    }

    // custom server dialog
    if (user.getSerializedServerDialog() != null
      && (currUser == null || !user.getSerializedServerDialog().equals(currUser.getSerializedServerDialog())))
    {
      updateMap.put("custom_server_dialog", user.getSerializedServerDialog());
      // A changed dialog also sets the config flag "CustomDialog" to true. This happens even when
      // no user is cached, and before the row is written.
      WFComponentProvider.get().provideConfigManager().setBoolean("CustomDialog", true);
      if (currUser != null)
      {
        currUser.setSerializedServerDialog(user.getSerializedServerDialog());
      }
    }

    // game counts
    if (user.getNumActiveGames() != -1
      && (currUser == null || user.getNumActiveGames() != currUser.getNumActiveGames()))
    {
      updateMap.put("word_game_active_game_count", String.valueOf(user.getNumActiveGames()));

      if (currUser != null)
      {
        currUser.setNumActiveGames(user.getNumActiveGames());
      }
    }

    // update gwf cookie
    if (user.getGWFCookie() != null
      && (currUser == null || !user.getGWFCookie().equals(currUser.getGWFCookie())))
    {
      updateMap.put("gwf_cookie", user.getGWFCookie());

      if (currUser != null)
      {
        currUser.setGWFCookie(user.getGWFCookie());
      }
    }

    // Update account id
    if (user.getMeldelixAccountId() != 0
      && (currUser == null || user.getMeldelixAccountId() != currUser.getMeldelixAccountId()))
    {
      updateMap.put("meldelix_account_id", String.valueOf(user.getMeldelixAccountId()));

      if (currUser != null)
      {
        currUser.setMeldelixAccountId(user.getMeldelixAccountId());
      }
    }

    if (user.getServerGameIds() != null
      && (currUser == null || !user.getServerGameIds().equals(currUser.getServerGameIds())))
    {
      // The game-id lists are written as their String.valueOf text, which for a non-null object is
      // the same toString() form getContentValues stores.
      updateMap.put("server_game_ids", String.valueOf(user.getServerGameIds()));

      if (currUser != null)
      {
        currUser.setServerGameIds(user.getServerGameIds());
      }
    }

    if (user.getYourTurnServerGameIds() != null
      && (currUser == null || !user.getYourTurnServerGameIds().equals(currUser.getYourTurnServerGameIds())))
    {
      updateMap.put("your_turn_server_game_ids", String.valueOf(user.getYourTurnServerGameIds()));

      if (currUser != null)
      {
        currUser.setYourTurnServerGameIds(user.getYourTurnServerGameIds());
      }
    }

    if (user.getTheirTurnServerGameIds() != null
      && (currUser == null || !user.getTheirTurnServerGameIds().equals(currUser.getTheirTurnServerGameIds())))
    {
      updateMap.put("their_turn_server_game_ids", String.valueOf(user.getTheirTurnServerGameIds()));

      if (currUser != null)
      {
        currUser.setTheirTurnServerGameIds(user.getTheirTurnServerGameIds());
      }
    }

    if (user.getReactivationDate() != null
      && (currUser == null || !user.getReactivationDate().equals(currUser.getReactivationDate())))
    {
      updateMap.put("reactivated_time", DateUtils.dateToISO8601(user.getReactivationDate()));

      if (currUser != null)
      {
        currUser.setReactivationDate(user.getReactivationDate());
      }
    }

    if (currUser == null || user.getSupportedGameVersion() != currUser.getSupportedGameVersion())
    {
      updateMap.put("supported_game_version", String.valueOf(user.getSupportedGameVersion()));

      if (currUser != null)
      {
        currUser.setSupportedGameVersion(user.getSupportedGameVersion());
      }
    }
    // One updateFields call covers everything collected. Columns this method never looks at, such
    // as xp, coin, chat feature state and extended data, are not touched.
    updateFields(updateMap, userId);
  }

  /**
   * Update specific user fields from sync data (user is an opponent)
   */
  public void updateOpponentUserFromSync (long userId, User user)
  {
    // Applies the same field rules as updateUserFromSync, and also handles two more columns.
    // Extended user data is compared with Map.equals and skipped when null. The chat feature state
    // has no sentinel, so it is written whenever it differs or no user is cached.
    User currUser = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    // name, email and phone
    if (user.getName() != null
      && (currUser == null || !user.getName().equals(currUser.getName())))
    {
      updateMap.put("name", user.getName());

      if (currUser != null)
      {
        currUser.setName(user.getName());
      }
    }

    if (user.getEmailAddress() != null
      && (currUser == null || !user.getEmailAddress().equals(currUser.getEmailAddress())))
    {
      updateMap.put("email_address", user.getEmailAddress());

      if (currUser != null)
      {
        currUser.setEmailAddress(user.getEmailAddress());
      }
    }

    if (user.getPhoneNumber() != null
      && (currUser == null || !user.getPhoneNumber().equals(currUser.getPhoneNumber())))
    {
      updateMap.put("phone_number", user.getPhoneNumber());

      if (currUser != null)
      {
        currUser.setPhoneNumber(user.getPhoneNumber());
      }
    }

    // last game active date
    if (user.getLastGameActiveDate() != null
      && (currUser == null || !user.getLastGameActiveDate().equals(currUser.getLastGameActiveDate())))
    {
      updateMap.put("last_game_active_date", DateUtils.dateToISO8601(user.getLastGameActiveDate()));

      if (currUser != null)
      {
        currUser.setLastGameActiveDate(user.getLastGameActiveDate());
      }
    }

    // facebook
    if (user.getFacebookId() != 0
      && (currUser == null || user.getFacebookId() != currUser.getFacebookId()))
    {
      updateMap.put("facebook_id", String.valueOf(user.getFacebookId()));

      if (currUser != null)
      {
        currUser.setFacebookId(user.getFacebookId());
      }
    }

    if (user.getFacebookShareFeed() != null
      && (currUser == null || !user.getFacebookShareFeed().equals(currUser.getFacebookShareFeed())))
    {
      updateMap.put("facebook_feed", user.getFacebookShareFeed());

      if (currUser != null)
      {
        currUser.setFacebookShareFeed(user.getFacebookShareFeed());
      }
    }

    if (user.getFacebookInviteFeed() != null
      && (currUser == null || !user.getFacebookInviteFeed().equals(currUser.getFacebookInviteFeed())))
    {
      updateMap.put("facebook_invite_feed", user.getFacebookInviteFeed());

      if (currUser != null)
      {
        currUser.setFacebookInviteFeed(user.getFacebookInviteFeed());
      }
    }

    // authentication
    if (user.getEncodedAuthentication() != null
      && (currUser == null || !user.getEncodedAuthentication().equals(currUser.getEncodedAuthentication())))
    {
      updateMap.put("encoded_authentication", user.getEncodedAuthentication());

      if (currUser != null)
      {
        currUser.setEncodedAuthentication(user.getEncodedAuthentication());
      }
    }

    // is facebook new
    if (currUser == null || user.isFacebookIsNewGameStarted() != currUser.isFacebookIsNewGameStarted())
    {
      updateMap.put("facebook_is_new_game_started", user.isFacebookIsNewGameStarted() ? "1" : "0");

      if (currUser != null)
      {
        currUser.setFacebookIsNewGameStarted(user.isFacebookIsNewGameStarted());
      }
    }

    if (user.getFacebookIsNewDisplayCount() != 0
      && (currUser == null || user.getFacebookIsNewDisplayCount() != currUser.getFacebookIsNewDisplayCount()))
    {
      updateMap.put("facebook_is_new_display_count", String.valueOf(user.getFacebookIsNewDisplayCount()));

      if (currUser != null)
      {
        currUser.setFacebookIsNewDisplayCount(user.getFacebookIsNewDisplayCount());
      }
    }

    if (user.getFacebookIsNewFirstDisplayDate() != null
      && (currUser == null || !user.getFacebookIsNewFirstDisplayDate().equals(currUser.getFacebookIsNewFirstDisplayDate())))
    {
      updateMap.put("facebook_is_new_first_display_date", DateUtils.dateToISO8601(user.getFacebookIsNewFirstDisplayDate()));

      if (currUser != null)
      {
        currUser.setFacebookIsNewFirstDisplayDate(user.getFacebookIsNewFirstDisplayDate());
      }
    }

    // custom server dialog
    if (user.getSerializedServerDialog() != null
      && (currUser == null || !user.getSerializedServerDialog().equals(currUser.getSerializedServerDialog())))
    {
      updateMap.put("custom_server_dialog", user.getSerializedServerDialog());

      WFComponentProvider.get().provideConfigManager().setBoolean("CustomDialog", true);

      if (currUser != null)
      {
        currUser.setSerializedServerDialog(user.getSerializedServerDialog());
      }
    }

    // game counts
    if (user.getNumActiveGames() != -1
      && (currUser == null || user.getNumActiveGames() != currUser.getNumActiveGames()))
    {
      updateMap.put("word_game_active_game_count", String.valueOf(user.getNumActiveGames()));

      if (currUser != null)
      {
        currUser.setNumActiveGames(user.getNumActiveGames());
      }
    }

    // update gwf cookie
    if (user.getGWFCookie() != null
      && (currUser == null || !user.getGWFCookie().equals(currUser.getGWFCookie())))
    {
      updateMap.put("gwf_cookie", user.getGWFCookie());

      if (currUser != null)
      {
        currUser.setGWFCookie(user.getGWFCookie());
      }
    }

    // Update account id
    if (user.getMeldelixAccountId() != 0
      && (currUser == null || user.getMeldelixAccountId() != currUser.getMeldelixAccountId()))
    {
      updateMap.put("meldelix_account_id", String.valueOf(user.getMeldelixAccountId()));

      if (currUser != null)
      {
        currUser.setMeldelixAccountId(user.getMeldelixAccountId());
      }
    }

    if (user.getServerGameIds() != null
      && (currUser == null || !user.getServerGameIds().equals(currUser.getServerGameIds())))
    {
      updateMap.put("server_game_ids", String.valueOf(user.getServerGameIds()));

      if (currUser != null)
      {
        currUser.setServerGameIds(user.getServerGameIds());
      }
    }

    if (user.getYourTurnServerGameIds() != null
      && (currUser == null || !user.getYourTurnServerGameIds().equals(currUser.getYourTurnServerGameIds())))
    {
      updateMap.put("your_turn_server_game_ids", String.valueOf(user.getYourTurnServerGameIds()));

      if (currUser != null)
      {
        currUser.setYourTurnServerGameIds(user.getYourTurnServerGameIds());
      }
    }

    if (user.getTheirTurnServerGameIds() != null
      && (currUser == null || !user.getTheirTurnServerGameIds().equals(currUser.getTheirTurnServerGameIds())))
    {
      updateMap.put("their_turn_server_game_ids", String.valueOf(user.getTheirTurnServerGameIds()));

      if (currUser != null)
      {
        currUser.setTheirTurnServerGameIds(user.getTheirTurnServerGameIds());
      }
    }

    if (user.getReactivationDate() != null
      && (currUser == null || !user.getReactivationDate().equals(currUser.getReactivationDate())))
    {
      updateMap.put("reactivated_time", DateUtils.dateToISO8601(user.getReactivationDate()));

      if (currUser != null)
      {
        currUser.setReactivationDate(user.getReactivationDate());
      }
    }

         // Extended data is stored through serializeKeyValues, so loadFromCursor can parse it back
         // with parseKeyValueString.
         if (user.getExtendedData() != null
          && (currUser == null || !user.getExtendedData().equals(currUser.getExtendedData())))
      {
          updateMap.put("extended_user_data", serializeKeyValues(user.getExtendedData()));

          if (currUser != null)
          {
              currUser.setExtendedData(user.getExtendedData());
          }
      }

    if (currUser == null || user.getChatFeatureState() != currUser.getChatFeatureState())
    {
      updateMap.put("user_chat_feature_state", String.valueOf(user.getChatFeatureState()));

      if (currUser != null)
      {
        currUser.setChatFeatureState(user.getChatFeatureState());
      }
    }

    if (currUser == null || user.getSupportedGameVersion() != currUser.getSupportedGameVersion())
    {
      updateMap.put("supported_game_version", String.valueOf(user.getSupportedGameVersion()));

      if (currUser != null)
      {
        currUser.setSupportedGameVersion(user.getSupportedGameVersion());
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Update user gwf cookie
   */
  public void updateUserGWFCookie (long userId, String gwfCookie)
  {
    // A null cookie is ignored. Otherwise the cookie is written when it differs from the cached
    // one or no user is cached.
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    if (gwfCookie != null
      && (user == null || !gwfCookie.equals(user.getGWFCookie())))
    {
      updateMap.put("gwf_cookie", gwfCookie);

      if (user != null)
      {
        user.setGWFCookie(gwfCookie);
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Update user extended data
   */
  public void updateUserExtendedData (long userId, Map<String, String> extendedData)
  {
    // Same rule as the extended-data branch of updateUserData, for callers that change only that
    // map.
    User user = getFromCache(userId);
    Map<String, String> updateMap = new HashMap<String, String>();

    if (extendedData != null
      && (user == null || !extendedData.equals(user.getExtendedData())))
    {
      updateMap.put("extended_user_data", serializeKeyValues(extendedData));

      if (user != null)
      {
        user.setExtendedData(extendedData);
      }
    }

    updateFields(updateMap, userId);
  }

  /**
   * Rows are deleted first and the cache emptied afterwards, so no cached user outlives its row
   * and later get calls go back to the table.
   */
  @Override
  public void deleteAll ()
  {
    super.deleteAll();
    clearCache();
  }

  /**
   * Takes a local primary key rather than a user id. The cache has no index by primary key, so the
   * cached users must be scanned to find the matching entry.
   */
  @Override
  public void delete (int pkToDelete)
  {
    super.delete(pkToDelete);

    // The scan runs under the write lock and also drops the facebook-id and account-id entries, so
    // a later lookup by either id does not return the deleted user.
    lock.writeLock().lock();
    final int numUsers = usersById.size();

    // LongSparseArray is addressable by index, so the scan reads each cached user with valueAt and
    // compares its primary key, stopping at the first match.
    for (int i = 0; i < numUsers; i++)
    {
      if (usersById.valueAt(i).getPrimaryKey() == pkToDelete)
      {
        User user = usersById.valueAt(i);
        usersById.remove(usersById.keyAt(i));

        if (user.getFacebookId() > 0)
        {
          usersByFacebookId.remove(user.getFacebookId());
        }

        if (user.getMeldelixAccountId() > 0)
        {
          usersByAccountId.remove(user.getMeldelixAccountId());
        }
        // Leaving the loop right after the removal matters. Removing an entry shifts the later
        // entries down one index, and numUsers is now one too large, so continuing with the same i
        // would skip an entry and run past the end.
        break;
      }
    }

    lock.writeLock().unlock();
  }

  /**
   * Here the id is treated as a user id. After the base class deletes the row, the cached user
   * with that id is looked up and dropped from all three maps.
   */
  @Override
  public void delete (long id)
  {
    super.delete(id);

    // getFromCache takes and releases the read lock before the write lock is taken. A
    // ReentrantReadWriteLock cannot turn a held read lock into a write lock, so taking the write
    // lock while still holding the read lock would block forever.
    User user = getFromCache(id);

    if (user != null)
    {
      lock.writeLock().lock();
      usersById.remove(id);

      if (user.getFacebookId() > 0)
      {
        usersByFacebookId.remove(user.getFacebookId());
      }

      if (user.getMeldelixAccountId() > 0)
      {
        usersByAccountId.remove(user.getMeldelixAccountId());
      }

      lock.writeLock().unlock();
    }
  }

  /**
   * Clearing after the drop keeps cached users from pointing at rows that no longer exist.
   */
  @Override
  public void dropTable ()
  {
    super.dropTable();
    clearCache();
  }

  /**
   * Check for schema upgrades
   */
  @Override
  public void upgradeTable (int oldVersion, int newVersion)
  {
    // The base class upgrade runs first. Each block below runs when the stored schema is older
    // than its version, so the steps accumulate in ascending order. For oldVersion 200, the blocks
    // up to 190 are skipped and those for 210, 211, 214, 216, 219, 220, 221 and 226 all run.
    super.upgradeTable(oldVersion, newVersion);
    String tableName = getTableName();

    if (oldVersion < 120)
    {
      databaseManager.addColumn("custom_data", tableName, DataType.String, false);
      databaseManager.dropColumn("avatar_id", tableName);
    }

    if (oldVersion < 130)
    {
      databaseManager.addColumn("twitter_invite_text", tableName, DataType.String, false);
      databaseManager.addColumn("twitter_invite_brag", tableName, DataType.String, false);
      databaseManager.addColumn("twitter_brag_text", tableName, DataType.String, false);
      databaseManager.addColumn("twitter_brag_link", tableName, DataType.String, false);
    }

    if (oldVersion < 140)
    {
      databaseManager.addColumn("custom_server_dialog", tableName, DataType.String, false);
      databaseManager.addColumn("word_game_active_game_count", tableName, DataType.Int, false);

      // This step also drops a column from the games table, not only from users.
      databaseManager.dropColumn("game_creation_type", "games");
    }

    if (oldVersion < 150)
    {
      databaseManager.addColumn("extended_user_data", tableName, DataType.String, false);
    }

    if (oldVersion < 153)
    {
      databaseManager.addColumn("recent_opponents", tableName, DataType.String, false);
    }

    if (oldVersion < 181)
    {
      // The old facebook_is_new column is dropped before its three replacement columns are added.
      // The display count again gets "0" as its extra argument, as in createTable.
      databaseManager.dropColumn("facebook_is_new", tableName);
      databaseManager.addColumn("facebook_is_new_game_started", tableName, DataType.String, false);
      databaseManager.addColumn("facebook_is_new_display_count", tableName, DataType.Int, false, "0");
      databaseManager.addColumn("facebook_is_new_first_display_date", tableName, DataType.Date, false);
    }

    if (oldVersion < 182)
    {
      databaseManager.addColumn("dapi_session_token", tableName, DataType.String, false);
    }

    if (oldVersion < 183)
    {
      databaseManager.addColumn("gwf_cookie", tableName, DataType.String, false);
    }

    if (oldVersion < 190)
    {
      databaseManager.addColumn("zid", tableName, DataType.Long, true);
    }

    if (oldVersion < 210)
    {
      databaseManager.addColumn("meldelix_account_id", tableName, DataType.Long, true);
    }

    if (oldVersion < 211)
    {
      databaseManager.addColumn("google_id", tableName, DataType.String, false);
    }

    if (oldVersion < 214)
    {
      databaseManager.addColumn("last_sync_read_chats_date", tableName, DataType.Date, false);
    }

    if (oldVersion < 216)
    {
      databaseManager.addColumn("reactivated_time", "users", DataType.Date, false);
      databaseManager.addColumn("was_shown_on_featured_new", "users", DataType.Bool, false);
    }

    if (oldVersion < 219)
    {
      databaseManager.addColumn("server_game_ids", tableName, DataType.String, false);
      databaseManager.addColumn("your_turn_server_game_ids", tableName, DataType.String, false);
    }

    if (oldVersion < 220)
    {
      databaseManager.addColumn("user_chat_feature_state", tableName, DataType.Int, false);
    }

    if (oldVersion < 221)
    {
      databaseManager.addColumn("their_turn_server_game_ids", tableName, DataType.String, false);
    }

    if (oldVersion < 226)
    {
      // supported_game_version gets Long.toString(0L), which is "0", as its extra argument.
      databaseManager.addColumn("supported_game_version", tableName, DataType.Long, false, Long.toString(0L));
    }
  }
}
