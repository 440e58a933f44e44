/*
 * Persists Game objects in a local SQL table named games and answers the app's queries about them.
 * The base DatabaseModelStorage drives generic loading and saving through the overridden hooks:
 * createTable defines the columns, getContentValues flattens a Game into a row, and loadFromCursor
 * rebuilds one, so those three must agree on column names and encodings. Count and find methods
 * build SQL around DisplayState values, run it through the shared databaseManager, close the
 * cursor in a finally block and report exceptions to WFApplication instead of throwing. Targeted
 * update methods write a few columns through updateFields keyed by game id, and upgradeTable adds
 * columns to older tables and clears the moves of some offline solo games.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;
import com.meldelix.wfframework.network.game.GameData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Typed to Game, so the base class's loadList yields Game instances built row by row by
 * loadFromCursor.
 */
public class GameDatabaseStorage extends DatabaseModelStorage<Game> {

    /**
     * Both arguments go straight to the base class; what qualifier changes is decided there.
     */
    public GameDatabaseStorage(DatabaseManager databaseManager, String qualifier) {
        super(databaseManager, qualifier);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();

        // Creates the table first, then adds each column one call at a time. upgradeTable adds
        // several of these same columns for tables made under older schema versions, so a column
        // added here usually also needs a matching upgrade step there.
        databaseManager.createTable(tableName);

        // game_id is the only column that passes true as the last argument. It is also the server
        // key column and the column that the raw UPDATE, SELECT and removeAll calls in this class
        // match on.
        databaseManager.addColumn("game_id", tableName, DataType.Long, true);
        databaseManager.addColumn("opponent_id", tableName, DataType.Long, false);
        databaseManager.addColumn("created_by_user_id", tableName, DataType.Long, false);
        databaseManager.addColumn("game_version", tableName, DataType.Long, false);
        databaseManager.addColumn("created_at", tableName, DataType.Date, false);
        databaseManager.addColumn("updated_at", tableName, DataType.Date, false);
        databaseManager.addColumn("display_state", tableName, DataType.Int, false);
        databaseManager.addColumn("num_nudges_sent_since_last_display_state_change", tableName, DataType.Int, false);
        databaseManager.addColumn("current_display_state_viewed", tableName, DataType.Bool, false);
        databaseManager.addColumn("opponent_name", tableName, DataType.String, false);
        databaseManager.addColumn("was_match_making", tableName, DataType.Bool, false);
        databaseManager.addColumn("random_seed", tableName, DataType.Long, false);
        databaseManager.addColumn("unread_message_count", tableName, DataType.Int, false);
        databaseManager.addColumn("display_string", tableName, DataType.String, false);
        databaseManager.addColumn("accepted_invite", tableName, DataType.Bool, false);
        databaseManager.addColumn("game_data", tableName, DataType.String, false);
        databaseManager.addColumn("custom_data", tableName, DataType.String, false);
        databaseManager.addColumn("unviewed_nudge", tableName, DataType.Int, false);
        databaseManager.addColumn("create_type", tableName, DataType.String, false);
        databaseManager.addColumn("game_language", tableName, DataType.String, false);
    }

