/*
 * Persists partial moves in the partial_moves table through the shared DatabaseManager, turning
 * each PartialMove into ContentValues for writes and back into a PartialMove through
 * loadFromCursor for reads. Rows are addressed by the triple of game id, move index and partial
 * move index: save looks the triple up with hasPartialMove and then either rewrites that row or
 * falls back to the inherited create. Rows whose partial_move_id is the literal 'local' are found
 * by getNextLocalPartialMove, and updatePartialMove later writes a new id and creation date into
 * the row for the same triple. The read helpers report failures to the application and return an
 * empty list or null instead of throwing.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.common.base.Joiner;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PartialMoveDatabaseStorage extends DatabaseModelStorage<PartialMove>
{
    public PartialMoveDatabaseStorage(DatabaseManager databaseManager, String tableName)
    {
        super(databaseManager, tableName);
    }

    /**
     * Creates the table and then adds each column in turn; these column names must match the ones
     * written by getContentValues and read by loadFromCursor, or saves and loads will miss data.
     */
    @Override
    public void createTable()
    {
        String tableName = getTableName();
        this.databaseManager.createTable(tableName);

        // The server key column, the one named by getServerKeyColumnName, is the only column added
        // with the final flag set to true.
        this.databaseManager.addColumn("partial_move_id", tableName, DatabaseManager.DataType.String, true);
        this.databaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("move_id", tableName, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("move_index", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("partial_move_index", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("partial_move_text", tableName, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("partial_move_type", tableName, DatabaseManager.DataType.String, false);
        this.databaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        this.databaseManager.addColumn("board_checksum", tableName, DatabaseManager.DataType.Int, false);
        this.databaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
        this.databaseManager.addColumn("custom_properties", tableName, DatabaseManager.DataType.Long, false);
    }

    /**
     * Reads the row at the cursor's current position, so the caller must already have moved the
     * cursor onto a row. custom_properties is stored as text and parsed back into a map by
     * parseKeyValueString, the counterpart of serializeKeyValues in getContentValues.
     */
    @Override
    protected PartialMove loadFromCursor(Cursor cursor)
    {
        int id = getIntColumn(cursor, "partial_move_id");
        String partialMoveId = getStringColumn(cursor, "partial_move_id");
        long gameId = getLongColumn(cursor, "game_id");
        int moveIndex = getIntColumn(cursor, "move_index");
        int partialMoveIndex = getIntColumn(cursor, "partial_move_index");
        String partialMoveText = getStringColumn(cursor, "partial_move_text");
        String partialMoveType = getStringColumn(cursor, "partial_move_type");
        long userId = getLongColumn(cursor, "user_id");
        int boardChecksum = getIntColumn(cursor, "board_checksum");
        Date date = getDateColumn(cursor, "created_at");
        Map<String, String> customProperties = parseKeyValueString(getStringColumn(cursor, "custom_properties"));

        return new PartialMove(id, partialMoveId, gameId, moveIndex, partialMoveIndex, partialMoveType, partialMoveText, userId, boardChecksum, date, customProperties);
    }

    /**
     * Builds the column values that save binds into its UPDATE. The creation date is stored as an
     * ISO 8601 string and the custom properties map as a serialized key/value string. move_id has
     * a column but gets no value here, so these values never set it.
     */
    @Override
    protected ContentValues getContentValues(PartialMove partialMove)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("partial_move_id", partialMove.getPartialMoveId());
        contentValues.put("game_id", Long.valueOf(partialMove.getGameId()));
        contentValues.put("move_index", Integer.valueOf(partialMove.getMoveIndex()));
        contentValues.put("partial_move_index", Integer.valueOf(partialMove.getPartialMoveIndex()));
        contentValues.put("partial_move_text", partialMove.getPartialMoveText());
        contentValues.put("partial_move_type", partialMove.getPartialMoveType());
        contentValues.put("user_id", Long.valueOf(partialMove.getUserId()));
        contentValues.put("board_checksum", Integer.valueOf(partialMove.getBoardChecksum()));
        contentValues.put("created_at", DateUtils.dateToISO8601(partialMove.getCreatedAt()));
        contentValues.put("custom_properties", serializeKeyValues(partialMove.getCustomProperties()));

        return contentValues;
    }

    @Override
    protected String getTableName()
    {
        return "partial_moves";
    }

    @Override
    protected String[] getColumns()
    {
        return LocalStorageConstants.partialMoveColumns;
    }

    @Override
    protected String getServerKeyColumnName()
    {
        return "partial_move_id";
    }

    /**
     * Runs the base upgrade first, then creates the table for any database older than version 225:
     * upgrading from 224 creates it, while upgrading from 225 or later does not.
     */
    @Override
    public void upgradeTable(int oldVersion, int newVersion)
    {
        super.upgradeTable(oldVersion, newVersion);
        if (oldVersion < 225)
        {
            createTable();
        }
    }

    /**
     * Updates the stored row with the same game id, move index and partial move index,
     * or creates a new row if there is none.
     * @param partialMove PartialMove to be saved
     */
    @Override
    public void save(@NonNull final PartialMove partialMove)
    {
        // The existence check chooses between rewriting the row for this game, move index and
        // partial move index and inserting a new one, so saving the same triple again updates the
        // stored row instead of adding a second one.
        if (hasPartialMove(partialMove.getGameId(), partialMove.getMoveIndex(), partialMove.getPartialMoveIndex()))
        {
            ContentValues contentValues = getContentValues(partialMove);
            String[] bindArgs = new String[contentValues.size()];
            StringBuilder sqlQuery = new StringBuilder()
                    .append("UPDATE ").append(getTableName())
                    .append(" SET ");

            // Emits one "column = ?" per content value and stores that value at the same position
            // in bindArgs, so placeholders and arguments stay aligned; with the ten values from
            // getContentValues the statement gets ten placeholders, and the comma is skipped
            // before the first.
            int count = 0;
            for (String key : contentValues.keySet())
            {
                if (count > 0)
                {
                    sqlQuery.append(",");
                }
                sqlQuery.append(key).append(" = ?");
                // Numbers are bound in their string form, so a game id of 42 is bound as "42".
                bindArgs[count] = contentValues.getAsString(key);
                count++;
            }

            // The WHERE clause uses the same triple that hasPartialMove checked, with the numeric
            // values written straight into the SQL text.
            sqlQuery
                    .append(" WHERE ").append("game_id").append(" = ").append(partialMove.getGameId())
                    .append(" AND ").append("move_index").append(" = ").append(partialMove.getMoveIndex())
                    .append(" AND ").append("partial_move_index").append(" = ").append(partialMove.getPartialMoveIndex());

            this.databaseManager.executeSqlStatement(sqlQuery.toString(), bindArgs);
        }
        else
        {
            create(partialMove);
        }
    }

    /**
     * Saves the list of the partial moves
     * @param partialMoves List of partial moves that needs to be saved.
     */
    public void saveAll(List<PartialMove> partialMoves)
    {
        // A null list is ignored; each element goes through save, so every element costs one
        // lookup followed by one update or insert.
        if (partialMoves != null)
        {
            for (PartialMove partialMove : partialMoves)
            {
                save(partialMove);
            }
        }
    }

    /**
     * Returns true when at least one row matches all three values; the three field names are
     * paired by position with selectionArgs. Exceptions are not caught here, so they reach the
     * caller of save, while the finally block still closes the cursor.
     */
    private boolean hasPartialMove(long gameId, int moveIndex, int partialMoveIndex)
    {
        boolean result = false;
        Cursor cursor = null;

        try
        {
            String[] selectionFields = new String[]{ "game_id", "move_index", "partial_move_index" };
            String[] selectionArgs = new String[]{ String.valueOf(gameId), String.valueOf(moveIndex), String.valueOf(partialMoveIndex) };
            cursor = this.databaseManager.getCursor(getTableName(), selectionFields, selectionFields, selectionArgs);
            result = (cursor.getCount() > 0);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Writes only partial_move_id and created_at on the row for the given triple and leaves every
     * other column as it was; once a row's id is no longer 'local', getNextLocalPartialMove stops
     * returning it.
     */
    public void updatePartialMove(long gameId, int moveIndex, int partialMoveIndex, String partialMoveId, Date createdAt)
    {
        String tableName = getTableName();
        String createdAtStr = DateUtils.dateToISO8601(createdAt);
        this.databaseManager.executeSqlStatement(
                "UPDATE " + tableName +
                " SET partial_move_id = ?, " +
                "created_at = ? " +
                "WHERE game_id = " + gameId + " " +
                "AND move_index = " + moveIndex + " AND partial_move_index = " + partialMoveIndex,
                new String[]{ partialMoveId, createdAtStr });
    }

    /**
     * Returns the move index locally that has partial moves for the game.
     * @param gameId Game id of the game that needs to have partial moves move index.
     * @return List of move indexs that have partial moves.
     */
    public List<Integer> getMoveIndicesWithPartialMoves(long gameId)
    {
        // Lists each move index of the game that has at least one stored partial move; DISTINCT
        // collapses several partial moves of one move into a single entry, so rows for moves 0, 0
        // and 3 yield 0 and 3, in whatever order the query returns them, since there is no ORDER
        // BY.
        StringBuilder sqlQuery =
                new StringBuilder()
                        .append("SELECT DISTINCT ").append("move_index")
                        .append(" FROM ").append(getTableName())
                        .append(" WHERE ").append("game_id").append(" = ").append(gameId);

        Cursor cursor = null;
        List<Integer> moveIndices = new ArrayList<>();
        try
        {
            cursor = this.databaseManager.getCursor(sqlQuery.toString());
            // moveToFirst is false on an empty result, which leaves the list empty; any exception
            // is reported to the application and the indices read so far are returned.
            if (cursor.moveToFirst())
            {
                do
                {
                    int moveIndex = getIntColumn(cursor, "move_index");
                    moveIndices.add(moveIndex);
                }
                while (cursor.moveToNext());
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

        return moveIndices;
    }

    /**
     * Returns the list of the partial moves.
     * @param gameId Game for which the partial moves is required.
     * @param moveIndex Move index for which the partial moves is required.
     * @return List of the partial moves.
     */
    public List<PartialMove> get(long gameId, int moveIndex)
    {
        // Partial moves come back sorted by ascending partial_move_index, so rows stored with
        // indices 2, 0 and 1 are returned as 0, 1, 2.
        StringBuilder sqlQuery =
                new StringBuilder()
                .append("SELECT * FROM ").append(getTableName())
                .append(" WHERE ").append("game_id").append(" = ").append(gameId)
                .append(" AND ").append("move_index").append(" = ").append(moveIndex)
                        .append(" ORDER BY ").append("partial_move_index").append(" ASC;");
        return queryPartialMoves(sqlQuery.toString());
    }

    /**
     * Returns the partial move for the specific game id, move index and partial move index.
     * @param gameId Game id of the game for which the partial move needs to be retreived.
     * @param moveIndex Move index for which the partial move needs to be retrieved.
     * @param partialMoveIndex Partial move index for which the partial move needs to be retrieved.
     * @return Partial move for the given input parameters.
     */
    public PartialMove get(long gameId, int moveIndex, int partialMoveIndex)
    {
        // Returns the first matching row, or null when none exists or the query fails.
        StringBuilder sqlQuery =
                new StringBuilder()
                        .append("SELECT * FROM ").append(getTableName())
                        .append(" WHERE ").append("game_id").append(" = ").append(gameId)
                        .append(" AND ").append("move_index").append(" = ").append(moveIndex)
                        .append(" AND ").append("partial_move_index").append(" = ").append(partialMoveIndex);
        return queryPartialMove(sqlQuery.toString());
    }

    /**
     * Returns the next local partial move that is yet to sent to the server.
     * @param gameId Game id of the game for which the local partial move is required.
     * @param moveIndex Move index for which the local partial move is required.
     * @return Next local partial move for the submission to the server.
     */
    public PartialMove getNextLocalPartialMove(long gameId, int moveIndex)
    {
        // Picks the unsent partial move with the smallest partial_move_index for this move, marked
        // by the literal id 'local'; LIMIT 1 keeps just that row, and null means none is left.
        StringBuilder sqlQuery =
                new StringBuilder()
                        .append("SELECT * FROM ").append(getTableName())
                        .append(" WHERE ").append("game_id").append(" = ").append(gameId)
                        .append(" AND ").append("move_index").append(" = ").append(moveIndex)
                        .append(" AND ").append("partial_move_id").append(" = '").append("local").append("'")
                        .append(" ORDER BY ").append("partial_move_index").append(" ASC LIMIT 1;");
        return queryPartialMove(sqlQuery.toString());
    }

    /**
     * Shared by the list queries: the cursor is put on its first row before loadList reads it, an
     * empty result or a failure gives an empty list, and the cursor is closed whenever one was
     * opened.
     */
    private List<PartialMove> queryPartialMoves(final String sqlQuery)
    {
        Cursor cursor = null;
        List<PartialMove> partialMoves = new ArrayList<>();
        try
        {
            cursor = this.databaseManager.getCursor(sqlQuery);
            if (cursor.moveToFirst())
            {
                partialMoves = loadList(cursor);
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

        return partialMoves;
    }

    /**
     * Single-row counterpart of queryPartialMoves: only the first row is read, and null stands
     * both for no row and for a reported failure.
     */
    private PartialMove queryPartialMove(final String sqlQuery)
    {
        Cursor cursor = null;
        PartialMove partialMove = null;
        try
        {
            cursor = this.databaseManager.getCursor(sqlQuery);
            if (cursor.moveToFirst())
            {
                partialMove = loadFromCursor(cursor);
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

        return partialMove;
    }

    /*
     Delete functions
     */
    public void deletePartialMovesFromGame(long gameId)
    {
        // Removes every partial move of one game, across all of its move indices.
        String tableName = getTableName();
        this.databaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE game_id = " + gameId);
    }

    /**
     * Joins the ids with ", " into one IN list, so ids 5 and 9 give game_id IN (5, 9) and a single
     * statement removes the rows of all the games.
     */
    public void deletePartialMovesFromGames(List<Long> gameIds)
    {
        String tableName = getTableName();
        this.databaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE game_id IN (" + Joiner.on(", ").join(gameIds) + ")");
    }

    /**
     * Removes the given partial move and every later one of the same move: for partialMoveIndex 2,
     * rows with index 2, 3 and higher go, while 0 and 1 stay.
     */
    public void deletePartialMovesFromPartialMoveIndex(long gameId, int moveIndex, int partialMoveIndex)
    {
        String tableName = getTableName();
        this.databaseManager.executeSqlStatement("DELETE FROM " + tableName +
                " WHERE game_id = " + gameId +
                " AND move_index = " + moveIndex +
                " AND partial_move_index >= " + partialMoveIndex);
    }
}
