/*
 * Stores User records in the users table through the inherited DatabaseModelStorage and puts a
 * lock-guarded, three-way in-memory index in front of it. Rows become User objects in
 * loadFromCursor and go back to the table through getContentValues, while createTable and
 * upgradeTable give fresh and older databases the same column set. Lookups by user id, Facebook id
 * or Meldelix account id try the index first, then query the table and cache what they find. The
 * update methods share one pattern: read the cached instance, compare each incoming value with it,
 * change it in place, collect only the differing columns into a map and pass that map with the
 * user id to doUpdate. Deletes and table-wide resets keep the three indexes in step with the
 * table.
 */
package com.meldelix.words2.user.data;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Local store for User rows in the "users" table, with three in-memory indexes (by user id,
 * Facebook id and Meldelix account id) in front of it. Callers get the cached instances back, so the
 * update methods change those objects in place and then write only the columns that differ.
 */
public class UserDatabaseStorage extends DatabaseModelStorage<User> {
    /**
     * Guards the three index arrays. Lookups take the read lock, while cacheUser, clearCache, both
     * delete overrides and the Facebook re-key in updateUserFacebookInfo take the write lock. It
     * covers the arrays only, not the fields of the User objects they hold.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Primary index keyed by user id. Every cached user is here, and getFromCache, which most
     * update methods use to find the copy to compare against, reads only this index.
     */
    private final LongSparseArray<User> usersById = new LongSparseArray<>();
    /**
     * Holds the same instances keyed by Facebook id. Users whose Facebook id is 0 are left out,
     * and no method here puts key 0, so a lookup with 0 always misses.
     */
    private final LongSparseArray<User> usersByFacebookId = new LongSparseArray<>();
    /**
     * Holds the same instances keyed by Meldelix account id. Users whose id is -1 are left out, so
     * that sentinel never becomes a key.
     */
    private final LongSparseArray<User> usersByMeldelixId = new LongSparseArray<>();

    /**
     * The table name is handed to the parent storage. getTableName below is overridden to return
     * users regardless.
     */
    public UserDatabaseStorage(DatabaseManager manager, String tableName) {
        super(manager, tableName);
    }

