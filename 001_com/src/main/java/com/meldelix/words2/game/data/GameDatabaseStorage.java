/*
 * Persists Game records in the "games" table of the app's SQLite database, on top of the generic
 * DatabaseModelStorage base. getContentValues flattens a Game into a row and loadFromCursor
 * rebuilds it: GameData travels as a JSON string, the custom data map goes through mapToString and
 * stringToMap, and booleans are stored as "1"/"0". The remaining methods are targeted queries and
 * partial updates keyed by game_id. Nearly every query catches its exception, reports it through
 * WFApplication, closes the cursor in finally, and returns an empty list, zero, false or null.
 * upgradeTable adds columns by schema version and then migrates local solo games.
 */
package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.GameData;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.move.data.MoveNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each Game is one row, found by its server game_id; the local "pk" column is read back but never
 * used as a lookup key here.
 */
public class GameDatabaseStorage extends DatabaseModelStorage<Game> {

    public GameDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        // Builds the full current schema in one pass; upgradeTable must add the same columns for
        // databases created before a column existed.
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);

        // Only game_id passes true as the last flag; every other column passes false.
        mDatabaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, true);

        mDatabaseManager.addColumn("opponent_id", tableName, DatabaseManager.DataType.Long, false);

        mDatabaseManager.addColumn("created_by_user_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("game_version", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("updated_at", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("display_state", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("num_nudges_sent_since_last_display_state_change", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("current_display_state_viewed", tableName, DatabaseManager.DataType.Bool, false);

        mDatabaseManager.addColumn("opponent_name", tableName, DatabaseManager.DataType.String, false);

        mDatabaseManager.addColumn("was_match_making", tableName, DatabaseManager.DataType.Bool, false);
        mDatabaseManager.addColumn("random_seed", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("unread_message_count", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("display_string", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("accepted_invite", tableName, DatabaseManager.DataType.Bool, false);
        /*
         * GameData is converted into a Json string that is used for persistent storage.
         */
        mDatabaseManager.addColumn("game_data", tableName, DatabaseManager.DataType.String, false);

        // Holds the custom data map in the string form written by mapToString and read back by
        // stringToMap.
        mDatabaseManager.addColumn("custom_data", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("unviewed_nudge", tableName, DatabaseManager.DataType.Int, false);

        // Holds the create type string; the solo-game filters and the upgrade migration compare
        // against this value.
        mDatabaseManager.addColumn("create_type", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("game_language", tableName, DatabaseManager.DataType.String, false);
    }

    @Override
    public Game loadFromCursor(Cursor cursor) {
        // "pk" is the local row key, distinct from the server game_id read next.
        int primaryKey = getInt(cursor, "pk");

        long gameId = getLong(cursor, "game_id");

        Date createdAt = getDate(cursor, "created_at");

        Date updatedAt = getDate(cursor, "updated_at");

        long createdByUserId = getLong(cursor, "created_by_user_id");
        long gameVersion = getLong(cursor, "game_version");

        long opponentId = getLong(cursor, "opponent_id");

        String opponentName = getString(cursor, "opponent_name");

        boolean wasMatchMaking = getBoolean(cursor, "was_match_making");

        long randomSeed = getLong(cursor, "random_seed");

        int unreadMessageCount = getInt(cursor, "unread_message_count");

        int displayState = getInt(cursor, "display_state");
        // The state is stored as its index() value, so valueByIndex here must stay the inverse of
        // index() in getContentValues and updateGameDisplayState.
        GameDisplayState gameDisplayState = GameDisplayState.valueByIndex(displayState);

        int numNudgesSentSinceLastDisplayStateChange = getInt(cursor, "num_nudges_sent_since_last_display_state_change");
        boolean currentDisplayStateViewed = getBoolean(cursor, "current_display_state_viewed");

        String displayString = getString(cursor, "display_string");

        boolean acceptedInvite = getBoolean(cursor, "accepted_invite");

        String gameDataString = getString(cursor, "game_data");
        String customDataString = getString(cursor, "custom_data");
        // Custom data is parsed from its stored string here, while the JSON game data is parsed
        // last, after all columns are read.
        Map<String, String> customData = stringToMap(customDataString);
        int unviewedNudge = getInt(cursor, "unviewed_nudge");

        String createType = getString(cursor, "create_type");
        String gameLanguage = getString(cursor, "game_language");
        GameData gameData = GameData.fromJson(gameDataString);

        // The argument order must match the Game constructor exactly, since several neighbouring
        // parameters share a type (long ids, int counters, booleans).
        return new Game(primaryKey, gameId, createdAt, updatedAt, createdByUserId, gameVersion, opponentId, opponentName, gameDisplayState,
                numNudgesSentSinceLastDisplayStateChange, currentDisplayStateViewed, displayString, unreadMessageCount, wasMatchMaking,
                randomSeed, acceptedInvite, gameData, customData, unviewedNudge, createType, gameLanguage);
    }

    @Override
    public ContentValues getContentValues(Game game) {
        // num_nudges_sent_since_last_display_state_change is not written here; in this class only
        // recordSentNudge and updateGameDisplayState change it.
        ContentValues values = new ContentValues();
        values.put("game_id", game.getGameId());
        values.put("created_at", dateToString(game.getCreatedAt()));
        values.put("updated_at", dateToString(game.getUpdatedAt()));
        values.put("created_by_user_id", game.getCreatedByUserId());
        values.put("game_version", game.getGameModeVersion());
        values.put("opponent_id", game.getOpponentId());
        values.put("display_state", game.getGameDisplayState().index());
        // Booleans go in as "1"/"0" strings, which getBoolean reads back when loading; the other
        // two flags below follow the same rule.
        values.put("current_display_state_viewed", (game.hasViewedCurrentDisplayState() ? "1" : "0"));
        // Only the opponent name is passed through escapeString before storage.
        values.put("opponent_name", escapeString(game.getOpponentName()));
        values.put("was_match_making", (game.wasMatchMaking() ? "1" : "0"));
        values.put("random_seed", game.getRandomSeed());
        values.put("unread_message_count", game.getNumberOfUnreadChatMessages());
        values.put("display_string", game.getDisplayString());
        values.put("accepted_invite", (game.isAcceptedInvite() ? "1" : "0"));
        // getGameData() must be non-null here, because toJson is called on it directly.
        values.put("game_data", game.getGameData().toJson());
        values.put("custom_data", mapToString(game.getCustomData()));
        values.put("unviewed_nudge", game.getNumUnviewedNudges());
        values.put("create_type", game.getCreateTypeString());
        // The locale lands in game_language, whose distinct values hasGamesInMultipleLanguages
        // counts.
        values.put("game_language", game.getLocale());
        return values;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.gameColumns;
    }

    /**
     * Counts games whose stored state is MOVE_USER; returns 0 both when none match and when the
     * query throws.
     */
    int getYourMoveGameCount() {
        Cursor cursor = null;
        try {
            int displayState = GameDisplayState.MOVE_USER.index();
            cursor = mDatabaseManager.getCursor("SELECT COUNT(pk) AS gameCount FROM games"
                    + " WHERE display_state = " + displayState);
            if (cursor.moveToFirst()) {
                return getInt(cursor, "gameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Joins one "display_state = n" term per state with OR. For two states with ordinals 1 and 3
     * and noSoloGames false, the result is "create_type NOT IN ('a', 'b', 'c') AND (display_state
     * = 1 OR display_state = 3)"; with noSoloGames true it is just "display_state = 1 OR
     * display_state = 3".
     */
    private static String buildFindGamesWhereClause(boolean noSoloGames,
                                                    GameDisplayState... displayStates) {
        StringBuilder whereClause = new StringBuilder();
        if (!noSoloGames) {
            whereClause.append("create_type NOT IN ('");
            whereClause.append(GameCreateType.OfflineSoloMode.toString());
            whereClause.append("', '");
            whereClause.append(GameCreateType.FastSoloGame.toString());
            whereClause.append("', '");
            whereClause.append(GameCreateType.FastSoloMode.toString());
            whereClause.append("') AND (");
        }
        // The OR is added only between terms, so the last state gets no trailing operator.
        for (int i = 0; i < displayStates.length; i++) {
            GameDisplayState displayState = displayStates[i];
            whereClause.append("display_state = ");
            whereClause.append(displayState.ordinal());
            if (i < (displayStates.length - 1)) {
                whereClause.append(" OR ");
            }
        }
        if (!noSoloGames) {
            // the create type filter must apply to every display state
            whereClause.append(")");
        }
        return whereClause.toString();
    }

    /**
     * Builds a selection that matches JSON text inside game_data rather than a column. For
     * challengeId 42 it requires the substring "challenge_id":42, so the trailing comma keeps 421
     * from matching. It also means the key must be followed by another field in the JSON.
     */
    private static String buildFindLatestSoloSeriesGameForChallengeId(long challengeId) {
        StringBuilder whereClause = new StringBuilder();
        whereClause.append("create_type = 'fast_solo_series'");
        whereClause.append(" AND ");
        whereClause.append("game_data LIKE '%\"challenge_id\":");
        whereClause.append(challengeId);
        whereClause.append(",%'");
        // ORDER BY and LIMIT are appended to the selection string, so the newest game_id is the
        // single row returned.
        whereClause.append(" ORDER BY game_id DESC LIMIT 1");
        return whereClause.toString();
    }

    /**
     * Get games with any create type which means no filtering.
     *
     * @return List of games.
     */
    List<Game> findYourMoveGames() {
        Cursor cursor = null;
        List<Game> games = null;
        try {
            // Compares against ordinal() while the count queries use index(); both target
            // MOVE_USER rows.
            String whereClause = "display_state = " + GameDisplayState.MOVE_USER.ordinal();
            // The sort clause rides inside the selection text: most recently updated first, with
            // ties broken by creation time.
            whereClause += " ORDER BY updated_at DESC, created_at DESC";
            cursor = mDatabaseManager.getCursor(getTableName(),
                    getColumns(),
                    whereClause);
            if (cursor.moveToFirst()) {
                games = loadListFromCursor(cursor);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Callers always get a list, never null. It is empty when nothing matched or the query
        // failed.
        return games == null ? new ArrayList<Game>() : games;
    }

    /**
     * Get games with any create type which means no filtering.
     * @return List of games.
     */
    List<Game> findNonHiddenGames() {
        Cursor cursor = null;
        List<Game> games = null;
        try {
            // Every game except HIDDEN ones, newest update first.
            String whereClause = "display_state != " + GameDisplayState.HIDDEN.ordinal();
            whereClause += " ORDER BY updated_at DESC, created_at DESC";
            cursor = mDatabaseManager.getCursor(getTableName(),
                    getColumns(),
                    whereClause);

            if (cursor.moveToFirst()) {
                games = loadListFromCursor(cursor);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return games == null ? new ArrayList<Game>() : games;
    }

    /**
     * Get games with the given create type.
     *
     * @param createTypeString
     * @return List of games.
     */
    List<Game> findGamesByCreateType(String createTypeString) {
        Cursor cursor = null;
        List<Game> games = null;
        try {
            // The argument is bound as a LIKE pattern, so any % or _ it contains act as wildcards,
            // and a value without them matches only exactly.
            cursor = mDatabaseManager.getCursor(getTableName(),
                    getColumns(),
                    "create_type LIKE ? ",
                    new String[]{createTypeString});
            if (cursor.moveToFirst()) {
                games = loadListFromCursor(cursor);
            }
        } catch (Exception | OutOfMemoryError ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return games == null ? new ArrayList<Game>() : games;
    }

    /**
     * Get the ids of the games in the given display states.
     *
     * @param excludeSoloPlay
     * @param displayStates
     * @return List of game ids.
     */
    List<Long> getGameIds(boolean excludeSoloPlay,
                          GameDisplayState... displayStates) {
        // excludeSoloPlay is handed to the builder as its noSoloGames flag; the builder adds the
        // create_type filter only when that flag is false.
        String whereClause = buildFindGamesWhereClause(excludeSoloPlay,
                displayStates);
        ArrayList<Long> ids = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(getTableName(),
                    getColumns(),
                    whereClause);
            // Collects one id per matching row, in whatever order the query returns them.
            if (cursor.moveToFirst()) {
                do {
                    // This requires that the second
                    // element in the selected
                    // columns is the game id.
                    ids.add(cursor.getLong(1));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * Get games in the given display states, optionally filtered
     * by the solo play create types.
     *
     * @param excludeSoloPlay
     * @param displayStates
     * @return List of games.
     */
    List<Game> findGames(boolean excludeSoloPlay,
                         GameDisplayState... displayStates) {
        // Uses the same selection as getGameIds, but loads whole Game objects rather than ids.
        String whereClause = buildFindGamesWhereClause(excludeSoloPlay,
                displayStates);
        Cursor cursor = null;
        List<Game> games = null;
        try {
            cursor = mDatabaseManager.getCursor(getTableName(),
                    getColumns(),
                    whereClause);
            if (cursor.moveToFirst()) {
                games = loadListFromCursor(cursor);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return (games == null ? new ArrayList<Game>(0) : games);
    }

    /**
     * Get the last series Game for challengeId.
     *
     * @param challengeId
     * @return Game series game for challengeId. Null if no game exists for this id.
     */
    Game findLatestSoloSeriesGameForChallengeId(long challengeId) {
        // The selection already carries the ordering and LIMIT 1, so at most one row comes back.
        String whereClause = buildFindLatestSoloSeriesGameForChallengeId(challengeId);
        Cursor cursor = null;
        Game game = null;
        try {
            cursor = mDatabaseManager.getCursor(getTableName(),
                    getColumns(),
                    whereClause);
            // Returns null when no game matches or when the query fails.
            if (cursor.moveToFirst()) {
                game = loadFromCursor(cursor);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return game;
    }

    List<Long> findNonHiddenGameOpponentIds() {
        String[] columns = new String[] {"opponent_id"};
        Cursor cursor = null;
        List<Long> opponentIds = null;
        try {
            String whereClause = "display_state != " + GameDisplayState.HIDDEN.ordinal();
            // The true flag requests DISTINCT, so an opponent with several visible games appears
            // once.
            cursor = mDatabaseManager.getCursor(true, getTableName(), columns, whereClause);
            // The index is looked up by name because only the opponent_id column is selected.
            int opponentIdColumnIndex = cursor.getColumnIndex("opponent_id");
            if (cursor.moveToFirst()) {
                // The list is sized to the row count so it never regrows.
                opponentIds = new ArrayList<>(cursor.getCount());
                do {
                    long opponentId = cursor.getLong(opponentIdColumnIndex);
                    opponentIds.add(opponentId);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return (opponentIds == null ? new ArrayList<Long>(0) : opponentIds);
    }

    /**
     * Writes one UPDATE per game. Each sets unread_message_count to the live unread count from the
     * chat message storage, so the column follows the stored chat messages. An empty set does
     * nothing.
     */
    void updateUnreadMessageCount(Set<Long> gameIds) {
        StringBuilder sb = new StringBuilder();
        // The statement text is built once and reused; the count and game id are bound as
        // arguments on each run.
        sb.append("UPDATE ").append(getTableName()).append(" SET ").append("unread_message_count").append(" = ?")
                .append(" WHERE ").append("game_id").append(" = ?");
        String sql = sb.toString();

        for (Long gameId : gameIds) {
            int numUnreadMessages = WFApplication.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(gameId);
            mDatabaseManager.executeSqlStatement(sql, new String[]{
                    String.valueOf(numUnreadMessages),
                    String.valueOf(gameId)});
        }
    }

    /**
     * A null map leaves the row untouched. A non-null map, even an empty one, overwrites
     * custom_data.
     */
    void updateGameCustomData(long gameId, Map<String, String> gameCustomData) {
        if (gameCustomData == null) {
            return;
        }

        Map<String, String> updateFields = new HashMap<>();
        updateFields.put("custom_data", mapToString(gameCustomData));

        // doUpdate writes only the keys in the map to the row for gameId; the other columns keep
        // their values.
        doUpdate(updateFields, gameId);
    }

    void updateNumUnviewedNudges(long gameId, int numUnviewedNudges) {
        Map<String, String> updateFields = new HashMap<>();
        updateFields.put("unviewed_nudge", String.valueOf(numUnviewedNudges));
        doUpdate(updateFields, gameId);
    }

    void updateGameVersion(long gameId, long gameVersion) {
        Map<String, String> updateFields = new HashMap<>();
        updateFields.put("game_version", String.valueOf(gameVersion));
        doUpdate(updateFields, gameId);
    }

    /**
     * Game data and its version are written in one update, so they stay together; a null gameData
     * writes neither.
     */
    void updateGameData(long gameId, long gameVersion, GameData gameData) {
        if (gameData == null) {
            return;
        }

        Map<String, String> fields = new HashMap<>();
        fields.put("game_data", gameData.toJson());
        fields.put("game_version", String.valueOf(gameVersion));
        doUpdate(fields, gameId);
    }

    /**
     * Changing the display state always clears the viewed flag and resets the nudges-sent counter.
     * The other fields are optional: -1 for the ids and null for the date, name or game data leave
     * those columns untouched. The upgrade migration uses this to change only the state and game
     * data.
     */
    void updateGameDisplayState(long gameId,
                                long createdByUserId,
                                GameDisplayState gameDisplayState,
                                Date updatedAt,
                                long opponentId,
                                String opponentName,
                                GameData gameData) {
        Map<String, String> updateFields = new HashMap<>();
        updateFields.put("display_state", String.valueOf(gameDisplayState.index()));
        updateFields.put("current_display_state_viewed", "0");
        // Resetting here restarts the count that recordSentNudge increments for the new state.
        updateFields.put("num_nudges_sent_since_last_display_state_change", "0");

        if (updatedAt != null) {
            updateFields.put("updated_at", dateToString(updatedAt));
        }

        // -1 is the "unchanged" value for both ids, so a real id of -1 can't be stored through
        // this method.
        if (opponentId != -1) {
            updateFields.put("opponent_id", String.valueOf(opponentId));
        }
        if (opponentName != null) {
            updateFields.put("opponent_name", opponentName);
        }
        if (createdByUserId != -1) {
            updateFields.put("created_by_user_id", String.valueOf(createdByUserId));
        }
        if (gameData != null) {
            updateFields.put("game_data", gameData.toJson());
        }
        doUpdate(updateFields, gameId);
    }

    /**
     * Marking the state viewed, or unviewed, also clears the pending nudge count in the same
     * write.
     */
    void updateGameCurrentDisplayStateViewed(long gameId, boolean currentDisplayStateViewed) {
        Map<String, String> updateFields = new HashMap<>();
        updateFields.put("current_display_state_viewed", (currentDisplayStateViewed ? "1" : "0"));
        updateFields.put("unviewed_nudge", "0");  // Reset the unviewed nudge count
        doUpdate(updateFields, gameId);
    }

    /**
     * True when at least one game is in the MATCHMAKING state; false when none are or the query
     * fails.
     */
    boolean hasPendingMatchMakingGame() {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT COUNT(").append("pk").append(")")
                .append(" AS pendingGameCount").append(" FROM ").append("games")
                .append(" WHERE ").append("display_state").append(" = ")
                .append(GameDisplayState.MATCHMAKING.index());
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = mDatabaseManager.getCursor(sb.toString());
            if (cursor.moveToFirst()) {
                count = getInt(cursor, "pendingGameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count > 0;
    }

    boolean hasGame(long gameId) {
        // EXISTS yields 1 or 0 in a single row, which getBoolean reads as the result.
        StringBuilder sql = new StringBuilder("SELECT EXISTS(SELECT 1 FROM ").append(getTableName())
                .append(" WHERE ")
                .append("game_id").append(" = ").append(gameId)
                .append(" LIMIT 1) AS hasGame;");
        boolean hasGame = false;
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(sql.toString());
            if (cursor.moveToFirst()) {
                hasGame = getBoolean(cursor, "hasGame");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return hasGame;
    }

    /**
     * Sets only the accepted flag; nothing here clears it again.
     */
    void updateAcceptInvite(long gameId) {
        Map<String, String> updateFields = new HashMap<>();
        updateFields.put("accepted_invite", "1");
        doUpdate(updateFields, gameId);
    }

    /**
     * Active means MOVE_USER or MOVE_OPPONENT. The indexes are written as quoted values inside IN,
     * and the query returns 0 on failure.
     */
    int getNumberOfActiveGames() {
        Cursor cursor = null;
        int count = 0;
        try {
            String sql = "SELECT COUNT(pk) AS " + "gameCount"
                    + " FROM " + "games" + " WHERE "
                    + "display_state" + " IN ('" + GameDisplayState.MOVE_OPPONENT.index() + "', '" + GameDisplayState.MOVE_USER.index() + "')";
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                count = getInt(cursor, "gameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    int getNumberOfActiveGamesAgainstUser(long opponentUserId) {
        String sql = "SELECT COUNT(pk) AS activeGames "
                + "FROM " + "games" + " "
                + "WHERE (display_state = " + GameDisplayState.MOVE_USER.index() + " OR display_state = " + GameDisplayState.MOVE_OPPONENT.index() + ") "
                + "AND opponent_id = " + opponentUserId;
        Cursor cursor = null;
        int count = 0;

        try {
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                count = getInt(cursor, "activeGames");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Counts finished games: draws, wins on either side and resignations on either side.
     */
    int getCompletedGameCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            String sql = "SELECT COUNT(pk) AS " + "gameCount"
                    + " FROM " + "games" + " WHERE "
                    + "display_state" + " IN ('" + GameDisplayState.DRAW.index() + "', '" + GameDisplayState.WON_OPPONENT.index() + "', '"
                    + GameDisplayState.WON_USER.index() + "', '" + GameDisplayState.RESIGNED_USER.index() + "', '" + GameDisplayState.RESIGNED_OPPONENT.index() + "')";
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                count = getInt(cursor, "gameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Counts games waiting on the opponent; 0 when none match or the query fails.
     */
    int getTheirMoveGameCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            String sql = "SELECT COUNT(pk) AS " + "gameCount"
                    + " FROM " + "games" + " WHERE "
                    + "display_state" + " = " + GameDisplayState.MOVE_OPPONENT.index();
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                count = getInt(cursor, "gameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Runs the base upgrade first, then adds each column that an older schema lacks. Each check is
     * an independent "older than" test, so a database several versions behind gets every column it
     * missed, in this order.
     */
    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        if (oldVersion < 141) {
            mDatabaseManager.addColumn("game_data", getTableName(), DatabaseManager.DataType.String, false);
            mDatabaseManager.addColumn("custom_data", getTableName(), DatabaseManager.DataType.String, false);
        }
        if (oldVersion < 151) {
            // Existing rows get "1" as their default here, so games present before this column
            // count as already viewed.
            mDatabaseManager.addColumn("current_display_state_viewed", getTableName(), DatabaseManager.DataType.Bool, false, "1");
        }
        if (oldVersion < 152) {
            mDatabaseManager.addColumn("unviewed_nudge", getTableName(), DatabaseManager.DataType.Int, false);
        }

        if (oldVersion < 180) {
            // Existing rows start with a nudges-sent count of 0.
            mDatabaseManager.addColumn("num_nudges_sent_since_last_display_state_change", getTableName(), DatabaseManager.DataType.Int, false, "0");
        }

        if (oldVersion < 213) {
            mDatabaseManager.addColumn("create_type", getTableName(), DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 217) {
            mDatabaseManager.addColumn("game_language", getTableName(), DatabaseManager.DataType.String, false);
        }

        if (oldVersion < 225) {
            mDatabaseManager.addColumn("game_version", getTableName(), DatabaseManager.DataType.Long, false);
        }

        // This migration runs after every column addition above. By then, the full rows it loads
        // through findGamesByCreateType already have all the columns loadFromCursor reads.
        if (oldVersion < 215) {
            // Selects local solo games by the create type's tracking string, not by toString().
            String localPlayCreateTypeString = GameCreateType.OfflineSoloMode.zTrackString();
            // perform data migration
            List<Game> localPlayGames = findGamesByCreateType(localPlayCreateTypeString);
            for (Game game : localPlayGames) {
                String oosReason = null;

                // the last move index decides whether the game is out of sync
                int lastMoveIndex = 0;
                try {
                    // The migration decides on the highest move index stored for the game.
                    lastMoveIndex = W2ComponentProvider.get().provideMoveRepository().getLastMoveIndex(game.getGameId());
                } catch (MoveNotFoundException ex) {
                    // no moves in game; the index stays 0
                }

                GameDisplayState displayState = game.getGameDisplayState();
                // A game already OUT_OF_SYNC is recorded with a reason but not updated again; it
                // still has its moves purged below.
                if (displayState == GameDisplayState.OUT_OF_SYNC) {
                    oosReason = "ALREADY_MARKED_OOS";
                } else if (lastMoveIndex > 150) {
                    oosReason = "LAST_MOVE_INDEX_OOS";
                    // Sets the reason on the in-memory Game only, then persists just the state
                    // change and current game data; the -1 and null arguments keep the other
                    // columns as they are.
                    game.setLocalOutOfSyncReason(oosReason);
                    updateGameDisplayState(game.getGameId(),
                            -1,
                            GameDisplayState.OUT_OF_SYNC,
                            null,
                            -1,
                            null,
                            game.getGameData());
                }

                // purge solo play games that are out of sync
                if (oosReason != null) {
                    // remove the moves
                    W2ComponentProvider.get().provideMoveRepository().deleteMovesFromGame(game.getGameId());

                    // report the purge
                    String fabricReason = "WWFT-7520 PURGED SOLO PLAY GAME!"
                            + " MSG: " + oosReason
                            + " LAST_MOVE_INDEX " + lastMoveIndex
                            + " GAME: " + game;
                    // The purge is reported as a caught exception carrying the reason, last move
                    // index and game text, so no exception is thrown to the caller.
                    WFApplication.getInstance().caughtException(new Throwable(fabricReason));
                    // Each purge is also counted as an event, with the reason and last move index
                    // as its values.
                    W2ComponentProvider.get().provideZTrackManager().ztCount("wf_dev",
                            ApplicationUtils.getVersionName(),
                            "solo_play",
                            "oos_purge",
                            oosReason,
                            String.valueOf(lastMoveIndex),
                            null);
                }
            }
        }

    }

    /**
     * Increments the counter in SQL, so the new value comes from the stored one with no read
     * first. A game_id with no row changes nothing.
     */
    void recordSentNudge(long gameId) {
        String gameTableName = getTableName();

        mDatabaseManager.executeSqlStatement("UPDATE " + gameTableName +
                        " SET num_nudges_sent_since_last_display_state_change = num_nudges_sent_since_last_display_state_change + 1" +
                        " WHERE " + "game_id" + " = ?",
                new String[]{
                        String.valueOf(gameId)
                });
    }

    /**
     * A null list is ignored; otherwise every listed game_id is passed to removeAll on the games
     * table.
     */
    void deleteGames(List<Long> gamesToDelete) {
        if (gamesToDelete == null) {
            return;
        }
        String gameTableName = getTableName();
        mDatabaseManager.removeAll(gameTableName, "game_id", ListUtils.toLongArray(gamesToDelete));
    }

    /**
     * Returns updated_at from the first row of the descending sort, taken over every non-HIDDEN
     * game. It returns null when there are none or the query fails. The sort runs on the stored
     * text written by dateToString.
     */
    Date getMostRecentGameUpdatedAt() {
        Cursor cursor = null;
        Date updatedAt = null;
        try {
            String hiddenDisplayState = String.valueOf(GameDisplayState.HIDDEN.ordinal());
            String sql = "SELECT " + "updated_at" + " FROM " + "games"
                    + " WHERE " + "display_state" + " != " + hiddenDisplayState + " ORDER BY " + "updated_at" + " DESC";
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                updatedAt = getDate(cursor, "updated_at");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return updatedAt;
    }

    @Override
    public String getTableName() {
        return "games";
    }

    @Override
    public String getServerKeyColumnName() {
        return "game_id";
    }

    /**
     * Counts the distinct game_language values and reports true for more than one. SQL DISTINCT
     * treats all null values as one value, so games with no language plus games in one language
     * also return true.
     */
    boolean hasGamesInMultipleLanguages() {
        // SELECT DISTINCT game_language FROM games
        Cursor cursor = null;
        int distinctLanguageCount = 0;
        try {
            StringBuilder sb = new StringBuilder()
                    .append("SELECT DISTINCT ")
                    .append("game_language")
                    .append(" FROM ").append("games");
            cursor = mDatabaseManager.getCursor(sb.toString());
            if (cursor.moveToFirst()) {
                // The row count of the DISTINCT result is the number of languages, so no row
                // values are read.
                distinctLanguageCount = cursor.getCount();
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return (distinctLanguageCount > 1);
    }
}
