/*
 * Persists partial moves in the partial_moves table on top of DatabaseModelStorage, mapping fields
 * to columns in getContentValues and back in loadFromCursor. save finds a row by game id, move
 * index and partial move index, rewriting every column with bound arguments when one matches and
 * inserting through create otherwise. Queries and deletes are built by concatenating numeric ids,
 * with id lists comma-joined for IN and NOT IN. Read methods report exceptions to the application,
 * close the cursor in finally and return null or an empty list instead of throwing. upgradeTable
 * reruns createTable when coming from a version below 225.
 */
package com.meldelix.wwf3.move.data;
import com.meldelix.words2.move.data.PartialMove;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.DatabaseManager;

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
     * Returns the first row of the query as a partial move, or null when there are no rows or the
     * query throws. The exception goes to the application's caughtException, and the cursor is
     * closed either way.
     */
    public final PartialMove queryFirstPartialMove(String query)
    {
        PartialMove object = null;
        Cursor cursor = null;
        try
        {
            cursor = mDatabaseManager.getCursor(query);
            if (cursor.moveToFirst())
            {
                object = loadFromCursor(cursor);
            }
        }
        catch (Exception e)
        {
            WFApplication.getInstance().caughtException(e);
        }
        finally
        {
            if (cursor != null) cursor.close();
        }

        return object;
    }

    /*
        Table Access Methods
    */
    @Override
    public void createTable()
    {
        // Creates the table and adds its columns one by one; the names here must match those
        // written in getContentValues and read in loadFromCursor.
        String mTableName = getTableName();

        mDatabaseManager.createTable(mTableName);
        mDatabaseManager.addColumn("partial_move_id", mTableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("game_id", mTableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("move_index", mTableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("partial_move_index", mTableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("partial_move_text", mTableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("partial_move_type", mTableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("user_id", mTableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("board_checksum", mTableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("created_at", mTableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("custom_properties", mTableName, DatabaseManager.DataType.Long, false);
    }

    @Override
    public String[] getColumns()
    {
        // The column list comes from LocalStorageConstants, so it has to be kept in line with
        // createTable.
        return LocalStorageConstants.partialMoveColumns;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion)
    {
        super.upgradeTable(oldVersion, newVersion);

        // Runs after the base upgrade; moving from 224 to 230 builds the table, while moving from
        // 225 or later leaves it alone.
        if (oldVersion < 225)
        {
            createTable();
        }
    }

    @Override
    public ContentValues getContentValues(PartialMove pModelObject)
    {
        // Keys are the column names; the date goes through dateToString and the custom properties
        // through mapToString.
        ContentValues values = new ContentValues();
        values.put("partial_move_id", pModelObject.getPartialMoveId());
        values.put("game_id", pModelObject.getGameId());
        values.put("move_index", pModelObject.getMoveIndex());
        values.put("partial_move_index", pModelObject.getPartialMoveIndex());
        values.put("partial_move_text", pModelObject.getPartialMoveText());
        values.put("partial_move_type", pModelObject.getPartialMoveType());
        values.put("user_id", pModelObject.getUserId());
        values.put("board_checksum", pModelObject.getBoardChecksum());
        values.put("created_at", dateToString(pModelObject.getCreatedAt()));
        values.put("custom_properties", mapToString(pModelObject.getCustomProperties()));

        return values;
    }

    @Override
    public PartialMove loadFromCursor(Cursor cursor)
    {
        // Each column is read by name; the custom-properties text is parsed with stringToMap, the
        // counterpart of mapToString in getContentValues.
        int primaryKey = getInt(cursor, "partial_move_id");
        String partialMoveId = getString(cursor, "partial_move_id");
        long gameId = getLong(cursor, "game_id");
        int moveIndex = getInt(cursor, "move_index");
        int partialMoveIndex = getInt(cursor, "partial_move_index");
        String partialMoveText = getString(cursor, "partial_move_text");
        String partialMoveType = getString(cursor, "partial_move_type");
        long userId = getLong(cursor, "user_id");
        int boardChecksum = getInt(cursor, "board_checksum");
        Date createdAt = getDate(cursor, "created_at");
        Map<String, String> customProperties = stringToMap(getString(cursor, "custom_properties"));

        return new PartialMove(primaryKey,
                partialMoveId,
                gameId,
                moveIndex,
                partialMoveIndex,
                partialMoveType,
                partialMoveText,
                userId,
                boardChecksum,
                createdAt,
                customProperties);
    }

    @Override
    public String getServerKeyColumnName()
    {
        // The server key column is partial_move_id, the same column that getNextLocalPartialMove
        // compares with 'local'.
        return "partial_move_id";
    }

    @Override
    public String getTableName()
    {
        return "partial_moves";
    }

    /*
        Other Table Methods
    */

    public void deletePartialMovesFromGame(long gameId)
    {
        String tableName = getTableName();
        // Removes every partial move of one game, across all its moves.
        mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " = " + gameId);
    }

    public void deletePartialMovesFromGames(List<Long> gameIds)
    {
        String tableName = getTableName();
        Joiner joiner = Joiner.on(", ");
        // Guava's Joiner turns [3, 8, 12] into "3, 8, 12", giving IN (3, 8, 12); it throws
        // NullPointerException if the list holds a null.
        String gameIdString = joiner.join(gameIds);
        mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " IN ("+gameIdString+")");
    }

    public void deletePartialMovesFromPartialMoveIndex(long gameId, int moveIndex, int partialMoveIndex)
    {
        String tableName = getTableName();
        // The partial index is compared with >=, so with index 2 the rows at 2, 3 and later in
        // that move are deleted; other moves of the game are untouched.
        mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " = " + gameId + " AND " + "move_index" + " = " + moveIndex + " AND " + "partial_move_index" + " >= " + partialMoveIndex);
    }

    public void deletePartialMovesNotInGames(List<Long> gameIds)
    {
        String tableName = getTableName();
        Joiner joiner = Joiner.on(", ");
        String gameIdString = joiner.join(gameIds);
        // Keeps only partial moves whose game id is in the list and deletes the rest; with [3, 8],
        // every row of game 5 goes.
        mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " NOT IN ("+gameIdString+")");
    }

    public List<PartialMove> get(long gameId, int moveIndex)
    {
        // Rows come back ordered by partial_move_index, so index 0 is first in the list.
        String query = "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " +  gameId + " AND " + "move_index" + " = " +  moveIndex + " ORDER BY " + "partial_move_index" + " ASC;";

        // Starts as an empty list, so a query with no rows and a failed query both return an empty
        // result.
        List<PartialMove> objects = new ArrayList<>();
        Cursor cursor = null;
        try
        {
            cursor = mDatabaseManager.getCursor(query);
            if (cursor.moveToFirst())
            {
                // loadListFromCursor receives the cursor already positioned on its first row.
                objects = loadListFromCursor(cursor);
            }
        }
        catch (Exception e)
        {
            WFApplication.getInstance().caughtException(e);
        }
        finally
        {
            if (cursor != null) cursor.close();
        }

        return objects;
    }

    public List<Integer> getMoveIndicesWithPartialMoves(long gameId)
    {
        // DISTINCT gives each move index once: rows at moves 3, 3 and 7 yield [3, 7]. With no
        // ORDER BY, the order is whatever the database returns.
        String query = "SELECT DISTINCT " + "move_index" + " FROM " + getTableName() + " WHERE " + "game_id" + " = " +  gameId;
        List<Integer> moveIndices = new ArrayList<>();

        Cursor cursor = null;
        try
        {
            cursor = mDatabaseManager.getCursor(query);
            if (cursor.moveToFirst())
            {
                // A do-while is used because moveToFirst has already placed the cursor on the
                // first row, which must be read before moving on.
                do
                {
                    moveIndices.add(getInt(cursor, "move_index"));
                }
                while(cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            WFApplication.getInstance().caughtException(e);
        }
        finally
        {
            if (cursor != null) cursor.close();
        }

        return moveIndices;
    }

    /**
     * Finds the lowest-indexed partial move in the given move whose partial_move_id is exactly
     * 'local'. LIMIT 1 keeps only that one, and null comes back when there is none.
     */
    public PartialMove getNextLocalPartialMove(long gameId, int moveIndex)
    {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT * FROM ");
        queryBuilder.append(getTableName());

        queryBuilder.append(" WHERE ");
        queryBuilder.append("game_id");
        queryBuilder.append(" = ");
        queryBuilder.append(gameId);

        queryBuilder.append(" AND ");
        queryBuilder.append("move_index");
        queryBuilder.append(" = ");
        queryBuilder.append(moveIndex);

        queryBuilder.append(" AND ");
        queryBuilder.append("partial_move_id");
        queryBuilder.append(" = 'local'");

        queryBuilder.append(" ORDER BY ");
        queryBuilder.append("partial_move_index");
        queryBuilder.append(" ASC");

        queryBuilder.append(" LIMIT 1;");

        return queryFirstPartialMove(queryBuilder.toString());
    }

    public void saveAll(List<PartialMove> partialMoves)
    {
        // A null list is ignored. Each element goes through save on its own, so every partial move
        // costs a lookup plus an update or insert, and a null element is only logged.
        if (partialMoves != null)
        {
            for (PartialMove partialMove : partialMoves)
            {
                save(partialMove);
            }
        }
    }

    /**
     * Sets a new id and creation time on the partial move matching the game, move and partial
     * indices; no row changes if none matches.
     */
    public void updatePartialMove(long gameId, int moveIndex, int partialMoveIndex, String newPartialMoveId, Date createdAt)
    {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("UPDATE ");
        queryBuilder.append(getTableName());

        queryBuilder.append(" SET ");
        queryBuilder.append("partial_move_id");
        // the new id is bound as an argument rather than concatenated
        queryBuilder.append(" = ?");

        queryBuilder.append(", ");
        queryBuilder.append("created_at");
        queryBuilder.append(" = '");

        // The date is written inside quotes in the form dateToString produces, the same form
        // getContentValues stores.
        queryBuilder.append(dateToString(createdAt));
        queryBuilder.append("'");

        queryBuilder.append(" WHERE ");
        queryBuilder.append("game_id");
        queryBuilder.append(" = ");
        queryBuilder.append(gameId);

        queryBuilder.append(" AND ");
        queryBuilder.append("move_index");
        queryBuilder.append(" = ");
        queryBuilder.append(moveIndex);

        queryBuilder.append(" AND ");
        queryBuilder.append("partial_move_index");
        queryBuilder.append(" = ");
        queryBuilder.append(partialMoveIndex);

        mDatabaseManager.executeSqlStatement(queryBuilder.toString(), new String[] { newPartialMoveId });
    }

    /*
        Overrides keyed by game id, move index and partial move index
    */
    @Override
    public void save(@NonNull PartialMove pModelObject)
    {
        // exists stays false for a null object, which sends it to the logging branch below.
        boolean exists = false;
        if (pModelObject != null)
        {
            long loadingGameId = pModelObject.getGameId();
            int moveIndex = pModelObject.getMoveIndex();
            int partialMoveIndex = pModelObject.getPartialMoveIndex();

            Cursor cursor = null;
            try
            {
                // Looks up rows whose game id, move index and partial move index match this
                // object, passed as string arguments.
                cursor = mDatabaseManager.getCursor(getTableName(), new String[] { "game_id", "move_index", "partial_move_index" }, new String[] { "game_id", "move_index", "partial_move_index" }, new String[] { String.valueOf(loadingGameId), String.valueOf(moveIndex), String.valueOf(partialMoveIndex) });
                exists = cursor.getCount() > 0;
            }
            finally
            {
                if (cursor != null)
                {
                    cursor.close();
                }
            }
        }

        if (exists)
        {
            // overwrite the object in the database
            ContentValues values = getContentValues(pModelObject);
            // There is one bind argument per content value, filled in keySet order next to each
            // "key = ?", so position i of bindArgs lines up with the i-th placeholder; ten columns
            // give ten placeholders.
            String[] bindArgs = new String[values.size()];
            StringBuilder sql = new StringBuilder();
            sql.append("UPDATE ");
            sql.append(getTableName());

            sql.append(" SET ");
            int index = 0;
            for (String key : values.keySet())
            {
                if (index > 0)
                {
                    sql.append(",");
                }
                sql.append(key);
                sql.append(" = ?");
                bindArgs[index] = values.getAsString(key);
                index++;
            }
            // The match uses the three indices, not the id, so an update also overwrites
            // partial_move_id with the object's value.
            sql.append(" WHERE ");
            sql.append("game_id");
            sql.append(" = ");
            sql.append(pModelObject.getGameId());
            sql.append(" AND ");
            sql.append("move_index");
            sql.append(" = ");
            sql.append(pModelObject.getMoveIndex());
            sql.append(" AND ");
            sql.append("partial_move_index");
            sql.append(" = ");
            sql.append(pModelObject.getPartialMoveIndex());
            mDatabaseManager.executeSqlStatement(sql.toString(), bindArgs);
        }
        else if (pModelObject != null)
        {
            // No matching row, so the object is inserted through the base class create.
            create(pModelObject);
        }
        else
        {
            // A null object is only logged; nothing is written.
            W2ComponentProvider.get().provideExceptionLogger().log(
                    PartialMoveDatabaseStorage.class.getSimpleName(),
                    "pModelObject is null");
        }
    }

    /**
     * Returns the single partial move at these three indices, or null when there is none or the
     * query fails.
     */
    public PartialMove get(long gameId, int moveIndex, int partialMoveIndex)
    {
        String query = "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " +  gameId + " AND " + "move_index" + " = " +  moveIndex + " AND " + "partial_move_index" + " = " +  partialMoveIndex;
        return queryFirstPartialMove(query);
    }
}