    @Override
    protected Game loadFromCursor(Cursor cursor) {
        // Every column is read by name, so the order of getColumns() does not matter here. pk is
        // the local row key; getContentValues never writes it.
        int pk = getIntColumn(cursor, "pk");
        long gameId = getLongColumn(cursor, "game_id");
        Date createdAt = getDateColumn(cursor, "created_at");
        Date updatedAt = getDateColumn(cursor, "updated_at");
        long createdByUserId = getLongColumn(cursor, "created_by_user_id");
        long gameModeVersion = getLongColumn(cursor, "game_version");
        long opponentId = getLongColumn(cursor, "opponent_id");
        String opponentName = getStringColumn(cursor, "opponent_name");
        boolean wasMatchMaking = getBooleanColumn(cursor, "was_match_making");
        long randomSeed = getLongColumn(cursor, "random_seed");
        int numberOfUnreadChatMessages = getIntColumn(cursor, "unread_message_count");
        int intDisplayState = getIntColumn(cursor, "display_state");
        // display_state is stored as index() and mapped back with valueByIndex, which matches how
        // getContentValues and updateGameDisplayState write it.
        DisplayState displayState = DisplayState.valueByIndex(intDisplayState);
        int numNudgesSentSinceLastDisplayState = getIntColumn(cursor, "num_nudges_sent_since_last_display_state_change");
        boolean hasViewedCurrentDisplayState = getBooleanColumn(cursor, "current_display_state_viewed");
        String displayString = getStringColumn(cursor, "display_string");
        boolean didAcceptInvite = getBooleanColumn(cursor, "accepted_invite");
        String gameDataJson = getStringColumn(cursor, "game_data");
        String customData = getStringColumn(cursor, "custom_data");
        int numUnviewedNudges = getIntColumn(cursor, "unviewed_nudge");
        String createTypeString = getStringColumn(cursor, "create_type");
        String gameLanguage = getStringColumn(cursor, "game_language");

        // custom_data and game_data are stored as text and decoded here: parseKeyValueString reads
        // what serializeKeyValues wrote, and GameData.fromJson reads what toJson wrote.
        Map<String, String> customDataMap = parseKeyValueString(customData);
        GameData gameData = GameData.fromJson(gameDataJson);

        return new Game(pk, gameId, createdAt, updatedAt, createdByUserId, gameModeVersion, opponentId, opponentName,
                displayState, numNudgesSentSinceLastDisplayState, hasViewedCurrentDisplayState, displayString,
                numberOfUnreadChatMessages, wasMatchMaking, randomSeed, didAcceptInvite, gameData, customDataMap,
                numUnviewedNudges, createTypeString, gameLanguage);
    }

    @Override
    protected ContentValues getContentValues(Game game) {
        // Builds a full row for insert or update with pk left out. Booleans are written as the
        // strings 1 and 0, dates as ISO 8601 text via DateUtils, and opponent_name passes through
        // escapeQuotes before storage.
        ContentValues contentValues = new ContentValues();
        contentValues.put("game_id", game.getGameId());
        contentValues.put("created_at", DateUtils.dateToISO8601(game.getCreatedAt()));
        contentValues.put("updated_at", DateUtils.dateToISO8601(game.getUpdatedAt()));
        contentValues.put("created_by_user_id", game.getCreatedByUserId());
        contentValues.put("game_version", game.getGameModeVersion());
        contentValues.put("opponent_id", game.getOpponentId());
        contentValues.put("display_state", game.getDisplayState().index());
        contentValues.put("current_display_state_viewed", game.hasViewedCurrentDisplayState() ? "1" : "0");
        contentValues.put("opponent_name", escapeQuotes(game.getOpponentName()));
        contentValues.put("was_match_making", game.wasMatchMaking() ? "1" : "0");
        contentValues.put("random_seed", game.getRandomSeed());
        contentValues.put("unread_message_count", game.getNumberOfUnreadChatMessages());
        contentValues.put("display_string", game.getDisplayString());
        contentValues.put("accepted_invite", game.isAcceptedInvite() ? "1" : "0");
        // getGameData() is dereferenced directly, so a Game must carry non-null GameData to be
        // saved.
        contentValues.put("game_data", game.getGameData().toJson());
		contentValues.put("custom_data", serializeKeyValues(game.getCustomData()));
        contentValues.put("unviewed_nudge", game.getNumUnviewedNudges());
        contentValues.put("create_type", game.getCreateTypeString());
        contentValues.put("game_language", game.getLocale());

        return contentValues;
    }

    @Override
    protected String getTableName() {
        // The same name is also written literally as games in several raw queries below, so a
        // rename has to change those strings too.
        return "games";
    }

    @Override
    protected String[] getColumns() {
        // The projection comes from LocalStorageConstants; getGameIds reads one column of it by
        // position, so its order matters there.
        return LocalStorageConstants.gameColumns;
    }

