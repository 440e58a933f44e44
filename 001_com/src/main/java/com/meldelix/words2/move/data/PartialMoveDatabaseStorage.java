/*
 * Maps PartialMove objects to and from rows of the partial_moves table through the shared
 * DatabaseManager. Rows are addressed by the triple game id, move index and partial move index,
 * and save either updates the row with that triple or inserts a new one. The query helpers read
 * through a cursor, report exceptions to the application instead of throwing, and always close the
 * cursor. A failed list query yields an empty list and a failed single query yields null. The
 * partial_move_id value local marks pending rows that getNextLocalPartialMove picks out.
 */
package com.meldelix.words2.move.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PartialMoveDatabaseStorage extends DatabaseModelStorage<PartialMove> {

    public PartialMoveDatabaseStorage(DatabaseManager databaseManager, String databaseIdentifier) {
        super(databaseManager, databaseIdentifier);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        // partial_move_id is the only column added with the true flag, and it is also the column
        // getServerKeyColumnName reports.
        mDatabaseManager.addColumn("partial_move_id", tableName, DatabaseManager.DataType.String, true);
        mDatabaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("move_index", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("partial_move_index", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("partial_move_text", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("partial_move_type", tableName, DatabaseManager.DataType.String, false);
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        mDatabaseManager.addColumn("board_checksum", tableName, DatabaseManager.DataType.Int, false);
        mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
        mDatabaseManager.addColumn("custom_properties", tableName, DatabaseManager.DataType.Long, false);
    }

    @Override
    protected PartialMove loadFromCursor(Cursor cursor) {
        int primaryKey = getInt(cursor, "partial_move_id");
        String id = getString(cursor, "partial_move_id");
        long gameId = getLong(cursor, "game_id");
        int moveIndex = getInt(cursor, "move_index");
        int partialMoveIndex = getInt(cursor, "partial_move_index");
        String text = getString(cursor, "partial_move_text");
        String type = getString(cursor, "partial_move_type");
        long userId = getLong(cursor, "user_id");
        int boardChecksum = getInt(cursor, "board_checksum");
        Date createdAt = getDate(cursor, "created_at");
        // Custom properties are kept as one string column and parsed back here with stringToMap,
        // mirroring mapToString in getContentValues.
        Map<String, String> p = stringToMap(getString(cursor, "custom_properties"));

        return new PartialMove(primaryKey, id, gameId, moveIndex, partialMoveIndex,
                type, text, userId, boardChecksum, createdAt, p);
    }

    @Override
    protected ContentValues getContentValues(PartialMove partialMove) {
        ContentValues values = new ContentValues();
        values.put("partial_move_id", partialMove.getPartialMoveId());
        values.put("game_id", partialMove.getGameId());
        values.put("move_index", partialMove.getMoveIndex());
        values.put("partial_move_index", partialMove.getPartialMoveIndex());
        values.put("partial_move_text", partialMove.getPartialMoveText());
        values.put("partial_move_type", partialMove.getPartialMoveType());
        values.put("user_id", partialMove.getUserId());
        values.put("board_checksum", partialMove.getBoardChecksum());
        // Dates are stored as text through dateToString and read back with getDate, so the two
        // formats must stay matched.
        values.put("created_at", dateToString(partialMove.getCreatedAt()));
        values.put("custom_properties", mapToString(partialMove.getCustomProperties()));
        return values;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.partialMoveColumns;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // The table is created when upgrading from any version below 225, after the base class's
        // own upgrade steps have run.
        if (oldVersion < 225) {
            createTable();
        }
    }

    @Override
    public void save(@NonNull PartialMove partialMove) {
        // An existing row with the same triple is rewritten in place with an UPDATE. A new triple
        // goes through create, and a null argument is only logged, never thrown.
        if (null != partialMove && existsPartialMove(partialMove.getGameId(),
                partialMove.getMoveIndex(), partialMove.getPartialMoveIndex())) {
            ContentValues values = getContentValues(partialMove);
            String[] bindArgs = new String[values.size()];
            StringBuilder sql = new StringBuilder("UPDATE " + getTableName() + " SET ");
            int i = 0;

            // The SET list and bindArgs are filled in the same loop, in the same key order, so
            // placeholder i always binds the value at bindArgs[i]. For example, ten content values
            // give ten placeholders and ten arguments.
            for (String key : values.keySet()) {
                if (i > 0) {
                    sql.append(",");
                }
                sql.append(key + " = ?");
                bindArgs[i] = values.getAsString(key);
                ++i;
            }

            // The WHERE clause matches on the key triple, so it targets the same row the existence
            // check found.
            sql.append(" WHERE " + "game_id" + " = " + partialMove.getGameId() +
                    " AND " + "move_index" + " = " + partialMove.getMoveIndex() +
                    " AND " + "partial_move_index" + " = " + partialMove.getPartialMoveIndex());

            mDatabaseManager.executeSqlStatement(sql.toString(), bindArgs);
        } else if (null != partialMove) {
            create(partialMove);
        } else {
            W2ComponentProvider.get().provideExceptionLogger().log(PartialMoveDatabaseStorage.class.getSimpleName(), "pModelObject is null");
        }
    }

    /**
     * A null list is ignored. Each element costs one existence query plus one write.
     */
    public void saveAll(List<PartialMove> partialMoves) {
        if (partialMoves != null) {
            for (PartialMove partialMove : partialMoves) {
                save(partialMove);
            }
        }
    }

    /**
     * Returns true when at least one row matches all three key columns; the cursor is closed even
     * if counting throws.
     */
    private boolean existsPartialMove(long gameId, int moveIndex, int partialMoveIndex) {
        Cursor c = null;
        boolean exists = false;
        try {
            String[] key = new String[]{"game_id", "move_index", "partial_move_index"};
            String[] values = new String[]{String.valueOf(gameId), String.valueOf(moveIndex), String.valueOf(partialMoveIndex)};
            c = mDatabaseManager.getCursor(getTableName(), key, key, values);
            int count = c.getCount();
            if (count > 0) {
                exists = true;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return exists;
    }

    /**
     * Overwrites only the id and created_at of the row that has the given triple. The other
     * columns are left unchanged.
     */
    public void updatePartialMove(long gameId, int moveIndex, int partialMoveIndex, String goodPartialMoveId, Date createdAt) {
        String tableName = getTableName();
        String stringCreatedAt = dateToString(createdAt);
        // Quotes are doubled so the id cannot break out of the SQL literal
        String escapedPartialMoveId = String.valueOf(goodPartialMoveId).replace("'", "''");
        mDatabaseManager.executeSqlStatement("UPDATE " + tableName + " SET " + "partial_move_id" + " = '"
                + escapedPartialMoveId + "', " + "created_at" + " = '" + stringCreatedAt + "' " + "WHERE "
                + "game_id" + " = " + gameId + " AND "
                + "move_index" + " = " + moveIndex + " AND "
                + "partial_move_index" + " = " + partialMoveIndex);
    }

    /**
     * Each move index is listed once, whatever the number of partial moves under it. On an error
     * the exception is reported, and the list gathered so far, possibly empty, is returned.
     */
    public List<Integer> getMoveIndicesWithPartialMoves(long gameId) {
        StringBuilder sql = new StringBuilder("SELECT DISTINCT " + "move_index" +
                " FROM " + getTableName() + " WHERE " + "game_id" +
                " = " + gameId);

        List<Integer> moveIndices = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(sql.toString());
            if (cursor.moveToFirst()) {
                do {
                    moveIndices.add(getInt(cursor, "move_index"));
                } while (cursor.moveToNext());
            }
        } catch (Exception pException) {
            WFApplication.getInstance().caughtException(pException);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return moveIndices;
    }

    /**
     * The list comes back in ascending partial move index order; this is the order
     * attachPartialMoves and getPartialMoves rely on.
     */
    public List<PartialMove> get(long gameId, int moveIndex) {
        return queryPartialMoves("SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + gameId +
                " AND " + "move_index" + " = " + moveIndex + " ORDER BY " + "partial_move_index" +
                " ASC;");
    }

    public PartialMove get(long gameId, int moveIndex, int partialMoveIndex) {
        return queryPartialMove("SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + gameId +
                " AND " + "move_index" + " = " + moveIndex +
                " AND " + "partial_move_index" + " = " + partialMoveIndex);
    }

    /**
     * Among this move's pending rows, the one with the lowest partial move index is returned, or
     * null if there is none.
     */
    public PartialMove getNextLocalPartialMove(long gameId, int moveIndex) {
        return queryPartialMove("SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + gameId +
                " AND " + "move_index" + " = " + moveIndex +
                " AND " + "partial_move_id" + " = '" + "local" + "' ORDER BY " +
                "partial_move_index" + " ASC LIMIT 1;");
    }

    /**
     * The list stays empty when the query returns no rows or throws; moveToFirst positions the
     * cursor before the rows are loaded.
     */
    private List<PartialMove> queryPartialMoves(String sql) {
        List<PartialMove> partialMoves = new ArrayList<PartialMove>();
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                partialMoves = loadListFromCursor(cursor);
            }
        } catch (Exception pException) {
            WFApplication.getInstance().caughtException(pException);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return partialMoves;
    }

    /**
     * Only the first row is read, and null means either no match or a reported failure.
     */
    private PartialMove queryPartialMove(String sql) {
        PartialMove partialMove = null;
        Cursor cursor = null;
        try {
            cursor = mDatabaseManager.getCursor(sql);
            if (cursor.moveToFirst()) {
                partialMove = loadFromCursor(cursor);
            }
        } catch (Exception pException) {
            WFApplication.getInstance().caughtException(pException);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return partialMove;
    }

    public void deletePartialMovesFromGame(long gameId) {
        String tableName = getTableName();
        mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " = " + gameId);
    }

    public void deletePartialMovesFromGames(List<Long> gameIds) {
        String tableName = getTableName();
        // Ids are joined with commas, so the list [3, 7] gives the clause game_id IN (3, 7).
        String in = Joiner.on(", ").join(gameIds);
        mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE " + "game_id" + " IN (" + in + ")");
    }

    /**
     * This removes all the partial moves starting from (inclusive) given partial move index.
     *
     * @param gameId           game id
     * @param moveIndex        move index
     * @param partialMoveIndex partial move index
     */
    public void deletePartialMovesFromPartialMoveIndex(long gameId, int moveIndex, int partialMoveIndex) {
        String tableName = getTableName();
        // Uses greater than or equal on the partial index, so the given partial move itself is
        // also removed.
        mDatabaseManager.executeSqlStatement("DELETE FROM " + tableName + " WHERE "
                + "game_id" + " = " + gameId + " AND "
                + "move_index" + " = " + moveIndex + " AND "
                + "partial_move_index" + " >= " + partialMoveIndex);
    }

    @Override
    public String getServerKeyColumnName() {
        return "partial_move_id";
    }

    @Override
    public String getTableName() {
        return "partial_moves";
    }
}