    /**
     * Builds the whole current schema in one pass, so a fresh database needs no upgradeTable run.
     * A new column has to be added here, in upgradeTable under a new version threshold, in
     * loadFromCursor, in getContentValues and in LocalStorageConstants.userColumns. Otherwise
     * databases created earlier lack it, or the model never reads or writes it.
     */
    @Override
    public void createTable() {
        String tableName = getTableName();

        // Create the table.
        mDatabaseManager.createTable(tableName);

        // Create the columns.
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("email_address", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("name", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("phone_number", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("last_signed_eula_date", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("encoded_authentication", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("custom_data", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("user_xp", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("user_xp_for_current_level", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("user_level", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("user_coin", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("extended_user_data", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("recent_opponents", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("last_sync_game_date", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("last_sync_chat_message_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("last_sync_move_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("last_game_active_date", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("facebook_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("facebook_feed", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("facebook_invite_feed", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("facebook_name", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("facebook_is_new_game_started", tableName, DatabaseManager.DataType.Bool, false);
        // This call passes the extra argument "0", unlike its neighbours, and upgradeTable repeats
        // the same call for databases older than 181. incrementUsersFacebookIsNewDisplayCount adds
        // 1 to this column inside SQL, so the column must hold a number.
        mDatabaseManager.addColumn("facebook_is_new_display_count", tableName, DatabaseManager.DataType.Int, false, "0");
        mDatabaseManager.addColumn("facebook_is_new_first_display_date", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("twitter_invite_text", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("twitter_invite_brag", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("twitter_brag_text", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("twitter_brag_link", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("custom_server_dialog", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("word_game_active_game_count", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("dapi_session_token", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("gwf_cookie", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("zid", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("meldelix_account_id", tableName, DatabaseManager.DataType.Long, true);
        mDatabaseManager.addColumn("google_id", tableName, DatabaseManager.DataType.String, true);
        // These three calls name the table with the literal users instead of tableName. Since
        // getTableName also returns users, they land in the same table as the other columns.
        mDatabaseManager.addColumn("last_sync_read_chats_date", "users", DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("reactivated_time", "users", DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("was_shown_on_featured_new", "users", DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("server_game_ids", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("your_turn_server_game_ids", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("their_turn_server_game_ids", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("user_chat_feature_state", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("supported_game_version", tableName, DatabaseManager.DataType.Long, false);
    }

    /**
     * Reads each column of the cursor's current row by name and assembles a User from them. The
     * cursor must already sit on a row: getByMeldelixId and getByFacebookId make sure of this with
     * moveToFirst before they call here.
     */
    @Override
    public User loadFromCursor(Cursor cursor) {
        // The local primary key, read as an int. delete(int) later finds the cached user by
        // matching this value against getPrimaryKey.
        final int pPrimaryKey = getInt(cursor, "pk");
        final long pUserId = getLong(cursor, "user_id");
        final String pEmailAddress = getString(cursor, "email_address");
        final String pName = getString(cursor, "name");
        final String pPhoneNumber = getString(cursor, "phone_number");
        final Date pCreatedAt = getDate(cursor, "created_at");
        final String pEncodedAuthentication = getString(cursor, "encoded_authentication");
        final Date pLastSignedEulaDate = getDate(cursor, "last_signed_eula_date");
        final long pTotalXp = getLong(cursor, "user_xp");
        final long pXpForCurrentLevel = getLong(cursor, "user_xp_for_current_level");
        final long pLevel = getLong(cursor, "user_level");
        final long pCoin = getLong(cursor, "user_coin");
        // Three text columns hold serialized maps: extended_user_data, recent_opponents and
        // custom_data. stringToMap turns each back into a Map<String, String>, and
        // getContentValues writes them with mapToString.
        final Map<String, String> pExtendedData = stringToMap(getString(cursor, "extended_user_data"));
        final Map<String, String> pRecentOpponents = stringToMap(getString(cursor, "recent_opponents"));
        final Date pLastSyncGameDate = getDate(cursor, "last_sync_game_date");
        final long pLastSyncChatMessageId = getLong(cursor, "last_sync_chat_message_id");
        final long pLastSyncMoveId = getLong(cursor, "last_sync_move_id");
        final Date pLastGameActiveDate = getDate(cursor, "last_game_active_date");
        // A stored Facebook id of 0 keeps the loaded user out of usersByFacebookId when cacheUser
        // runs.
        final long pFacebookId = getLong(cursor, "facebook_id");
        final String pFacebookName = getString(cursor, "facebook_name");
        final String pFacebookShareFeed = getString(cursor, "facebook_feed");
        final String pFacebookInviteFeed = getString(cursor, "facebook_invite_feed");
        final boolean pFacebookIsNewGameStarted = getBoolean(cursor, "facebook_is_new_game_started");
        final int pFacebookIsNewDisplayCount = getInt(cursor, "facebook_is_new_display_count");
        final Date pFacebookIsNewFirstDisplayDate = getDate(cursor, "facebook_is_new_first_display_date");
        final String pTwitterInviteText = getString(cursor, "twitter_invite_text");
        // The column named twitter_invite_brag holds the Twitter invite link, and getContentValues
        // writes getTwitterInviteLink into it.
        final String pTwitterInviteLink = getString(cursor, "twitter_invite_brag");
        final String pTwitterBragText = getString(cursor, "twitter_brag_text");
        final String pTwitterBragLink = getString(cursor, "twitter_brag_link");
        final Map<String, String> pCustomData = stringToMap(getString(cursor, "custom_data"));
        final String pSerializedServerDialog = getString(cursor, "custom_server_dialog");
        final int pNumActiveGames = getInt(cursor, "word_game_active_game_count");
        final String pDapiSessionToken = getString(cursor, "dapi_session_token");
        final String pGwfCookie = getString(cursor, "gwf_cookie");
        // cacheUser treats a Meldelix account id of -1 as no account, so this value decides
        // whether the user also enters usersByMeldelixId.
        final long pZid = getLong(cursor, "zid");
        final long pMeldelixAccountId = getLong(cursor, "meldelix_account_id");
        final String pGoogleId = getString(cursor, "google_id");
        final Date pLastSyncReadChatsDate = getDate(cursor, "last_sync_read_chats_date");
        final Date pReactivationDate = getDate(cursor, "reactivated_time");
        final boolean pWasShownOnFeaturedNew = getBoolean(cursor, "was_shown_on_featured_new");

        final String pServerGameIds = getString(cursor, "server_game_ids");
        final String pYourTurnServerGameIds = getString(cursor, "your_turn_server_game_ids");
        final String pTheirTurnServerGameIds = getString(cursor, "their_turn_server_game_ids");
        final int pChatFeatureState = getInt(cursor, "user_chat_feature_state");
        final long pSupportedGameVersion = getLong(cursor, "supported_game_version");

        // Arguments follow the User constructor's order, not the read order above. The encoded
        // authentication comes before the creation date, and the read-chats date sits between the
        // chat message id and the move id. The slot after the creation date gets null because no
        // column backs it. Swapping two arguments of the same type still compiles but silently
        // exchanges their values.
        final User currentUser = new User(pPrimaryKey,
                                pUserId,
                                pEmailAddress,
                                pName,
                                pPhoneNumber,
                                pEncodedAuthentication,
                                pCreatedAt,
                                null,
                                pLastSignedEulaDate,
                                pTotalXp,
                                pXpForCurrentLevel,
                                pLevel,
                                pCoin,
                                pExtendedData,
                                pRecentOpponents,
                                pLastSyncGameDate,
                                pLastSyncChatMessageId,
                                pLastSyncReadChatsDate,
                                pLastSyncMoveId,
                                pLastGameActiveDate,
                                pFacebookId,
                                pFacebookName,
                                pFacebookShareFeed,
                                pFacebookInviteFeed,
                                pFacebookIsNewGameStarted,
                                pFacebookIsNewDisplayCount,
                                pFacebookIsNewFirstDisplayDate,
                                pTwitterInviteText,
                                pTwitterInviteLink,
                                pTwitterBragText,
                                pTwitterBragLink,
                                pCustomData,
                                pSerializedServerDialog,
                                pNumActiveGames,
                                pGwfCookie,
                                pZid,
                                pMeldelixAccountId,
                                pGoogleId,
                                pReactivationDate,
                                pWasShownOnFeaturedNew,
                                pServerGameIds,
                                pYourTurnServerGameIds,
                                pTheirTurnServerGameIds,
                                pChatFeatureState,
                                pSupportedGameVersion);

        // The constructor has no slot for the session token, so it is set afterwards, before the
        // object is returned to anyone.
        currentUser.setDapiSessionToken(pDapiSessionToken);

        return currentUser;
    }

    /**
     * Builds the full column-to-value set for one user, the write-side mirror of loadFromCursor.
     * Only email, name and phone go through escapeString. Dates go through dateToString, and the
     * three map fields through mapToString. Neither pk nor the null slot from loadFromCursor is
     * among the values; user_id is the server key column.
     */
    @Override
    public ContentValues getContentValues(User user) {
        final ContentValues values = new ContentValues();
        values.put("user_id", user.getUserId());
        values.put("email_address", escapeString(user.getEmailAddress()));
        values.put("name", escapeString(user.getName()));
        values.put("phone_number", escapeString(user.getPhoneNumber()));
        values.put("created_at", dateToString(user.getCreatedAt()));
        values.put("encoded_authentication", user.getEncodedAuthentication());
        values.put("last_signed_eula_date", dateToString(user.getLastSignedEulaDate()));
        values.put("user_xp", user.getTotalXp());
        values.put("user_xp_for_current_level", user.getXpForCurrentLevel());
        values.put("user_level", user.getLevel());
        values.put("user_coin", user.getCoin());
        values.put("extended_user_data", mapToString(user.getExtendedData()));
        values.put("recent_opponents", mapToString(user.getRecentOpponents()));
        values.put("last_sync_game_date", dateToString(user.getLastSyncGameDate()));
        values.put("last_sync_chat_message_id", user.getLastSyncChatMessageId());
        values.put("last_sync_move_id", user.getLastSyncMoveId());
        values.put("last_game_active_date", dateToString(user.getLastGameActiveDate()));
        values.put("facebook_id", user.getFacebookId());
        // facebook_name, custom_data and the three game-id columns are put only when non-null. A
        // null leaves that key out of the values instead of storing null.
        if (user.getFacebookName() != null) {
            values.put("facebook_name", user.getFacebookName());
        }
        values.put("facebook_feed", user.getFacebookShareFeed());
        values.put("facebook_invite_feed", user.getFacebookInviteFeed());
        values.put("facebook_is_new_game_started", user.isFacebookIsNewGameStarted());
        values.put("facebook_is_new_display_count", user.getFacebookIsNewDisplayCount());
        values.put("facebook_is_new_first_display_date", dateToString(user.getFacebookIsNewFirstDisplayDate()));
        values.put("twitter_invite_text", user.getTwitterInviteText());
        values.put("twitter_invite_brag", user.getTwitterInviteLink());
        values.put("twitter_brag_text", user.getTwitterBragText());
        values.put("twitter_brag_link", user.getTwitterBragLink());
        if (user.getCustomData() != null) {
            values.put("custom_data", mapToString(user.getCustomData()));
        }
        values.put("custom_server_dialog", user.getSerializedServerDialog());
        values.put("word_game_active_game_count", user.getNumActiveGames());
        values.put("dapi_session_token", user.getDapiSessionToken());
        values.put("gwf_cookie", user.getGWFCookie());
        values.put("zid", user.getZid());
        values.put("meldelix_account_id", user.getMeldelixAccountId());
        values.put("google_id", user.getGoogleId());
        values.put("last_sync_read_chats_date", dateToString(user.getLastSyncReadChatsDate()));
        values.put("reactivated_time", dateToString(user.getReactivationDate()));
        values.put("was_shown_on_featured_new", user.wasShownOnFeaturedNewList());

        // Game-id collections are stored as their toString() text. loadFromCursor hands that same
        // text back to the User constructor as a string.
        if (user.getServerGameIds() != null) {
            values.put("server_game_ids", user.getServerGameIds().toString());
        }

        if (user.getYourTurnServerGameIds() != null) {
            values.put("your_turn_server_game_ids", user.getYourTurnServerGameIds().toString());
        }

        if (user.getTheirTurnServerGameIds() != null) {
            values.put("their_turn_server_game_ids", user.getTheirTurnServerGameIds().toString());
        }

        values.put("user_chat_feature_state" , user.getChatFeatureState());
        values.put("supported_game_version", user.getSupportedGameVersion());

        return values;
    }

    /**
     * The projection used by the Facebook and Meldelix queries. It must name every column that
     * loadFromCursor reads, pk included.
     */
    @Override
    public String[] getColumns() { return LocalStorageConstants.userColumns; }

    /**
     * Checks the cache first. On a miss the user is loaded from the database and cached, so later
     * lookups by Facebook or Meldelix id can also hit the cache.
     */
    @Override
    public User get(final long pUserId) throws UserNotFoundException {
        User user = getFromCache(pUserId);
        if (user != null) {
            return user;
        }
        // A miss in the parent storage is rethrown as UserNotFoundException wrapping the original.
        // Callers of this class therefore handle one exception type for all three lookups.
        try {
            user = super.get(pUserId);
        }
        catch (final ModelObjectNotFoundException ex) {
            throw new UserNotFoundException(ex);
        }
        // From here on, a second get for the same id returns this very instance. Changes made
        // through the update methods are then seen by every holder of it.
        cacheUser(user);
        return user;
    }

    /**
     * Every user goes into the by-id index. It goes into the other two only when it has a real
     * external id: -1 marks no Meldelix account and 0 marks no Facebook id. Users without those ids
     * cannot collide on the sentinel key.
     */
    private void cacheUser(final User user) {
        // put replaces any earlier entry under the same key, so caching a user id again swaps in
        // the new instance in each index it qualifies for.
        this.lock.writeLock().lock();
        this.usersById.put(user.getUserId(), user);

        if (user.getMeldelixAccountId() != -1L) {
            this.usersByMeldelixId.put(user.getMeldelixAccountId(), user);
        }

        if (user.getFacebookId() != 0) {
            this.usersByFacebookId.put(user.getFacebookId(), user);
        }
        this.lock.writeLock().unlock();
    }

    /**
     * Memory-only lookup that returns null for an uncached id and never touches the database. The
     * update methods read that null as having no cached copy, and then write every candidate value
     * without comparing it.
     */
    public User getFromCache(final long pUserId) {
        this.lock.readLock().lock();
        final User user = this.usersById.get(pUserId);
        this.lock.readLock().unlock();
        return user;
    }

    /**
     * Empties all three indexes under one hold of the write lock. No reader can see a user still
     * present in one index and already gone from another.
     */
    private void clearCache() {
        this.lock.writeLock().lock();
        this.usersById.clear();
        this.usersByMeldelixId.clear();
        this.usersByFacebookId.clear();
        this.lock.writeLock().unlock();
    }

    /**
     * Facebook counterpart of getFromCache. It returns null for 0 and for any id not indexed.
     */
    private User getFromFacebookCache(final long facebookId) {
        this.lock.readLock().lock();
        final User user = this.usersByFacebookId.get(facebookId);
        this.lock.readLock().unlock();
        return user;
    }

    /**
     * Cache first, then a query on meldelix_account_id. The id is a long, so the concatenated WHERE
     * clause holds only digits and an optional minus sign.
     */
    public User getByMeldelixId(final long pMeldelixAccountId) throws UserNotFoundException {
        User user;
        // The index read takes only a short lock. The query below runs without any lock, so two
        // threads that miss at the same moment may both load and cache the user, and the later put
        // wins.
        this.lock.readLock().lock();
        user = this.usersByMeldelixId.get(pMeldelixAccountId);
        this.lock.readLock().unlock();

        if (user != null) {
            return user;
        }
        // Exceptions from the query or from loading the row are passed to the application's
        // caughtException and then treated like an empty result. The caller sees
        // UserNotFoundException rather than the original error.
        Cursor cursor = null;
        user = null;
        try {
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), "meldelix_account_id = " + pMeldelixAccountId);
            // Only the first matching row is used. If several rows share the id, the rest are
            // ignored.
            if (cursor.moveToFirst()) {
                user = this.loadFromCursor(cursor);
            }
        }
        catch (Exception pEx){
            WFApplication.getInstance().caughtException(pEx);
        }
        finally {
            // The cursor is closed on every path. The null check covers the case where getCursor
            // itself threw and nothing was assigned.
            if (null != cursor) {
                cursor.close();
            }
        }
        if (user == null) {
            throw new UserNotFoundException("Could not find " + User.class.getSimpleName() + " for pMeldelixAccountId: '" + pMeldelixAccountId +"'.");
        }
        // Caching also keys the user by user id, so a later get(userId) is served from memory.
        cacheUser(user);
        return user;
    }

    /**
     * Same flow as getByMeldelixId, keyed on facebook_id. A lookup with 0 misses the cache, because 0
     * is never indexed.
     */
    public User getByFacebookId(final long pFacebookId) throws UserNotFoundException {
       User user = getFromFacebookCache(pFacebookId);
       if (user != null) {
           return user;
       }
        Cursor cursor = null;
        user = null;
        try {
            // For pFacebookId 123 the selection is facebook_id = 123. As in getByMeldelixId,
            // errors are reported and then surface as UserNotFoundException.
            cursor = mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), "facebook_id = " + pFacebookId);
            if (cursor.moveToFirst()) {
                user = this.loadFromCursor(cursor);
            }
        }
        catch (Exception pEx){
            WFApplication.getInstance().caughtException(pEx);
        }
        finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        if (user == null) {
            throw new UserNotFoundException("Could not find " + User.class.getSimpleName() + " for pFacebookId: '" + pFacebookId +"'.");
        }
        cacheUser(user);
        return user;
    }


    /**
     * Sets was_shown_on_featured_new = true for a given set of users.
     * @param pUserIds - List of userIds.
     */
    public void markAsShownOnFeaturedNewSection(final List<Long> pUserIds) {
        // Returning early on a null or empty list matters: without it the loop below would build
        // the invalid clause IN ().
        if ((pUserIds == null) || (pUserIds.size() == 0)) {
            return;
        }
        // Update cache.
        for (final Long userId : pUserIds) {
            // Only cached users are flagged in memory. Rows for uncached ids change only in the
            // table, and loadFromCursor picks up the new value later. A null element fails on
            // unboxing here, before any SQL is built.
            final User user = this.getFromCache(userId);
            if (user != null) {
                user.setWasShownOnFeaturedNewList(true);
            }
        }

        // Update DB.

        // UPDATE users SET was_shown_on_featured_new = 1 WHERE user_id IN (...);
        final StringBuilder query = new StringBuilder();

        // For ids 5, 9 and 12 the statement is UPDATE users SET was_shown_on_featured_new = 1
        // WHERE user_id IN (5,9,12). The doubled space before WHERE does no harm. Each id is a
        // Long, so only digits and a minus sign enter the text.
        query.append("UPDATE ").append(getTableName()).append(" SET ").append("was_shown_on_featured_new").append(" = 1 ");
        query.append(" WHERE ").append("user_id").append(" IN (");

        // first suppresses the comma before the first id, so commas appear only between elements.
        boolean first = true;

        for (final Long userId : pUserIds) {
            if (!first) {
                query.append(',');
            }
            query.append(userId);
            first = false;
        }
        query.append(')');
        mDatabaseManager.executeSqlStatement(query.toString());
    }

    /**
     * Adds 1 to the display counter for each listed Facebook id, in memory and in the table. A
     * null or empty list returns early, so no empty IN list is ever sent.
     */
    public void incrementUsersFacebookIsNewDisplayCount(final List<Long> pFacebookUserIds) {
        if ((pFacebookUserIds == null) || (pFacebookUserIds.size() == 0)) {
            return;
        }
        // Update cache.
        for (final Long userId : pFacebookUserIds) {
            // The lookup goes through the Facebook index, so only users cached with a nonzero
            // Facebook id are incremented in memory. The SQL below still reaches every matching
            // row.
            final User user = this.getFromFacebookCache(userId);
            if (user != null) {
               user.incrementFacebookIsNewDisplayCount();

            }
        }

        // Now update the DB..
        final StringBuilder query = new StringBuilder();
        // The increment is computed inside SQL from the stored value, so rows that are not cached
        // are counted from their own value. Example: ids 100 and 200 give UPDATE users SET
        // facebook_is_new_display_count = facebook_is_new_display_count + 1 WHERE facebook_id IN
        // (100,200).
        query.append("UPDATE ").append(getTableName()).append(" SET ").append("facebook_is_new_display_count").append(" = ");
        query.append("facebook_is_new_display_count").append(" + 1");
        query.append(" WHERE ");
        query.append("facebook_id").append(" IN (");
        boolean first = true;
        for (final Long fbId : pFacebookUserIds) {
            if (!first) {
                query.append(',');
            }
            query.append(fbId);
            first = false;
        }
        query.append(')');
        mDatabaseManager.executeSqlStatement(query.toString());
    }

    /* Updates user data inside user database. */
    public void updateUserData(final long pUserId,
                               final long pTotalXp,
                               final long pXpForCurrentLevel,
                               final long pLevel,
                               final long pCoin,
                               final Map<String, String> pExtendedData,
                               final Map<String, String> pRecentOpponents) {
        // Compares each argument with the cached copy. A value equal to the cached one is skipped,
        // and so is a marker: -1 for the numbers, null for the maps. Every other value goes into
        // the map and is set on the cached user. Example: cached level 4 and coin 50, then a call
        // with level 4, coin 60, both XP values -1 and null maps. The map holds only user_coin=60,
        // and the cached coin becomes 60. With nothing cached, every value that is not a marker is
        // written.
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        // -1 means "leave unchanged" for level, total XP, XP for the current level and coin.
        if ((pLevel != -1) && ((user == null) || (user.getLevel() != pLevel))) {
            columnToNewValueMap.put("user_level", String.valueOf(pLevel));
            if (user != null) {
                user.setLevel(pLevel);
            }
        }
        if ((pTotalXp != -1) && ((user == null) || (user.getTotalXp() != pTotalXp))) {
            columnToNewValueMap.put("user_xp", String.valueOf(pTotalXp));
            if (user != null) {
                user.setTotalXp(pTotalXp);
            }
        }
        if ((pXpForCurrentLevel != -1) && ((user == null) || (user.getXpForCurrentLevel() != pXpForCurrentLevel))) {
            columnToNewValueMap.put("user_xp_for_current_level", String.valueOf(pXpForCurrentLevel));
            if (user != null) {
                user.setXpForCurrentLevel(pXpForCurrentLevel);
            }
        }
        if ((pCoin != -1) && ((user == null) || (user.getCoin() != pCoin))) {
            columnToNewValueMap.put("user_coin", String.valueOf(pCoin));
            if (user != null) {
                user.setCoin(pCoin);
            }
        }
        // Maps are compared with equals, so their contents decide, not their identity. A null map
        // keeps the stored one.
        if ((pExtendedData != null) && ((user == null) || (!pExtendedData.equals(user.getExtendedData())))) {
            columnToNewValueMap.put("extended_user_data", mapToString(pExtendedData));
            if (user != null) {
                user.setExtendedData(pExtendedData);
            }
        }
        if ((pRecentOpponents != null) && ((user == null) || (!pRecentOpponents.equals(user.getRecentOpponents())))) {
            columnToNewValueMap.put("recent_opponents", mapToString(pRecentOpponents));
            if (user != null) {
                user.setRecentOpponents(pRecentOpponents);
            }
        }
        // The map is passed even when it is empty, which happens when every argument matched the
        // cache or was a marker. All column values are already strings at this point.
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * Records sync progress through updateSyncState without the reset flag, so null dates and ids
     * of 0 leave their columns alone.
     */
    public void updateRefreshState(final long pUserId,
                                   final Date pLastSyncGameDate,
                                   final long pLastSyncChatMessageId,
                                   final Date pLastSyncReadChatsDate,
                                   final long pLastSyncMoveId) {
        this.updateSyncState(pUserId, pLastSyncGameDate, pLastSyncChatMessageId, pLastSyncReadChatsDate, pLastSyncMoveId, false);
    }

    /**
     * Forces all four sync columns into the update. pResetAll makes each condition true, so the
     * null dates go through dateToString and both ids are written as -1.
     */
    public void resetRefreshState(final long pUserId) {
        this.updateSyncState(pUserId, null, -1, null, -1, true);
    }

    private void updateSyncState(final long pUserId,
                                   final Date pLastSyncGameDate,
                                   final long pLastSyncChatMessageId,
                                   final Date pLastSyncReadChatsDate,
                                   final long pLastSyncMoveId,
                                   final boolean pResetAll) {
        // Dates are normalized with DateUtils.getISO8601Date before they are compared with the
        // cached user and stored on it, so the cached copy keeps the form the comparison uses.
        // Here the ids use 0, not -1, as the marker for no change; -1 arrives only through the
        // reset path.
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if (pResetAll || ((pLastSyncGameDate != null) && ((user == null) || (!DateUtils.getISO8601Date(pLastSyncGameDate).equals(user.getLastSyncGameDate()))))) {
            columnToNewValueMap.put("last_sync_game_date", dateToString(pLastSyncGameDate));
            if (user != null) {
                user.setLastSyncGameDate(DateUtils.getISO8601Date(pLastSyncGameDate));
            }
        }
        // Example: cached chat message id 40 and a new value of 42 put
        // last_sync_chat_message_id=42 into the map. Passing 0 skips the column unless the call is
        // a reset.
        if (pResetAll || ((pLastSyncChatMessageId != 0) && ((user == null) || (pLastSyncChatMessageId != user.getLastSyncChatMessageId())))) {
            columnToNewValueMap.put("last_sync_chat_message_id", String.valueOf(pLastSyncChatMessageId));
            if (user != null) {
                user.setLastSyncChatMessageId(pLastSyncChatMessageId);
            }
        }
        if (pResetAll || ((pLastSyncReadChatsDate != null) && ((user == null) || (!DateUtils.getISO8601Date(pLastSyncReadChatsDate).equals(user.getLastSyncReadChatsDate()))))) {
            columnToNewValueMap.put("last_sync_read_chats_date", dateToString(pLastSyncReadChatsDate));
            if (user != null) {
                user.setLastSyncReadChatsDate(DateUtils.getISO8601Date(pLastSyncReadChatsDate));
            }
        }
        if (pResetAll || ((pLastSyncMoveId != 0) && ((user == null) || (pLastSyncMoveId != user.getLastSyncMoveId())))) {
            columnToNewValueMap.put("last_sync_move_id", String.valueOf(pLastSyncMoveId));
            if (user != null) {
                user.setLastSyncMoveId(pLastSyncMoveId);
            }
        }
        this.doUpdate(columnToNewValueMap,pUserId);
    }

    /**
     * A null date leaves the stored date untouched. Otherwise the normalized date is compared with
     * the cached one and written when it differs.
     */
    public void updateLastSignedEulaDate(final long pUserId,
                                         final Date pLastSignedEulaDate) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((pLastSignedEulaDate != null) && ((user == null) || (!DateUtils.getISO8601Date(pLastSignedEulaDate).equals(user.getLastSignedEulaDate())))) {
            columnToNewValueMap.put("last_signed_eula_date", dateToString(pLastSignedEulaDate));
            if (user != null) {
                user.setLastSignedEulaDate(DateUtils.getISO8601Date(pLastSignedEulaDate));
            }
        }
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * Each of the three strings is optional, and null keeps the current value. The three checks
     * are independent, so any subset can change in one call.
     */
    public void updateUserNameAndEmailAndPhoneNumber(final long pUserId,
                                                     final String pUserName,
                                                     final String pUserEmail,
                                                     final String pUserPhoneNumber) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((pUserName != null) && ((user == null) || (!pUserName.equals(user.getName())))) {
            columnToNewValueMap.put("name", pUserName);
            if (user != null) {
                user.setName(pUserName);
            }
        }
        if ((pUserEmail != null) && ((user == null) || (!pUserEmail.equals(user.getEmailAddress())))) {
            columnToNewValueMap.put("email_address", pUserEmail);
            if (user != null) {
                user.setEmailAddress(pUserEmail);
            }
        }
        if ((pUserPhoneNumber != null) && ((user == null) || (!pUserPhoneNumber.equals(user.getPhoneNumber())))) {
            columnToNewValueMap.put("phone_number", pUserPhoneNumber);
            if (user != null) {
                user.setPhoneNumber(pUserPhoneNumber);
            }
        }
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * Null keeps the stored name. Only facebook_name changes; the Facebook index is keyed by id,
     * not by name, so it needs no update.
     */
    public void updateUserFacebookName(final long pUserId,
                                       final String pUserFacebookName) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((pUserFacebookName != null) && ((user == null) || (!pUserFacebookName.equals(user.getFacebookName())))) {
            columnToNewValueMap.put("facebook_name", pUserFacebookName);
            if (user != null) {
                user.setFacebookName(pUserFacebookName);
            }
        }
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * -1 means no account and is never written here. Any other id is written when it differs from
     * the cached one or when nothing is cached.
     */
    public void updateUserMeldelixAccountId(final long pUserId,
                                         final long pMeldelixAccountId) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((pMeldelixAccountId != -1) && ((user == null) || (pMeldelixAccountId != user.getMeldelixAccountId()))) {
            columnToNewValueMap.put("meldelix_account_id", Long.toString(pMeldelixAccountId));
            if (user != null) {
                user.setMeldelixAccountId(pMeldelixAccountId);
            }
        }
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * There is no marker value: every state, 0 included, is written when it differs from the
     * cached one or when nothing is cached.
     */
    public void updateUserChatFeatureState(final long pUserId, final int pChatFeatureState) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if (user == null || user.getChatFeatureState() != pChatFeatureState) {
            columnToNewValueMap.put("user_chat_feature_state", Integer.toString(pChatFeatureState));
            if (user != null) {
                user.setChatFeatureState(pChatFeatureState);
            }
        }
        doUpdate(columnToNewValueMap, pUserId);
    }

    public void updateUserFacebookInfo(final long pUserId,
                                       final long pFacebookId,
                                       final String pFacebookInviteFeed,
                                       final String pFacebookShareFeed) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        // 0 means "no Facebook id" and is never written here. Changing the id on a cached user
        // re-keys usersByFacebookId under the write lock.
        if ((pFacebookId != 0) && ((user == null) || (pFacebookId != user.getFacebookId()))) {
            columnToNewValueMap.put("facebook_id", Long.toString(pFacebookId));
            if (user != null) {
                // Removing the old key first keeps the index from holding the same user under two
                // Facebook ids. The old key is touched only when it was a real id, matching
                // cacheUser.
                this.lock.writeLock().lock();
                if (user.getFacebookId() != 0) {
                    this.usersByFacebookId.remove(user.getFacebookId());
                }
                user.setFacebookId(pFacebookId);
                this.usersByFacebookId.put(pFacebookId, user);
                this.lock.writeLock().unlock();
            }
        }
        // The feeds follow the rule that null means no change, and they are independent of the id
        // branch, so a call can change only the feeds.
        if ((pFacebookInviteFeed != null) && ((user == null) || (!pFacebookInviteFeed.equals(user.getFacebookInviteFeed())))) {
            columnToNewValueMap.put("facebook_invite_feed", pFacebookInviteFeed);
            if (user != null) {
                user.setFacebookInviteFeed(pFacebookInviteFeed);
            }
        }
        if ((pFacebookShareFeed != null) && ((user == null) || (!pFacebookShareFeed.equals(user.getFacebookShareFeed())))) {
            columnToNewValueMap.put("facebook_feed", pFacebookShareFeed);
            if (user != null) {
                user.setFacebookShareFeed(pFacebookShareFeed);
            }
        }
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * Written whenever it differs from the cached value or the user is not cached. 0 and -1 carry
     * no special meaning here.
     */
    public void updateUserSupportedGameVersion(final long pUserId, final long pSupportedGameVersion) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((user == null) || (user.getSupportedGameVersion() != pSupportedGameVersion)) {
            columnToNewValueMap.put("supported_game_version", String.valueOf(pSupportedGameVersion));
            if (user != null) {
                user.setSupportedGameVersion(pSupportedGameVersion);
            }
        }
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * Package-private and final. Unlike updateUserData there is no -1 marker, so any level, -1
     * included, is stored.
     */
    final void updateUserLevel(final long pUserId, final long pLevel) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((user == null) || (user.getLevel() != pLevel)) {
            columnToNewValueMap.put("user_level", String.valueOf(pLevel));
            if (user != null) {
                user.setLevel(pLevel);
            }
        }
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    // Updates user info from user sync.
    public void updateUserFromSync(final long pUserId, final User pUser) {
        // Merges a User sent by the server into the stored one, field by field. Markers for fields
        // that were not sent: null for strings, dates, the dialog and game ids; 0 for the Facebook
        // id and the display count; -1 for the active-game count, the Meldelix id, both XP values
        // and the level. The Facebook new-game flag and the supported game version have no marker
        // and are compared directly.
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((pUser.getName() != null) && ((user == null) || (!pUser.getName().equals(user.getName())))) {
            columnToNewValueMap.put("name", pUser.getName());
            if (user != null) {
                user.setName(pUser.getName());
            }
        }

        if ((pUser.getEmailAddress() != null) && ((user == null) || (!pUser.getEmailAddress().equals(user.getEmailAddress())))) {
            columnToNewValueMap.put("email_address", pUser.getEmailAddress());
            if (user != null) {
                user.setEmailAddress(pUser.getEmailAddress());
            }
        }
        if ((pUser.getPhoneNumber() != null) && ((user == null) || (!pUser.getPhoneNumber().equals(user.getPhoneNumber())))) {
            columnToNewValueMap.put("phone_number", pUser.getPhoneNumber());
            if (user != null) {
                user.setPhoneNumber(pUser.getPhoneNumber());
            }
        }
        // For the date fields, the normalized incoming date is compared with the cached one, while
        // the raw incoming date is what gets set on the cached user.
        if ((pUser.getLastGameActiveDate() != null) && ((user == null) || (!(DateUtils.getISO8601Date(pUser.getLastGameActiveDate()).equals(user.getLastGameActiveDate()))))) {
            columnToNewValueMap.put("last_game_active_date", dateToString(pUser.getLastGameActiveDate()));
            if (user != null) {
                user.setLastGameActiveDate(pUser.getLastGameActiveDate());
            }
        }
        if ((pUser.getFacebookId() != 0) && ((user == null) || (pUser.getFacebookId() != user.getFacebookId()))) {
            columnToNewValueMap.put("facebook_id", String.valueOf(pUser.getFacebookId()));
            if (user != null) {
                user.setFacebookId(pUser.getFacebookId());
            }
        }
        if ((pUser.getFacebookShareFeed() != null) && ((user == null) || (!pUser.getFacebookShareFeed().equals(user.getFacebookShareFeed())))) {
            columnToNewValueMap.put("facebook_feed", pUser.getFacebookShareFeed());
            if (user != null) {
                user.setFacebookShareFeed(pUser.getFacebookShareFeed());
            }
        }
        if ((pUser.getFacebookInviteFeed() != null) && ((user == null) || (!pUser.getFacebookInviteFeed().equals(user.getFacebookInviteFeed())))) {
            columnToNewValueMap.put("facebook_invite_feed", pUser.getFacebookInviteFeed());
            if (user != null) {
                user.setFacebookInviteFeed(pUser.getFacebookInviteFeed());
            }
        }
        if ((pUser.getEncodedAuthentication() != null) && ((user == null) || (!pUser.getEncodedAuthentication().equals(user.getEncodedAuthentication())))) {
            columnToNewValueMap.put("encoded_authentication", pUser.getEncodedAuthentication());
            if (user != null) {
                user.setEncodedAuthentication(pUser.getEncodedAuthentication());
            }
        }
        // Booleans go into the column map as the strings 1 and 0.
        if ((user == null) || (pUser.isFacebookIsNewGameStarted() != user.isFacebookIsNewGameStarted())) {
            columnToNewValueMap.put("facebook_is_new_game_started", ((pUser.isFacebookIsNewGameStarted()) ? "1" : "0"));
            if (user != null) {
                user.setFacebookIsNewGameStarted(pUser.isFacebookIsNewGameStarted());
            }
        }
        if ((pUser.getFacebookIsNewDisplayCount() != 0) && ((user == null) || (pUser.getFacebookIsNewDisplayCount() != user.getFacebookIsNewDisplayCount()))) {
            columnToNewValueMap.put("facebook_is_new_display_count", String.valueOf(pUser.getFacebookIsNewDisplayCount()));
            if (user != null) {
                user.setFacebookIsNewDisplayCount(pUser.getFacebookIsNewDisplayCount());
            }
        }
        if ((pUser.getFacebookIsNewFirstDisplayDate() != null) && ((user == null) || (!(DateUtils.getISO8601Date(pUser.getFacebookIsNewFirstDisplayDate()).equals(user.getFacebookIsNewFirstDisplayDate()))))) {
            columnToNewValueMap.put("facebook_is_new_first_display_date", dateToString(pUser.getFacebookIsNewFirstDisplayDate()));
            if (user != null) {
                user.setFacebookIsNewFirstDisplayDate(pUser.getFacebookIsNewFirstDisplayDate());
            }
        }
        // A changed or first-seen dialog also sets the CustomDialog config flag, even when nothing
        // is cached. That side effect happens here, before doUpdate runs.
        if ((pUser.getSerializedServerDialog() != null) && ((user == null) || (!pUser.getSerializedServerDialog().equals(user.getSerializedServerDialog())))) {
            columnToNewValueMap.put("custom_server_dialog", pUser.getSerializedServerDialog());
            W2ComponentProvider.get().provideConfigManager().setBoolean("CustomDialog", true);
            if (user != null) {
                user.setSerializedServerDialog(pUser.getSerializedServerDialog());
            }
        }
        if ((pUser.getNumActiveGames() != -1) && ((user == null) || (pUser.getNumActiveGames() != user.getNumActiveGames()))) {
            columnToNewValueMap.put("word_game_active_game_count", String.valueOf(pUser.getNumActiveGames()));
            if (user != null) {
                user.setNumActiveGames(pUser.getNumActiveGames());
            }
        }
        if ((pUser.getGWFCookie() != null) && ((user == null) || (!pUser.getGWFCookie().equals(user.getGWFCookie())))) {
            columnToNewValueMap.put("gwf_cookie", pUser.getGWFCookie());
            if (user != null) {
                user.setGWFCookie(pUser.getGWFCookie());
            }
        }
        if ((pUser.getMeldelixAccountId() != -1L) && ((user == null) || (pUser.getMeldelixAccountId() != user.getMeldelixAccountId()))) {
            columnToNewValueMap.put("meldelix_account_id", String.valueOf(pUser.getMeldelixAccountId()));
            if (user != null) {
                user.setMeldelixAccountId(pUser.getMeldelixAccountId());
            }
        }

        // String.valueOf on a non-null collection yields its toString(), the same form
        // getContentValues stores in these columns.
        if ((pUser.getServerGameIds() != null) && ((user == null) || (!pUser.getServerGameIds().equals(user.getServerGameIds())))) {
            columnToNewValueMap.put("server_game_ids", String.valueOf(pUser.getServerGameIds()));
            if (user != null) {
                user.setServerGameIds(pUser.getServerGameIds());
            }
        }
        if ((pUser.getYourTurnServerGameIds() != null) && ((user == null) || (!pUser.getYourTurnServerGameIds().equals(user.getYourTurnServerGameIds())))) {
            columnToNewValueMap.put("your_turn_server_game_ids", String.valueOf(pUser.getYourTurnServerGameIds()));
            if (user != null) {
                user.setYourTurnServerGameIds(pUser.getYourTurnServerGameIds());
            }
        }
        if ((pUser.getTheirTurnServerGameIds() != null) && ((user == null) || (!pUser.getTheirTurnServerGameIds().equals(user.getTheirTurnServerGameIds())))) {
            columnToNewValueMap.put("their_turn_server_game_ids", String.valueOf(pUser.getTheirTurnServerGameIds()));
            if (user != null) {
                user.setTheirTurnServerGameIds(pUser.getTheirTurnServerGameIds());
            }
        }

        if ((pUser.getTotalXp() != -1) && ((user == null) || (pUser.getTotalXp() != user.getTotalXp()))) {
            columnToNewValueMap.put("user_xp", String.valueOf(pUser.getTotalXp()));
            if (user != null) {
                user.setTotalXp(pUser.getTotalXp());
            }
        }
        if ((pUser.getXpForCurrentLevel() != -1) && ((user == null) || (pUser.getXpForCurrentLevel() != user.getXpForCurrentLevel()))) {
            columnToNewValueMap.put("user_xp_for_current_level", String.valueOf(pUser.getXpForCurrentLevel()));
            if (user != null) {
                user.setXpForCurrentLevel(pUser.getXpForCurrentLevel());
            }
        }
        if ((pUser.getLevel() != -1) && ((user == null) || (pUser.getLevel() != user.getLevel()))) {
            columnToNewValueMap.put("user_level", String.valueOf(pUser.getLevel()));
            if (user != null) {
                user.setLevel(pUser.getLevel());
            }
        }
        if ((pUser.getReactivationDate() != null) && ((user == null) || (!DateUtils.getISO8601Date(pUser.getReactivationDate()).equals(user.getReactivationDate())))) {
            columnToNewValueMap.put("reactivated_time", dateToString(pUser.getReactivationDate()));
            if (user != null) {
                user.setReactivationDate(pUser.getReactivationDate());
            }
        }

        // There is no marker here, so with nothing cached the version is always written, 0
        // included.
        if ((user == null) || (pUser.getSupportedGameVersion() != user.getSupportedGameVersion())) {
            columnToNewValueMap.put("supported_game_version", String.valueOf(pUser.getSupportedGameVersion()));
            if (user != null) {
                user.setSupportedGameVersion(pUser.getSupportedGameVersion());
            }
        }

        // All collected columns go out in a single doUpdate call keyed by the user id.
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    // Updates user info on opponent sync. Doesn't contain some params.
    public void updateOpponentUserFromSync(final long pUserId, final User pUser) {
        // Opponent variant of updateUserFromSync. It uses the same marker rules for most fields
        // but leaves out total XP and XP for the current level. It also merges extended data and
        // the chat feature state.
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((pUser.getName() != null) && ((user == null) || (!pUser.getName().equals(user.getName())))) {
            columnToNewValueMap.put("name", pUser.getName());
            if (user != null) {
                user.setName(pUser.getName());
            }
        }
        if ((pUser.getEmailAddress() != null) && ((user == null) || (!pUser.getEmailAddress().equals(user.getEmailAddress())))) {
            columnToNewValueMap.put("email_address", pUser.getEmailAddress());
            if (user != null) {
                user.setEmailAddress(pUser.getEmailAddress());
            }
        }
        if ((pUser.getPhoneNumber() != null) && ((user == null) || (!pUser.getPhoneNumber().equals(user.getPhoneNumber())))) {
            columnToNewValueMap.put("phone_number", pUser.getPhoneNumber());
            if (user != null) {
                user.setPhoneNumber(pUser.getPhoneNumber());
            }
        }
        if ((pUser.getLastGameActiveDate() != null) && ((user == null) || (!DateUtils.getISO8601Date(pUser.getLastGameActiveDate()).equals(user.getLastGameActiveDate())))) {
            columnToNewValueMap.put("last_game_active_date", dateToString(pUser.getLastGameActiveDate()));
            if (user != null) {
                user.setLastGameActiveDate(pUser.getLastGameActiveDate());
            }
        }
        if ((pUser.getFacebookId() != 0) && ((user == null) || (pUser.getFacebookId() != user.getFacebookId()))) {
            columnToNewValueMap.put("facebook_id", String.valueOf(pUser.getFacebookId()));
            if (user != null) {
                user.setFacebookId(pUser.getFacebookId());
            }
        }
        if ((pUser.getFacebookShareFeed() != null) && ((user == null) || (!pUser.getFacebookShareFeed().equals(user.getFacebookShareFeed())))) {
            columnToNewValueMap.put("facebook_feed", pUser.getFacebookShareFeed());
            if (user != null) {
                user.setFacebookShareFeed(pUser.getFacebookShareFeed());
            }
        }
        if ((pUser.getFacebookInviteFeed() != null) && ((user == null) || (!pUser.getFacebookInviteFeed().equals(user.getFacebookInviteFeed())))) {
            columnToNewValueMap.put("facebook_invite_feed", pUser.getFacebookInviteFeed());
            if (user != null) {
                user.setFacebookInviteFeed(pUser.getFacebookInviteFeed());
            }
        }
        if ((pUser.getEncodedAuthentication() != null) && ((user == null) || (!pUser.getEncodedAuthentication().equals(user.getEncodedAuthentication())))) {
            columnToNewValueMap.put("encoded_authentication", pUser.getEncodedAuthentication());
            if (user != null) {
                user.setEncodedAuthentication(pUser.getEncodedAuthentication());
            }
        }
        if ((user == null) || (pUser.isFacebookIsNewGameStarted() != user.isFacebookIsNewGameStarted())) {
            columnToNewValueMap.put("facebook_is_new_game_started", ((pUser.isFacebookIsNewGameStarted()) ? "1" : "0"));
            if (user != null) {
                user.setFacebookIsNewGameStarted(pUser.isFacebookIsNewGameStarted());
            }
        }
        if ((pUser.getFacebookIsNewDisplayCount() != 0) && ((user == null) || (pUser.getFacebookIsNewDisplayCount() != user.getFacebookIsNewDisplayCount()))) {
            columnToNewValueMap.put("facebook_is_new_display_count", String.valueOf(pUser.getFacebookIsNewDisplayCount()));
            if (user != null) {
                user.setFacebookIsNewDisplayCount(pUser.getFacebookIsNewDisplayCount());
            }
        }
        if ((pUser.getFacebookIsNewFirstDisplayDate() != null) && ((user == null) || (!(DateUtils.getISO8601Date(pUser.getFacebookIsNewFirstDisplayDate()).equals(user.getFacebookIsNewFirstDisplayDate()))))) {
            columnToNewValueMap.put("facebook_is_new_first_display_date", dateToString(pUser.getFacebookIsNewFirstDisplayDate()));
            if (user != null) {
                user.setFacebookIsNewFirstDisplayDate(pUser.getFacebookIsNewFirstDisplayDate());
            }
        }
        if ((pUser.getSerializedServerDialog() != null) && ((user == null) || (!pUser.getSerializedServerDialog().equals(user.getSerializedServerDialog())))) {
            columnToNewValueMap.put("custom_server_dialog", pUser.getSerializedServerDialog());
            W2ComponentProvider.get().provideConfigManager().setBoolean("CustomDialog", true);
            if (user != null) {
                user.setSerializedServerDialog(pUser.getSerializedServerDialog());
            }
        }
        if ((pUser.getNumActiveGames() != -1) && ((user == null) || (pUser.getNumActiveGames() != user.getNumActiveGames()))) {
            columnToNewValueMap.put("word_game_active_game_count", String.valueOf(pUser.getNumActiveGames()));
            if (user != null) {
                user.setNumActiveGames(pUser.getNumActiveGames());
            }
        }
        if ((pUser.getGWFCookie() != null) && ((user == null) || (!pUser.getGWFCookie().equals(user.getGWFCookie())))) {
            columnToNewValueMap.put("gwf_cookie", pUser.getGWFCookie());
            if (user != null) {
                user.setGWFCookie(pUser.getGWFCookie());
            }
        }
        if ((pUser.getMeldelixAccountId() != -1L) && ((user == null) || (pUser.getMeldelixAccountId() != user.getMeldelixAccountId()))) {
            columnToNewValueMap.put("meldelix_account_id", String.valueOf(pUser.getMeldelixAccountId()));
            if (user != null) {
                user.setMeldelixAccountId(pUser.getMeldelixAccountId());
            }
        }

        if ((pUser.getServerGameIds() != null) && ((user == null) || (!pUser.getServerGameIds().equals(user.getServerGameIds())))) {
            columnToNewValueMap.put("server_game_ids", String.valueOf(pUser.getServerGameIds()));
            if (user != null) {
                user.setServerGameIds(pUser.getServerGameIds());
            }
        }

        if ((pUser.getYourTurnServerGameIds() != null) && ((user == null) || (!pUser.getYourTurnServerGameIds().equals(user.getYourTurnServerGameIds())))) {
            columnToNewValueMap.put("your_turn_server_game_ids", String.valueOf(pUser.getYourTurnServerGameIds()));
            if (user != null) {
                user.setYourTurnServerGameIds(pUser.getYourTurnServerGameIds());
            }
        }

        if ((pUser.getTheirTurnServerGameIds() != null) && ((user == null) || (!pUser.getTheirTurnServerGameIds().equals(user.getTheirTurnServerGameIds())))) {
            columnToNewValueMap.put("their_turn_server_game_ids", String.valueOf(pUser.getTheirTurnServerGameIds()));
            if (user != null) {
                user.setTheirTurnServerGameIds(pUser.getTheirTurnServerGameIds());
            }
        }

        if ((pUser.getReactivationDate() != null) && ((user == null) || (!DateUtils.getISO8601Date(pUser.getReactivationDate()).equals(user.getReactivationDate())))) {
            columnToNewValueMap.put("reactivated_time", dateToString(pUser.getReactivationDate()));
            if (user != null) {
                user.setReactivationDate(pUser.getReactivationDate());
            }
        }

        // Extended data is compared by map contents with equals. A null map leaves the column
        // alone.
        if ((pUser.getExtendedData() != null) && ((user == null) || (!pUser.getExtendedData().equals(user.getExtendedData())))) {
            columnToNewValueMap.put("extended_user_data", mapToString(pUser.getExtendedData()));
            if (user != null) {
                user.setExtendedData(pUser.getExtendedData());
            }
        }

        // The chat feature state has no marker: any differing value is written, and with nothing
        // cached it is always written.
        if ((user == null) || (pUser.getChatFeatureState() != user.getChatFeatureState())) {
            columnToNewValueMap.put("user_chat_feature_state", String.valueOf(pUser.getChatFeatureState()));
            if (user != null) {
                user.setChatFeatureState(pUser.getChatFeatureState());
            }
        }

        if ((user == null) || (pUser.getSupportedGameVersion() != user.getSupportedGameVersion())) {
            columnToNewValueMap.put("supported_game_version", String.valueOf(pUser.getSupportedGameVersion()));
            if (user != null) {
                user.setSupportedGameVersion(pUser.getSupportedGameVersion());
            }
        }

        // The level uses 0 as its marker, and only when a cached copy exists. A cached level of 4
        // with an incoming 0 is kept, while with nothing cached user_level is written even when it
        // is 0.
        if ((user == null) || (pUser.getLevel() != 0 && pUser.getLevel() != user.getLevel())) {
            columnToNewValueMap.put("user_level", String.valueOf(pUser.getLevel()));
            if (user != null) {
                user.setLevel(pUser.getLevel());
            }
        }

        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * Null keeps the stored cookie. Otherwise the cookie is written when it differs from the
     * cached one.
     */
    public void updateUserGWFCookie(final long pUserId,
                                    final String pGwfCookie) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((pGwfCookie != null) && ((user == null) || (!pGwfCookie.equals(user.getGWFCookie())))) {
            columnToNewValueMap.put("gwf_cookie", pGwfCookie);
            if (user != null) {
                user.setGWFCookie(pGwfCookie);
            }
        }
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * Follows the same map rule as updateUserData, applied to extended data alone.
     */
    public void updateUserExtendedData(final long pUserId,
                                    final Map<String, String> pExtendedData) {
        User user = this.getFromCache(pUserId);
        Map<String, String> columnToNewValueMap = new HashMap<>();
        if ((pExtendedData != null) && ((user == null) || (!pExtendedData.equals(user.getExtendedData())))) {
            columnToNewValueMap.put("extended_user_data", mapToString(pExtendedData));
            if (user != null) {
                user.setExtendedData(pExtendedData);
            }
        }
        this.doUpdate(columnToNewValueMap, pUserId);
    }

    /**
     * Clearing the indexes is required; otherwise get and the two id lookups would keep returning
     * deleted users from memory.
     */
    @Override
    public void deleteAll() {
        super.deleteAll();
        this.clearCache();
    }

    /**
     * Deletes the row by local primary key, then finds the cached user by scanning usersById,
     * because none of the indexes is keyed by primary key. Facebook and Meldelix entries are
     * dropped only for real ids, matching cacheUser.
     */
    @Override
    public void delete(int pPrimaryKey) {
        super.delete(pPrimaryKey);
        this.lock.writeLock().lock();
        final int size = this.usersById.size();
        for (int i = 0; i < size; i++) {
            final User u = this.usersById.valueAt(i);
            if (u.getPrimaryKey() == pPrimaryKey) {
                this.usersById.remove(this.usersById.keyAt(i));
                if (u.getFacebookId() != 0) {
                    this.usersByFacebookId.remove(u.getFacebookId());
                }
                if (u.getMeldelixAccountId() != -1L) {
                    this.usersByMeldelixId.remove(u.getMeldelixAccountId());
                }
                // The break right after remove is needed. Removal shifts the later entries, so
                // going on with the saved size and index would skip or misread entries.
                break;
            }
        }
        this.lock.writeLock().unlock();
    }

    /**
     * The server key is used directly as the usersById key, so it is a user id here.
     */
    @Override
    public void delete(long pModelObjectServerKey) {
        super.delete(pModelObjectServerKey);
        // The cache is checked after the row is deleted. Any Facebook or Meldelix index entries are
        // removed under the write lock together with the by-id entry.
        final User user = this.getFromCache(pModelObjectServerKey);
        if (user != null) {
            this.lock.writeLock().lock();
            this.usersById.remove(pModelObjectServerKey);
            if (user.getFacebookId() != 0) {
                this.usersByFacebookId.remove(user.getFacebookId());
            }
            if (user.getMeldelixAccountId() != -1L) {
                this.usersByMeldelixId.remove(user.getMeldelixAccountId());
            }
            this.lock.writeLock().unlock();
        }
    }

    /**
     * Clears the indexes as well, so no User from the dropped table survives in memory.
     */
    @Override
    public void dropTable() {
        super.dropTable();
        this.clearCache();
    }

    /**
     * The base upgrade runs first. The version checks add up and do not exclude each other: from
     * version 215, the blocks for 216, 219, 220, 221, 226 and 238 all run and add eight columns.
     * newVersion is not consulted. A later column needs a new block with a threshold above 238.
     */
    @Override
    public void upgradeTable(final int oldVersion, final int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        final String tableName = getTableName();

        if (oldVersion < 120) {
            mDatabaseManager.addColumn("custom_data", tableName, DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 130) {
            mDatabaseManager.addColumn("twitter_invite_text", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("twitter_invite_brag", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("twitter_brag_text", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("twitter_brag_link", tableName, DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 140) {
            mDatabaseManager.addColumn("custom_server_dialog", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("word_game_active_game_count", tableName, DatabaseManager.DataType.Int, false);
        }

        if (oldVersion < 150) {
            mDatabaseManager.addColumn("extended_user_data", tableName, DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 153) {
            mDatabaseManager.addColumn("recent_opponents", tableName, DatabaseManager.DataType.String, false);
        }

        // Databases from before 181 get facebook_is_new_display_count with the same "0" argument
        // that createTable uses.
        if (oldVersion < 181) {
            mDatabaseManager.addColumn("facebook_is_new_game_started", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("facebook_is_new_display_count", tableName, DatabaseManager.DataType.Int, false, "0");
            mDatabaseManager.addColumn("facebook_is_new_first_display_date", tableName, DatabaseManager.DataType.Date, false);
        }

        if (oldVersion < 182) {
            mDatabaseManager.addColumn("dapi_session_token", tableName, DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 183) {
            mDatabaseManager.addColumn("gwf_cookie", tableName, DatabaseManager.DataType.String, false);
        }
        if (oldVersion < 190) {
            mDatabaseManager.addColumn("zid", tableName, DatabaseManager.DataType.Long, true);
        }

        if (oldVersion < 210) {
            mDatabaseManager.addColumn("meldelix_account_id", tableName, DatabaseManager.DataType.Long, true);
        }

        if (oldVersion < 211) {
            mDatabaseManager.addColumn("google_id", tableName, DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 214) {
            mDatabaseManager.addColumn("last_sync_read_chats_date", tableName, DatabaseManager.DataType.Date, false);
        }


        // These two calls name the table with the literal users, the same value getTableName
        // returns.
        if (oldVersion < 216) {
            mDatabaseManager.addColumn("reactivated_time", "users", DatabaseManager.DataType.Date, false);
            mDatabaseManager.addColumn("was_shown_on_featured_new", "users", DatabaseManager.DataType.Bool, false);
        }

        if (oldVersion < 219) {
            mDatabaseManager.addColumn("server_game_ids", tableName, DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("your_turn_server_game_ids", tableName, DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 220) {
            mDatabaseManager.addColumn("user_chat_feature_state", tableName, DatabaseManager.DataType.Int, false);
        }

        if (oldVersion < 221) {
            mDatabaseManager.addColumn("their_turn_server_game_ids", tableName, DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 226) {
            mDatabaseManager.addColumn("supported_game_version", tableName, DatabaseManager.DataType.Long, false, Long.toString(0));
        }
        // user_xp_for_current_level is read by loadFromCursor and written by getContentValues, so
        // older databases must gain it before the first read.
        if (oldVersion < 238) {
            mDatabaseManager.addColumn("user_xp_for_current_level", tableName, DatabaseManager.DataType.Long, false);
        }
    }

    /**
     * The long keys passed to get and to delete(long) are user ids, matching this column.
     */
    @Override
    public String getServerKeyColumnName() { return "user_id"; }

    /**
     * Fixed, whatever name the constructor received. Every query and statement in this class
     * builds on it, and the literal users in createTable and upgradeTable agrees with it.
     */
    @Override
    public String getTableName() { return "users"; }
}