    @Override
    protected String getServerKeyColumnName() {
        // Names game_id as the key column that the base class uses to tie local rows to server
        // games.
        return "game_id";
    }

    /**
     * Counts rows whose display_state equals MOVE_USER's index(). It returns 0 when the cursor has
     * no row or the query throws; the exception goes to WFApplication.caughtException and the
     * cursor is still closed in finally.
     */
    public int getYourMoveGameCount() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SELECT ")
            .append("COUNT(pk")
            .append(") AS gameCount")
            .append(" FROM ")
            .append("games")
            .append(" WHERE ")
            .append("display_state")
            .append(" = ").append(DisplayState.MOVE_USER.index());

        int gameCount = 0;
        Cursor c = null;

        try {
            c = databaseManager.getCursor(stringBuilder.toString());

            if (c.moveToFirst()) {
                gameCount = getIntColumn(c, "gameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return gameCount;
    }

    public int getNumberOfActiveGames() {
        // Counts games in either MOVE_OPPONENT or MOVE_USER. The index values are written as
        // quoted literals inside the IN list, so the clause reads display_state IN ('o', 'u'),
        // where o and u are the two index() values.
        String query = "SELECT COUNT(pk) AS gameCount"
            + " FROM games WHERE "
            + "display_state IN ("
            + "'" + DisplayState.MOVE_OPPONENT.index() + "',"
            + " '" + DisplayState.MOVE_USER.index() + "'"
            + ")";

        int gameCount = 0;
        Cursor c = null;

        try {
            c = databaseManager.getCursor(query);

            if (c.moveToFirst()) {
                gameCount = getIntColumn(c, "gameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return gameCount;
    }

    public int getCompletedGameCount() {
        // Counts finished games: a draw, a win by either side or a resignation by either side. It
        // uses the same zero-on-failure pattern as the other counters.
        String query = "SELECT COUNT(pk) AS gameCount"
            + " FROM games WHERE "
            + "display_state IN ("
            + "'" + DisplayState.DRAW.index() + "',"
            + " '" + DisplayState.WON_OPPONENT.index() + "',"
            + " '" + DisplayState.WON_USER.index() + "',"
            + " '" + DisplayState.RESIGNED_USER.index() + "',"
            + " '" + DisplayState.RESIGNED_OPPONENT.index() + "'"
            + ")";

        int gameCount = 0;
        Cursor c = null;

        try {
            c = databaseManager.getCursor(query);

            if (c.moveToFirst()) {
                gameCount = getIntColumn(c, "gameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return gameCount;
    }

    public int getTheirMoveGameCount() {
        // Counts games waiting on the opponent's move, comparing display_state against the
        // unquoted index() value.
        String query = "SELECT COUNT(pk) AS gameCount" +
            " FROM games" +
            " WHERE display_state = " + DisplayState.MOVE_OPPONENT.index();

        int gameCount = 0;
        Cursor c = null;

        try {
            c = databaseManager.getCursor(query);

            if (c.moveToFirst()) {
                gameCount = getIntColumn(c, "gameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return gameCount;
    }

    public int getNumberOfActiveGamesAgainstUser(long userId) {
        // Counts in-progress games against one opponent. userId is concatenated as a number, so 42
        // yields "... AND opponent_id = 42". The alias activeGames is the column name read back
        // below.
        String query = "SELECT COUNT(pk) AS activeGames" +
            " FROM games" +
            " WHERE (display_state = " + DisplayState.MOVE_USER.index() +
            " OR display_state = " + DisplayState.MOVE_OPPONENT.index() +
            ") AND opponent_id = " + userId;

        int gameCount = 0;
        Cursor c = null;

        try {
            c = databaseManager.getCursor(query);

            if (c.moveToFirst()) {
                gameCount = getIntColumn(c, "activeGames");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return gameCount;
    }

    public List<Game> findYourMoveGames() {
        // Filters on MOVE_USER.ordinal() and puts the ORDER BY inside the selection string, newest
        // updated_at first with created_at breaking ties. When nothing matches or the query fails,
        // the result is an empty list and never null.
        String queryStr = "display_state = " + DisplayState.MOVE_USER.ordinal() +
                " ORDER BY updated_at DESC, created_at DESC";

        Cursor c = null;
        List<Game> games = null;

        try {
            c = databaseManager.getCursor(getTableName(), getColumns(), queryStr);

            if (c.moveToFirst()) {
                games = loadList(c);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // loadList only runs when moveToFirst succeeds, so games stays null for an empty result;
        // this replaces it with an empty list.
        if (games == null) {
            games = new ArrayList<Game>();
        }

        return games;
    }

    public List<Game> findNonHiddenGames() {
        // Same pattern as findYourMoveGames, but it keeps every row whose display_state differs
        // from HIDDEN's ordinal.
        String queryStr = "display_state != " + DisplayState.HIDDEN.ordinal() +
            " ORDER BY updated_at DESC, created_at DESC";

        Cursor c = null;
        List<Game> games = null;

        try {
            c = databaseManager.getCursor(getTableName(), getColumns(), queryStr);

            if (c.moveToFirst()) {
                games = loadList(c);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        if (games == null) {
            games = new ArrayList<Game>();
        }

        return games;
    }

    public List<Game> findGamesByCreateType(String createType) {
        Cursor c = null;
        List<Game> games = null;
        // The create type is bound as a selection argument rather than concatenated into the SQL,
        // so quotes in it cannot break the clause.
        String whereClause = "create_type LIKE ? ";
        String[] selectionArgs = {createType};

        try {
            c = databaseManager.getCursor(getTableName(), getColumns(), whereClause, selectionArgs);

            if (c.moveToFirst()) {
                games = loadList(c);
            }
        }
        catch (Exception | OutOfMemoryError ex) {
            WFApplication.getInstance().caughtException(ex);

        } finally {
            if (c != null) {
                c.close();
            }
        }

        if (games == null) {
            games = new ArrayList<>();
        }

        return games;
    }

    /**
     * Returns only the game ids of games matching buildFilterClause, in whatever order the
     * database yields them, or an empty list on failure.
     */
    public List<Long> getGameIds(boolean showPassAndPlay, DisplayState... states) {
        String queryStr = buildFilterClause(showPassAndPlay, states);

        Cursor c = null;
        List<Long> gameIds = new ArrayList<>();

        try {
            c = databaseManager.getCursor(getTableName(), getColumns(), queryStr);

            if (c.moveToFirst()) {
                do {
                    // Reads the id from position 1 of the getColumns() projection, so this depends
                    // on game_id sitting at that index in LocalStorageConstants.gameColumns.
                    long gameId = c.getLong(1);
                    gameIds.add(gameId);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return gameIds;
    }

    /**
     * Loads full Game objects for the same filter that getGameIds uses. The result is an empty
     * list when nothing matches or the query fails.
     */
    public List<Game> findGames(boolean showPassAndPlay, DisplayState... states) {
        String queryStr = buildFilterClause(showPassAndPlay, states);

        Cursor c = null;
        List<Game> games = null;

        try {
            c = databaseManager.getCursor(getTableName(), getColumns(), queryStr);

            if (c.moveToFirst()) {
                games = loadList(c);
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        if (games == null) {
            games = new ArrayList<Game>(0);
        }

        return games;
    }

    /**
     * Builds a WHERE clause with no leading keyword. When showPassAndPlay is false, it first
     * excludes the three solo create types and appends AND. It then ORs one equality per state
     * inside a single pair of parentheses. Example: showPassAndPlay true with states MOVE_USER,
     * MOVE_OPPONENT gives (display_state = u OR display_state = o), where u and o are those
     * states' ordinal() values.
     */
    private static String buildFilterClause(boolean showPassAndPlay, DisplayState... states) {
        StringBuilder filterBuilder = new StringBuilder();

        if (!showPassAndPlay) {
            filterBuilder.append("create_type").append(" NOT IN ")
                .append("('").append(CreateType.OfflineSoloMode.toString()).append("', ")
                .append("'").append(CreateType.FastSoloGame.toString()).append("', ")
                .append("'").append(CreateType.FastSoloMode.toString()).append("') ").append("AND ");
        }

        for (int i = 0; i < states.length; ++i) {
            DisplayState state = states[i];

            // The opening parenthesis is added only before the first state, and the closing one
            // only after the last, so a single state gives (display_state = x).
            filterBuilder.append(i == 0 ? "(" : "").append("display_state").append(" = ").append(state.ordinal());

            if (i < states.length - 1) {
                filterBuilder.append(" OR ");
            } else {
                filterBuilder.append(")");
            }
        }

        return filterBuilder.toString();
    }

    /**
     * Recomputes unread_message_count for each given id from the chat message storage. Each count
     * is written with one parameterized UPDATE per id, reusing the same SQL text; an empty set
     * runs no statements.
     */
    public void updateUnreadMessageCount(Set<Long> gameIds) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UPDATE ").append(getTableName()).append(" SET ")
                .append("unread_message_count").append(" = ").append("?")
                .append(" WHERE ").append("game_id")
                .append(" = ").append("?");

        for (Long gameId: gameIds) {
            int numberOfUnreadChatMessages = WFApplication.getInstance().getLocalStorage()
                    .getChatMessageStorage().getNumberOfUnreadChatMessages(gameId);

            databaseManager.
                executeSqlStatement(
                    stringBuilder.toString(),
                    new String[] {String.valueOf(numberOfUnreadChatMessages), String.valueOf(gameId)});
        }
    }

	/**
	 * A null map is ignored. Otherwise the map replaces the whole custom_data column with
	 * serializeKeyValues output, the same encoding getContentValues uses.
	 */
	public void updateGameCustomData(long gameId, Map<String, String> customData) {
		if (customData != null) {
            Map<String, String> gameColumns = new HashMap<String, String>();

			gameColumns.put("custom_data", serializeKeyValues(customData));
			
			updateFields(gameColumns, gameId);  
		}
	}

    /**
     * Every value handed to updateFields is a string, so numbers are converted with String.valueOf
     * first.
     */
    public void updateNumUnviewedNudges(long gameId, int numUnviewedNudges) {
        Map<String, String> gameColumns = new HashMap<String, String>();

        gameColumns.put("unviewed_nudge", String.valueOf(numUnviewedNudges));

        updateFields(gameColumns, gameId);
    }

    public void updateGameVersion(long gameId, long updatedGameModeVersion) {
        Map<String, String> gameColumns = new HashMap<String, String>();

        gameColumns.put("game_version", String.valueOf(updatedGameModeVersion));

        updateFields(gameColumns, gameId);
    }

    /**
     * Writes game_data and game_version in one updateFields call. When gameData is null neither
     * column is written, not even the version.
     */
    public void updateGameData(long gameId, long updatedGameModeVersion, GameData gameData) {
        if (gameData != null) {
            Map<String, String> gameColumns = new HashMap<String, String>();

            gameColumns.put("game_data", gameData.toJson());
            gameColumns.put("game_version", String.valueOf(updatedGameModeVersion));

            updateFields(gameColumns, gameId);
        }
    }

    /**
     * Moving to a new display state also marks it unviewed and resets the counter that
     * recordSentNudge increments. Passing -1 for either id, or null for updatedAt, opponentName or
     * gameData, leaves that column unchanged. upgradeTable calls it that way to change only the
     * state and game data.
     */
    public void updateGameDisplayState(long gameId, long userIdUpdatedBy, DisplayState newDisplayState, Date updatedAt, long opponentId, String opponentName, GameData gameData) {
        Map<String, String> gameColumns = new HashMap<String, String>();

        gameColumns.put("display_state", String.valueOf(newDisplayState.index()));
        gameColumns.put("current_display_state_viewed", "0");
        gameColumns.put("num_nudges_sent_since_last_display_state_change", "0");

        if (updatedAt != null) {
            gameColumns.put("updated_at", DateUtils.dateToISO8601(updatedAt));
        }

        // The updater's id is stored in the created_by_user_id column.
        if (userIdUpdatedBy != -1) {
            gameColumns.put("created_by_user_id", String.valueOf(userIdUpdatedBy));
        }

        if (opponentId != -1) {
            gameColumns.put("opponent_id", String.valueOf(opponentId));
        }

        if (opponentName != null) {
            gameColumns.put("opponent_name", opponentName);
        }

        if (gameData != null) {
            gameColumns.put("game_data", gameData.toJson());
        }

        updateFields(gameColumns, gameId);
    }

    /**
     * unviewed_nudge is cleared to 0 whether the viewed flag is being set to true or to false.
     */
    public void updateGameCurrentDisplayStateViewed(long gameId, boolean currentDisplayStateViewed) {
        Map<String, String> gameColumns = new HashMap<String, String>();

        gameColumns.put("current_display_state_viewed", currentDisplayStateViewed ? "1" : "0");
        gameColumns.put("unviewed_nudge", "0");

        updateFields(gameColumns, gameId);
    }

    /**
     * Returns true when at least one row is in MATCHMAKING; a failed query reads as false.
     */
    public boolean hasPendingMatchMakingGame() {
        String query = "SELECT COUNT(pk) AS pendingGameCount" +
            " FROM games" +
            " WHERE display_state = " + DisplayState.MATCHMAKING.index();

        int gameCount = 0;
        Cursor c = null;

        try {
            c = databaseManager.getCursor(query);

            if (c.moveToFirst()) {
                gameCount = getIntColumn(c, "pendingGameCount");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return (gameCount > 0);
    }

    public boolean hasGame(long gameId) {
        StringBuilder stringBuilder = new StringBuilder();
        // EXISTS yields 1 or 0, which is read back as the boolean column hasGame. gameId is
        // concatenated as a number.
        stringBuilder.append("SELECT EXISTS(SELECT 1 FROM ").append(getTableName())
            .append(" WHERE ")
            .append("game_id").append(" = ").append(gameId)
            .append(" LIMIT 1) AS hasGame;");

        boolean hasGame = false;
        Cursor c = null;

        try {
            c = databaseManager.getCursor(stringBuilder.toString());

            if (c.moveToFirst()) {
                hasGame = getBooleanColumn(c, "hasGame");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return hasGame;
    }

    /**
     * Stores the flag as 1 or 0, like the other boolean columns.
     */
    public void updateAcceptInvite(long gameId, boolean acceptInvite) {
        Map<String, String> gameColumns = new HashMap<String, String>();

        gameColumns.put("accepted_invite", acceptInvite ? "1" : "0");

        updateFields(gameColumns, gameId);
    }

    @Override
    public void upgradeTable(int toVersion, int fromVersion) {
        super.upgradeTable(toVersion, fromVersion);

        if (toVersion < 141) {
            databaseManager.addColumn("game_data", getTableName(), DataType.String, false);
            databaseManager.addColumn("custom_data", getTableName(), DataType.String, false);
        }
        
        if (toVersion < 151) {
            databaseManager.addColumn("current_display_state_viewed", getTableName(), DataType.Bool, false, "1");
        }

        if (toVersion < 152) {
            databaseManager.addColumn("unviewed_nudge", getTableName(), DataType.Int, false);
        }

        if (toVersion < 180) {
            databaseManager.addColumn(
                "num_nudges_sent_since_last_display_state_change",
                getTableName(),
                DataType.Int,
                false,
                "0" );
        }

        if (toVersion < 217) {
            databaseManager.addColumn("game_language", getTableName(), DataType.String, false);
        }

        if (toVersion < 225) {
            databaseManager.addColumn("game_version", getTableName(), DataType.Long, false);
        }

        if (toVersion < 213) {
            databaseManager.addColumn("create_type", getTableName(), DataType.String, false);
        }

        if (toVersion < 215) {
            // Finds offline solo games using zTrackString() as the LIKE argument. If that lookup
            // fails it returns an empty list, and the loop then does nothing.
            List<Game> activeOfflineGames = findGamesByCreateType(CreateType.OfflineSoloMode.zTrackString());

            for (Game activeGame : activeOfflineGames) {
                // If the move storage throws MoveNotFoundException the index stays 0. That never
                // exceeds the threshold, so such a game is handled only when it is already
                // OUT_OF_SYNC.
                int lastMoveIndex = 0;
                try {
                    lastMoveIndex = WFApplication.getInstance().getLocalStorage().getMoveStorage().getLastMoveIndex(activeGame.getGameId());
                } catch (MoveNotFoundException ignored) { }

                int MOVE_INDEX_THRESHOLD = 150;

                String reason = null;

                // reason stays null for a game that is neither out of sync nor past the threshold,
                // and that game is left untouched. Example: a game whose last move index is 151 is
                // marked OUT_OF_SYNC, while one at 150 is not.
                if (activeGame.getDisplayState() == DisplayState.OUT_OF_SYNC) {
                    // Mark for deletion if game is already marked out of sync
                    reason = "ALREADY_MARKED_OOS";

                } else if (lastMoveIndex > MOVE_INDEX_THRESHOLD) {
                    // Mark out of sync if move index is greater than threshold
                    activeGame.getGameData().localOutOfSyncReason = "LAST_MOVE_INDEX_OOS";
                    // The reason is set on the GameData before this call, so it is saved into
                    // game_data together with the state change.
                    updateGameDisplayState(
                        activeGame.getGameId(),
                        -1L,
                        DisplayState.OUT_OF_SYNC,
                        null,
                        -1L,
                        null,
                        activeGame.getGameData()
                    );
                    reason = "LAST_MOVE_INDEX_OOS";
                }

                if (reason != null) {
                    // Purge these games!
                    // Delete its moves
                    WFApplication.getInstance().getLocalStorage().getMoveStorage().deleteMovesFromGame(activeGame.getGameId());

                    String ERROR = "WWFT-7520 PURGED SOLO PLAY GAME! MSG: " + reason + " LAST_MOVE_INDEX " + lastMoveIndex + " GAME: " + activeGame;
                    // Each purge is reported as a non-fatal exception and as a counter event
                    // carrying the reason and the last move index.
                    WFApplication.getInstance().caughtException(new Throwable(ERROR));
                    WFComponentProvider.get().provideZTrackManager().ztCount(
                        "wf_dev",
                        ApplicationUtils.getVersionName(),
                        "solo_play",
                        "oos_purge",
                        reason,
                        String.valueOf(lastMoveIndex),
                        null
                    );
                }
            }
        }
    }

    /**
     * Increments the counter inside the UPDATE itself, so the current value never has to be read
     * first. updateGameDisplayState resets it to 0.
     */
    public void recordSentNudge(long gameId) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("UPDATE ")
            .append(getTableName())
            .append(" SET ")
            .append("num_nudges_sent_since_last_display_state_change")
            .append(" = ")
            .append("num_nudges_sent_since_last_display_state_change")
            .append(" + ")
            .append(1)
            .append(" WHERE ")
            .append("game_id")
            .append(" = ")
            .append("?");

        databaseManager.executeSqlStatement(
            stringBuilder.toString(),
            new String[] { String.valueOf(gameId) }
        );
    }

    /**
     * Returns a list of games that are stale
     *
     * @param canonicalGameIds all games in the canonical list
     * @param terminalOnly return games that are distributed
     *                     across the display states that are
     *                     terminal
     * @return list of game ids that are stale, or null for an empty set
     */
    public List<Long> getStaleGames(Set<Long> canonicalGameIds, boolean terminalOnly) {
        // An empty set returns null, as the Javadoc says, before any SQL is built. Callers
        // therefore see null for that case and a possibly empty list otherwise.
        if (canonicalGameIds != null && canonicalGameIds.size() == 0) {
            return null;
        }

        List<Long> staleGames = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder();
        // The ids are joined straight into the SQL text. For the set {5, 9} the clause becomes
        // game_id NOT IN ( 5,9 ), in the set's iteration order.
        String ids = TextUtils.join(",", canonicalGameIds);

        // A stale game is one stored locally but absent from the canonical set. The query leaves
        // out the three solo create types and any game still in MATCHMAKING, comparing against
        // ordinal().
        stringBuilder.append("SELECT ")
                .append("game_id")
                .append(" FROM ")
                .append(getTableName())
                .append(" WHERE ")
                .append("game_id")
                .append(" NOT IN ").append("( ").append(ids).append(" )").append(" ")
                .append(" AND ")
                .append("create_type").append(" NOT LIKE '").append(CreateType.OfflineSoloMode.toString()).append("'")
                .append(" AND ")
                .append("create_type").append(" NOT LIKE '").append(CreateType.FastSoloGame.toString()).append("'")
                .append(" AND ")
                .append("create_type").append(" NOT LIKE '").append(CreateType.FastSoloMode.toString()).append("'")
                .append(" AND ")
                .append("display_state")
                .append(" != ").append(DisplayState.MATCHMAKING.ordinal());


        // terminalOnly further limits the result to won, drawn, declined-by-user, out-of-sync,
        // resigned or hidden games.
        if (terminalOnly) {
            stringBuilder
                    .append(" AND ")
                    .append("display_state")
                    .append(" IN (")
                    .append(DisplayState.WON_OPPONENT.ordinal()).append(',')
                    .append(DisplayState.WON_USER.ordinal()).append(',')
                    .append(DisplayState.DRAW.ordinal()).append(',')
                    .append(DisplayState.INVITE_DECLINED_USER.ordinal()).append(',')
                    .append(DisplayState.OUT_OF_SYNC.ordinal()).append(',')
                    .append(DisplayState.RESIGNED_OPPONENT.ordinal()).append(',')
                    .append(DisplayState.RESIGNED_USER.ordinal()).append(',')
                    .append(DisplayState.HIDDEN.ordinal())
                    .append(')');
        }

        Cursor c = null;

        try {
            c = databaseManager.getCursor(stringBuilder.toString());

            if (c.moveToFirst()) {
                do {
                    // The query selects only game_id, so column 0 is the id.
                    staleGames.add(c.getLong(0));
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return staleGames;
    }

    public void deleteGames(List<Long> gameIdsToBeDeleted) {
        if (gameIdsToBeDeleted != null) {
            // A null list does nothing; otherwise every row whose game_id appears in the list is
            // removed through removeAll.
            databaseManager.removeAll(getTableName(), "game_id", ListUtils.toLongArray(gameIdsToBeDeleted));
        }
    }

    /**
     * Returns the updated_at of the newest non-hidden game by sorting descending and reading only
     * the first row. It returns null when there is no such game or the query fails.
     */
    public Date getMostRecentGameUpdatedAt() {
        Date lastUpdated = null;
        Cursor c = null;

        try {
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append("SELECT ")
                .append("updated_at")
                .append(" FROM ")
                .append("games")
                .append(" WHERE ")
                .append("display_state")
                .append(" != ").append(DisplayState.HIDDEN.ordinal())
                .append(" ORDER BY ")
                .append("updated_at")
                .append(" DESC");

            String query = stringBuilder.toString();

            c = databaseManager.getCursor(query);

            if (c.moveToFirst()) {
                lastUpdated = getDateColumn(c, "updated_at");
            }
        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return lastUpdated;
    }

    // Returns whether local storage has games in more than one language
    public boolean hasGamesInMultipleLanguages() {
        Cursor c = null;
        int numGameLanguages = 0;

        try {
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder
                    .append("SELECT DISTINCT ")
                    .append("game_language")
                    .append(" FROM games");

            c = databaseManager.getCursor(stringBuilder.toString());

            if (c.moveToFirst()) {
                // Each distinct game_language value is one row, so the row count is the number of
                // languages. Under SQL DISTINCT, a null language also counts as one value.
                numGameLanguages = c.getCount();
            }

        } catch (Exception ex) {
            WFApplication.getInstance().caughtException(ex);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        boolean hasGamesInMultipleLanguages =  numGameLanguages > 1;

        return hasGamesInMultipleLanguages;
    }
}
