/*
 * Reads and writes Move rows in the SQLite table "moves" through the inherited DatabaseManager,
 * building most SQL by string concatenation from numeric ids and indexes. Lookup methods run a
 * query, map the first or every row with loadFromCursor or the inherited loadListFromCursor, and
 * close the cursor in a finally block. Query errors are reported to the application and turned
 * into an empty or default result, which the throwing lookups then report as
 * MoveNotFoundException. getLastMoveIndex and getLastConfirmedMoveIndex share queryMaxMoveIndex,
 * and getLastMove and getLastMoveCreationTime build on it with a second query. createTable and
 * upgradeTable must end with the same column set, and getContentValues and loadFromCursor must use
 * the same column names.
 */
package com.meldelix.wwf3.move.data;
import com.meldelix.words2.move.data.Move;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.words2.game.domain.MoveGameSimulation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The type argument Move binds the inherited helpers (getInt, getDate, dateToString, mapToString
 * and the rest); this subclass supplies the table name, columns and row mapping.
 */
public class MoveDatabaseStorage extends DatabaseModelStorage<Move>
{
    public MoveDatabaseStorage(DatabaseManager databaseManager, String databaseHandle)
    {
        super(databaseManager, databaseHandle);
    }

    /**
     * Returns the highest move_index of the game; with pConfirmed it ignores rows whose move_id is
     * -1. Example: rows with move_index 0, 1 and 2, where row 2 has move_id -1, give 2 when
     * unconfirmed and 1 when confirmed. Throws MoveNotFoundException when no row matches, when the
     * query fails, or when the maximum is negative.
     */
    public final int queryMaxMoveIndex(long pGameId, boolean pConfirmed) throws MoveNotFoundException
    {
        StringBuilder vQueryString = new StringBuilder();
        vQueryString.append("SELECT MAX(");
        vQueryString.append("move_index");
        vQueryString.append(") AS maxMoveIndex FROM ");
        vQueryString.append(getTableName());
        vQueryString.append(" WHERE ");
        vQueryString.append("game_id");
        vQueryString.append(" = ");
        vQueryString.append(pGameId);
        if (pConfirmed) {
            vQueryString.append(" AND ");
            vQueryString.append("move_id");
            vQueryString.append(" != ");
            vQueryString.append(-1);
        }
        // -1 is the sentinel: it survives when MAX yields NULL or the query throws, and the check
        // below turns it into an exception.
        int vMaxMoveIndex = -1;
        Cursor rs = null;
        try {
            rs = this.mDatabaseManager.getCursor(vQueryString.toString());
            if (rs.moveToFirst()) {
                // MAX over zero rows still returns one row holding NULL, so moveToFirst succeeds
                // and only this null test tells an empty game apart from one whose highest index
                // is 0.
                if (!isNull(rs, "maxMoveIndex")) {
                    vMaxMoveIndex = getInt(rs, "maxMoveIndex");
                }
            }
        } catch (Exception e) {
            // The error is reported and swallowed; vMaxMoveIndex stays -1, so the caller still
            // gets MoveNotFoundException rather than a wrong index.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
        if (vMaxMoveIndex < 0) {
            StringBuilder vExceptionMessage = new StringBuilder();
            vExceptionMessage.append("Could not find last ");
            vExceptionMessage.append(pConfirmed ? "confirmed " : "");
            vExceptionMessage.append(Move.class.getSimpleName());
            vExceptionMessage.append(" for pGameId: '");
            vExceptionMessage.append(pGameId);
            vExceptionMessage.append("'.");
            throw new MoveNotFoundException(vExceptionMessage.toString());
        }
        return vMaxMoveIndex;
    }

    /**
     * Maps only the first row of the result and returns null when there is no row or the query
     * fails, so callers must null-check.
     */
    public final Move loadMoveByQuery(String pQuery)
    {
        Cursor rs = null;
        Move vMove = null;
        try {
            rs = this.mDatabaseManager.getCursor(pQuery);
            if (rs.moveToFirst()) {
                vMove = loadFromCursor(rs);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
        return vMove;
    }

    /**
     * Returns the rows of pQuery in cursor order, or the initial empty list when there are none or
     * the query fails; loadListFromCursor is only reached once moveToFirst has positioned the
     * cursor on a row.
     */
    public final List<Move> loadMoveListByQuery(String pQuery)
    {
        Cursor rs = null;
        List<Move> vMoveList = new ArrayList<>();
        try {
            rs = this.mDatabaseManager.getCursor(pQuery);
            if (rs.moveToFirst()) {
                vMoveList = loadListFromCursor(rs);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
        return vMoveList;
    }

    @Override // com.meldelix.wwf3.base.localstorage.DatabaseModelStorage
    public void createTable()
    {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        this.mDatabaseManager.addColumn("move_id", tableName, DatabaseManager.DataType.Long, true);
        this.mDatabaseManager.addColumn("x1", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("x2", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("y1", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("y2", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, true);
        this.mDatabaseManager.addColumn("createdAt", tableName, DatabaseManager.DataType.Date, false);
        this.mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        this.mDatabaseManager.addColumn("move_index", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("move_text", tableName, DatabaseManager.DataType.String, false);
        this.mDatabaseManager.addColumn("board_checksum", tableName, DatabaseManager.DataType.Int, false);
        this.mDatabaseManager.addColumn("custom_properties", tableName, DatabaseManager.DataType.String, false);
        // Index over the pair (game_id, move_index) that get, hasMove and the max and count
        // queries filter on; the next one pairs game_id with move_id, as used by getNextLocalMove
        // and the confirmed maximum.
        this.mDatabaseManager.addIndexToColumn("game_id", "move_index", getTableName(), true);
        this.mDatabaseManager.addIndexToColumn("game_id", "move_id", getTableName(), false);
        this.mDatabaseManager.addColumn("server_create_game_over_move", tableName, DatabaseManager.DataType.Bool, false);
        this.mDatabaseManager.addColumn("sticker_identifier", tableName, DatabaseManager.DataType.String, false);
    }

    /**
     * Removes every row of one game; pGameId is a long, so inlining it into the SQL needs no
     * quoting.
     */
    public void deleteMovesFromGame(long pGameId)
    {
        String vTableName = getTableName();
        StringBuilder vSqlStatement = new StringBuilder();
        vSqlStatement.append("DELETE FROM ");
        vSqlStatement.append(vTableName);
        vSqlStatement.append(" WHERE ");
        vSqlStatement.append("game_id");
        vSqlStatement.append(" = ");
        vSqlStatement.append(pGameId);
        this.mDatabaseManager.executeSqlStatement(vSqlStatement.toString());
    }

    public void deleteMovesFromGames(List<Long> pGameIdList)
    {
        String vTableName = getTableName();
        // Joiner renders [3, 7] as "3, 7", giving WHERE game_id IN (3, 7); a null element in the
        // list makes Joiner throw a NullPointerException before any SQL runs.
        String vGameIds = Joiner.on(", ").join(pGameIdList);
        StringBuilder vSqlStatement = new StringBuilder();
        vSqlStatement.append("DELETE FROM ");
        vSqlStatement.append(vTableName);
        vSqlStatement.append(" WHERE ");
        vSqlStatement.append("game_id");
        vSqlStatement.append(" IN (");
        vSqlStatement.append(vGameIds);
        vSqlStatement.append(")");
        this.mDatabaseManager.executeSqlStatement(vSqlStatement.toString());
    }

    /**
     * Truncates the game's history from pMoveIndex on, inclusive: with indexes 0 to 5 and
     * pMoveIndex 3, rows 3, 4 and 5 are deleted and 0 to 2 are kept.
     */
    public void deleteMovesFromMoveIndex(long gameId, int pMoveIndex)
    {
        String vTableName = getTableName();
        StringBuilder vSqlStatement = new StringBuilder();
        vSqlStatement.append("DELETE FROM ");
        vSqlStatement.append(vTableName);
        vSqlStatement.append(" WHERE ");
        vSqlStatement.append("game_id");
        vSqlStatement.append(" = ");
        vSqlStatement.append(gameId);
        vSqlStatement.append(" AND ");
        vSqlStatement.append("move_index");
        vSqlStatement.append(" >= ");
        vSqlStatement.append(pMoveIndex);
        this.mDatabaseManager.executeSqlStatement(vSqlStatement.toString());
    }

    /**
     * Inverse of deleteMovesFromGames: only rows whose game_id is in the list survive, so [3, 7]
     * deletes the moves of every other game.
     */
    public void deleteMovesNotInGames(List<Long> pGameIdList)
    {
        String vTableName = getTableName();
        String vGameIds = Joiner.on(", ").join(pGameIdList);
        StringBuilder vSqlStatement = new StringBuilder();
        vSqlStatement.append("DELETE FROM ");
        vSqlStatement.append(vTableName);
        vSqlStatement.append(" WHERE ");
        vSqlStatement.append("game_id");
        vSqlStatement.append(" NOT IN (");
        vSqlStatement.append(vGameIds);
        vSqlStatement.append(")");
        this.mDatabaseManager.executeSqlStatement(vSqlStatement.toString());
    }

    /**
     * Ordering by move_index ascending returns moves in play order; the leading empty
     * StringBuilder contributes only an empty string.
     */
    public List<Move> findByGameId(long gameId)
    {
        String vQuery = new StringBuilder().toString() + "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + gameId + " ORDER BY " + "move_index" + " ASC;";
        return loadMoveListByQuery(vQuery);
    }

    /**
     * Same ordering as findByGameId but across all of the user's games, so moves from different
     * games interleave by index.
     */
    public List<Move> findByUserId(long pUserId)
    {
        String vQuery = new StringBuilder().toString() + "SELECT * FROM " + getTableName() + " WHERE " + "user_id" + " = " + pUserId + " ORDER BY " + "move_index" + " ASC;";
        return loadMoveListByQuery(vQuery);
    }

    /**
     * Turns the null result of loadMoveByQuery into MoveNotFoundException, so a failed query and a
     * missing row look the same to callers.
     */
    public Move get(long gameId, int pMoveIndex) throws MoveNotFoundException
    {
        String vQuery = new StringBuilder().toString() + "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + gameId + " AND " + "move_index" + " = " + pMoveIndex;
        Move vMove = loadMoveByQuery(vQuery);
        if (vMove == null) {
            StringBuilder vExceptionMessage = new StringBuilder();
            vExceptionMessage.append("Could not find ");
            vExceptionMessage.append(Move.class.getSimpleName());
            vExceptionMessage.append(" for pGameId: '");
            vExceptionMessage.append(gameId);
            vExceptionMessage.append("' and pMoveIndex: '");
            vExceptionMessage.append(pMoveIndex);
            vExceptionMessage.append("'.");
            throw new MoveNotFoundException(vExceptionMessage.toString());
        } else {
            return vMove;
        }
    }

    @Override // com.meldelix.wwf3.base.localstorage.DatabaseModelStorage
    public String[] getColumns()
    {
        // The column list comes from the shared constants, not from createTable, so the two must
        // be kept in step by hand.
        return LocalStorageConstants.moveColumns;
    }

    /**
     * Delegates with pConfirmed true, so it throws when every move of the game has move_id -1.
     */
    public int getLastConfirmedMoveIndex(long pGameId) throws MoveNotFoundException
    {
        return queryMaxMoveIndex(pGameId, true);
    }

    /**
     * getLastMoveIndex already throws when the game has no row; the index is the unfiltered
     * maximum, so the returned move may be one with move_id -1.
     */
    public Move getLastMove(long pGameId) throws MoveNotFoundException
    {
        int vLastMoveIndex = getLastMoveIndex(pGameId);
        if (vLastMoveIndex < 0) {
            StringBuilder vExceptionMessage = new StringBuilder();
            vExceptionMessage.append("Could not find last ");
            vExceptionMessage.append(Move.class.getSimpleName());
            vExceptionMessage.append(" for pGameId: '");
            vExceptionMessage.append(pGameId);
            vExceptionMessage.append("'.");
            throw new MoveNotFoundException(vExceptionMessage.toString());
        }
        return get(pGameId, vLastMoveIndex);
    }

    /**
     * Picks the row of that user whose createdAt equals the user's latest createdAt; with ties
     * only the first row is returned.
     */
    public Move getLastMoveByUser(long pUserId) throws MoveNotFoundException
    {
        StringBuilder sbString = new StringBuilder();
        sbString.append("SELECT * FROM ");
        sbString.append(getTableName());
        sbString.append(" WHERE ");
        sbString.append("createdAt");
        sbString.append(" = ");
        sbString.append("(");
        sbString.append("SELECT MAX(");
        sbString.append("createdAt");
        sbString.append(") FROM ");
        sbString.append(getTableName());
        sbString.append(" WHERE ");
        sbString.append("user_id");
        sbString.append(" = ");
        sbString.append(pUserId);
        sbString.append(")");
        // The outer user_id filter is needed because the subquery only yields a timestamp, and
        // another user's move can share that createdAt.
        sbString.append(" AND ");
        sbString.append("user_id");
        sbString.append(" = ");
        sbString.append(pUserId);
        Cursor rs = null;
        Move vMove = null;
        try {
            rs = this.mDatabaseManager.getCursor(sbString.toString());
            if (rs.moveToFirst()) {
                vMove = loadFromCursor(rs);
            }
        } catch (Exception e) {
            // A failure leaves vMove null, which falls through to the exception below.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
        if (vMove != null) {
            return vMove;
        }
        StringBuilder vExceptionMessage = new StringBuilder();
        vExceptionMessage.append("Could not find last ");
        vExceptionMessage.append(Move.class.getSimpleName());
        vExceptionMessage.append(" for pUserId: '");
        vExceptionMessage.append(pUserId);
        vExceptionMessage.append("'.");
        throw new MoveNotFoundException(vExceptionMessage.toString());
    }

    /**
     * Returns createdAt of the highest-index move as epoch milliseconds via Date.getTime. It
     * throws when the game has no moves, but returns 0 when the second query finds no row,
     * createdAt is null or the query fails.
     */
    public long getLastMoveCreationTime(long pGameId) throws MoveNotFoundException
    {
        int vLastMoveIndex = getLastMoveIndex(pGameId);
        if (vLastMoveIndex < 0) {
            StringBuilder vExceptionMessage = new StringBuilder();
            vExceptionMessage.append("Could not find last ");
            vExceptionMessage.append(Move.class.getSimpleName());
            vExceptionMessage.append(" for pGameId: '");
            vExceptionMessage.append(pGameId);
            vExceptionMessage.append("'.");
            throw new MoveNotFoundException(vExceptionMessage.toString());
        }
        StringBuilder vQuery = new StringBuilder();
        vQuery.append("SELECT ");
        vQuery.append("createdAt");
        vQuery.append(" FROM ");
        vQuery.append(getTableName());
        vQuery.append(" WHERE ");
        vQuery.append("game_id");
        vQuery.append(" = ");
        vQuery.append(pGameId);
        vQuery.append(" AND ");
        vQuery.append("move_index");
        vQuery.append(" = ");
        vQuery.append(vLastMoveIndex);
        Cursor rs = null;
        // 0 stays the result on every path where no date is read.
        long vLastMoveCreationTime = 0;
        try {
            rs = this.mDatabaseManager.getCursor(vQuery.toString());
            if (rs.moveToFirst()) {
                Date vDate = getDate(rs, "createdAt");
                if (vDate != null) {
                    vLastMoveCreationTime = vDate.getTime();
                }
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
        return vLastMoveCreationTime;
    }

    /**
     * Unfiltered maximum: rows with move_id -1 count here, unlike in getLastConfirmedMoveIndex.
     */
    public int getLastMoveIndex(long pGameId) throws MoveNotFoundException
    {
        return queryMaxMoveIndex(pGameId, false);
    }

    /**
     * COUNT(move_index) counts only rows whose move_index is non-null; it returns 0 for an unknown
     * game or a failed query.
     */
    public int getMoveCountForGame(long pGameId)
    {
        StringBuilder vMoveCountQueryBuilder = new StringBuilder();
        vMoveCountQueryBuilder.append("SELECT COUNT(");
        vMoveCountQueryBuilder.append("move_index");
        vMoveCountQueryBuilder.append(") AS cnt FROM ");
        vMoveCountQueryBuilder.append(getTableName());
        vMoveCountQueryBuilder.append(" WHERE ");
        vMoveCountQueryBuilder.append("game_id");
        vMoveCountQueryBuilder.append(" = ");
        vMoveCountQueryBuilder.append(pGameId);
        Cursor cursor = null;
        int moveCount = 0;
        try {
            cursor = this.mDatabaseManager.getCursor(vMoveCountQueryBuilder.toString());
            if (cursor.moveToFirst()) {
                moveCount = getInt(cursor, "cnt");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moveCount;
    }

    /**
     * Projects each move, in play order, to player id, points and first word, taking points and
     * words from the custom_properties map instead of loading full Move objects.
     */
    public List<MoveGameSimulation> getMovesForGameSimulation(long pGameId)
    {
        StringBuilder vQuery = new StringBuilder();
        vQuery.append("SELECT ");
        vQuery.append("user_id");
        vQuery.append(", ");
        vQuery.append("custom_properties");
        vQuery.append(" FROM ");
        vQuery.append(getTableName());
        vQuery.append(" WHERE ");
        vQuery.append("game_id");
        vQuery.append(" = ");
        vQuery.append(pGameId);
        vQuery.append(" ORDER BY ");
        vQuery.append("move_index");
        vQuery.append(" ASC;");
        List<MoveGameSimulation> vMoves = new ArrayList<>();
        Cursor rs = null;
        try {
            rs = this.mDatabaseManager.getCursor(vQuery.toString());
            if (rs.moveToFirst()) {
                do {
                    long vUserId = getLong(rs, "user_id");
                    Map<String, String> vCustomProperties = stringToMap(getString(rs, "custom_properties"));
                    String vPointsString = vCustomProperties.get("points");
                    int vPoints = 0;
                    // A missing or non-numeric "points" value, null included, makes parseInt
                    // throw, which leaves 0 for that move instead of aborting the loop.
                    try {
                        vPoints = Integer.parseInt(vPointsString);
                    } catch (Exception e) {
                    }
                    // Keeps only the text before the first comma, so "CAT,DOG" becomes "CAT"; a
                    // comma at position 0 fails the > 0 test, so ",CAT" is kept whole, and null or
                    // empty values pass through unchanged.
                    String vWords = vCustomProperties.get("words");
                    if (!TextUtils.isEmpty(vWords)) {
                        int vIndex = vWords.indexOf(",");
                        if (vIndex > 0) {
                            vWords = vWords.substring(0, vIndex);
                        }
                    }
                    vMoves.add(MoveGameSimulation.builder().playerId(vUserId).points(vPoints).wordPlayed(vWords).build());
                } while (rs.moveToNext());
            }
        } catch (Exception e) {
            // An exception mid-iteration ends the loop, and the list returned holds the moves read
            // before it.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (rs != null) {
                rs.close();
            }
        }
        return vMoves;
    }

    /**
     * Picks the lowest move_index among the game's rows whose move_id is -1; loadMoveByQuery
     * returns null when there are none.
     */
    public Move getNextLocalMove(long pGameId)
    {
        StringBuilder vNextListMoveQueryBuilder = new StringBuilder();
        vNextListMoveQueryBuilder.append("SELECT * FROM ");
        vNextListMoveQueryBuilder.append(getTableName());
        vNextListMoveQueryBuilder.append(" WHERE ");
        vNextListMoveQueryBuilder.append("game_id");
        vNextListMoveQueryBuilder.append(" = ");
        vNextListMoveQueryBuilder.append(pGameId);
        vNextListMoveQueryBuilder.append(" AND ");
        vNextListMoveQueryBuilder.append("move_id");
        vNextListMoveQueryBuilder.append(" = ");
        vNextListMoveQueryBuilder.append(-1);
        vNextListMoveQueryBuilder.append(" ORDER BY ");
        vNextListMoveQueryBuilder.append("move_index");
        vNextListMoveQueryBuilder.append(" ASC LIMIT 1;");
        return loadMoveByQuery(vNextListMoveQueryBuilder.toString());
    }

    /**
     * Existence test by count; a failed query yields 0 and so false, the same as a missing move.
     */
    public boolean hasMove(long gameId, int pMoveIndex)
    {
        StringBuilder vMoveCountQueryBuilder = new StringBuilder();
        vMoveCountQueryBuilder.append("SELECT COUNT(");
        vMoveCountQueryBuilder.append("move_index");
        vMoveCountQueryBuilder.append(") AS cnt FROM ");
        vMoveCountQueryBuilder.append(getTableName());
        vMoveCountQueryBuilder.append(" WHERE ");
        vMoveCountQueryBuilder.append("game_id");
        vMoveCountQueryBuilder.append(" = ");
        vMoveCountQueryBuilder.append(gameId);
        vMoveCountQueryBuilder.append(" AND ");
        vMoveCountQueryBuilder.append("move_index");
        vMoveCountQueryBuilder.append(" = ");
        vMoveCountQueryBuilder.append(pMoveIndex);
        Cursor cursor = null;
        int moveCount = 0;
        try {
            cursor = this.mDatabaseManager.getCursor(vMoveCountQueryBuilder.toString());
            if (cursor.moveToFirst()) {
                moveCount = getInt(cursor, "cnt");
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return moveCount > 0;
    }

    /**
     * Unlike the other writers, values go through ? placeholders bound in order from the String
     * array: the two SET values first, then game_id and move_index, so the array order must follow
     * the placeholders.
     */
    public void updateMove(long gameId, int pMoveIndex, long pUserId, Date pCreatedAt)
    {
        StringBuilder vSqlStatement = new StringBuilder();
        vSqlStatement.append("UPDATE ");
        vSqlStatement.append(getTableName());
        vSqlStatement.append(" SET ");
        vSqlStatement.append("move_id");
        vSqlStatement.append(" = ?, ");
        vSqlStatement.append("createdAt");
        vSqlStatement.append(" = ?");
        vSqlStatement.append(" WHERE ");
        vSqlStatement.append("game_id");
        vSqlStatement.append(" = ?");
        vSqlStatement.append(" AND ");
        vSqlStatement.append("move_index");
        vSqlStatement.append(" = ?");
        this.mDatabaseManager.executeSqlStatement(vSqlStatement.toString(), new String[]{String.valueOf(pUserId), dateToString(pCreatedAt), String.valueOf(gameId), String.valueOf(pMoveIndex)});
    }

    /**
     * Replaces the whole custom_properties string with mapToString of the new map; keys absent
     * from pCustomProperties are dropped, not merged with the stored ones.
     */
    public void updateMoveCustomProperties(long pGameId, int pMoveIndex, Map<String, String> pCustomProperties)
    {
        StringBuilder vSqlStatement = new StringBuilder();
        vSqlStatement.append("UPDATE ");
        vSqlStatement.append(getTableName());
        vSqlStatement.append(" SET ");
        vSqlStatement.append("custom_properties");
        vSqlStatement.append(" = ?");
        vSqlStatement.append(" WHERE ");
        vSqlStatement.append("game_id");
        vSqlStatement.append(" = ?");
        vSqlStatement.append(" AND ");
        vSqlStatement.append("move_index");
        vSqlStatement.append(" = ?");
        this.mDatabaseManager.executeSqlStatement(vSqlStatement.toString(), new String[]{String.valueOf(mapToString(pCustomProperties)), String.valueOf(pGameId), String.valueOf(pMoveIndex)});
    }

    @Override // com.meldelix.wwf3.base.localstorage.DatabaseModelStorage
    public void upgradeTable(int oldVersion, int newVersion)
    {
        // The base upgrade runs first; each threshold adds its column only when the stored schema
        // is older, so upgrading from below 241 adds both columns and from 241 or 242 only
        // sticker_identifier.
        super.upgradeTable(oldVersion, newVersion);
        String tableName = getTableName();
        if (oldVersion < 241) {
            this.mDatabaseManager.addColumn("server_create_game_over_move", tableName, DatabaseManager.DataType.Bool, false);
        }
        if (oldVersion < 243) {
            this.mDatabaseManager.addColumn("sticker_identifier", tableName, DatabaseManager.DataType.String, false);
        }
    }

    /**
     * Builds the insert or update row from a Move without pk, and its keys must match
     * createTable's column names. createdAt and custom_properties go through dateToString and
     * mapToString, which loadFromCursor reads back with getDate and stringToMap; move_text goes
     * through escapeString.
     */
    @Override // com.meldelix.wwf3.base.localstorage.DatabaseModelStorage
    public ContentValues getContentValues(Move pModleObject)
    {
        ContentValues vContentValues = new ContentValues();
        vContentValues.put("move_id", Long.valueOf(pModleObject.getMoveId()));
        vContentValues.put("x1", Integer.valueOf(pModleObject.getX1()));
        vContentValues.put("x2", Integer.valueOf(pModleObject.getX2()));
        vContentValues.put("y1", Integer.valueOf(pModleObject.getY1()));
        vContentValues.put("y2", Integer.valueOf(pModleObject.getY2()));
        vContentValues.put("game_id", Long.valueOf(pModleObject.getGameId()));
        vContentValues.put("createdAt", dateToString(pModleObject.getCreatedAt()));
        vContentValues.put("user_id", Long.valueOf(pModleObject.getUserId()));
        vContentValues.put("move_index", Integer.valueOf(pModleObject.getMoveIndex()));
        vContentValues.put("move_text", escapeString(pModleObject.getText()));
        vContentValues.put("board_checksum", Integer.valueOf(pModleObject.getBoardChecksum()));
        vContentValues.put("server_create_game_over_move", Boolean.valueOf(pModleObject.getServerCreateGameOverMove()));
        vContentValues.put("sticker_identifier", pModleObject.getStickerIdentifier());
        vContentValues.put("custom_properties", mapToString(pModleObject.getCustomProperties()));
        return vContentValues;
    }

    @Override // com.meldelix.wwf3.base.localstorage.DatabaseModelStorage
    public Move loadFromCursor(Cursor cursor)
    {
        int vPK = getInt(cursor, "pk");
        long vMoveId = getLong(cursor, "move_id");
        int vX1 = getInt(cursor, "x1");
        int vX2 = getInt(cursor, "x2");
        int vY1 = getInt(cursor, "y1");
        int vY2 = getInt(cursor, "y2");
        long vGameId = getLong(cursor, "game_id");
        Date vCreatedAt = getDate(cursor, "createdAt");
        long vUserId = getLong(cursor, "user_id");
        int vMoveIndex = getInt(cursor, "move_index");
        String vText = getString(cursor, "move_text");
        int vBoardChecksum = getInt(cursor, "board_checksum");
        boolean vServerCreateGameOverMove = getBoolean(cursor, "server_create_game_over_move");
        String vStickerIdentifier = getString(cursor, "sticker_identifier");
        Map<String, String> vCustomProperties = stringToMap(getString(cursor, "custom_properties"));
        return new Move(vPK, vMoveId, vGameId, vCreatedAt, vUserId, vMoveIndex, vX1, vX2, vY1, vY2, vText, vBoardChecksum, vServerCreateGameOverMove, vStickerIdentifier, vCustomProperties);
    }

    @Override // com.meldelix.wwf3.base.localstorage.DatabaseModelStorage
    public String getServerKeyColumnName()
    {
        return "move_id";
    }

    @Override // com.meldelix.wwf3.base.localstorage.DatabaseModelStorage
    public String getTableName()
    {
        return "moves";
    }
}
