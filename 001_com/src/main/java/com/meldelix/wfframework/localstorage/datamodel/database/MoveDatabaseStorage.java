/*
 * Stores chess-style game moves in a local SQLite table named "moves" and reads them back as Move
 * objects. Each row holds board coordinates, a promotion value, the owning game and user, a
 * per-game move_index, text, a board checksum and custom properties packed into one string. A
 * move_id of -1 marks a move the server has not yet confirmed; updateMove later writes the server
 * id over it. Read queries open a cursor, turn rows into Moves through loadFromCursor, report any
 * exception to WFApplication and always close the cursor, so failures come back as empty or
 * missing results rather than thrown errors.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.common.base.Joiner;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.exception.MoveNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Persistence for Move rows, built on the shared DatabaseModelStorage behaviour through the table
 * name, column list, server key column and the row-to-object and object-to-row hooks it overrides.
 */
public class MoveDatabaseStorage extends DatabaseModelStorage<Move> {
    public MoveDatabaseStorage(DatabaseManager databaseManager, String databaseName) {
        super(databaseManager, databaseName);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        databaseManager.createTable(tableName);
        databaseManager.addColumn("move_id", getTableName(), DatabaseManager.DataType.Long, true);
        databaseManager.addColumn("x1", getTableName(), DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("x2", getTableName(), DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("y1", getTableName(), DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("y2", getTableName(), DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("promoted", getTableName(), DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("game_id", getTableName(), DatabaseManager.DataType.Long, true);
        databaseManager.addColumn("createdAt", getTableName(), DatabaseManager.DataType.Date, false);
        databaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.Long, false);
        databaseManager.addColumn("move_index", tableName, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("move_text", tableName, DatabaseManager.DataType.String, false);
        databaseManager.addColumn("board_checksum", tableName, DatabaseManager.DataType.Int, false);
        databaseManager.addColumn("custom_properties", tableName, DatabaseManager.DataType.String, false);

        // Indexes game_id with move_index, the pair that get, hasMove, updateMove and the
        // delete-from-index query all filter on.
        databaseManager.addIndexToColumn("game_id", "move_index", getTableName(), true);
        // Indexes game_id with move_id, which getNextLocalMove and the confirmed-only max query
        // filter on when looking for -1 or non -1 ids.
        databaseManager.addIndexToColumn("game_id", "move_id", getTableName(), false);
    }

    @Override
    protected Move loadFromCursor(Cursor cursor) {
        int pkId = getIntColumn(cursor, "pk");
        long serverId = getLongColumn(cursor, "move_id");
        int x1 = getIntColumn(cursor, "x1");
        int x2 = getIntColumn(cursor, "x2");
        int y1 = getIntColumn(cursor, "y1");
        int y2 = getIntColumn(cursor, "y2");
        int promoted = getIntColumn(cursor, "promoted");
        long gameId = getLongColumn(cursor, "game_id");
        Date createdAt = getDateColumn(cursor, "createdAt");
        long userId = getLongColumn(cursor, "user_id");
        int moveIndex = getIntColumn(cursor, "move_index");
        String text = getStringColumn(cursor, "move_text");
        int boardChecksum = getIntColumn(cursor, "board_checksum");
        String customPropertiesString = getStringColumn(cursor, "custom_properties");
        Map<String, String> customProperties = this.parseKeyValueString(customPropertiesString);

        // The constructor takes arguments in a different order from the column reads above (ids,
        // date, user, index, then coordinates), so any new column must be added in both places in
        // matching positions.
        return new Move(pkId, serverId, gameId, createdAt, userId, moveIndex, x1, x2, y1, y2, promoted, text, boardChecksum , customProperties);
    }

    @Override
    protected ContentValues getContentValues(Move dataModel) {
        ContentValues values = new ContentValues();
        values.put("move_id", dataModel.getMoveId());
        values.put("x1", dataModel.getX1());
        values.put("x2", dataModel.getX2());
        values.put("y1", dataModel.getY1());
        values.put("y2", dataModel.getY2());
        values.put("promoted", dataModel.getPromoted());
        values.put("game_id", dataModel.getGameId());
        // createdAt is stored as ISO 8601 text, the same form updateMove writes, so the
        // MAX(createdAt) lookup in getLastMoveByUser compares these strings.
        values.put("createdAt", DateUtils.dateToISO8601(dataModel.getCreatedAt()));
        values.put("user_id", dataModel.getUserId());
        values.put("move_index", dataModel.getMoveIndex());
        values.put("move_text", this.escapeQuotes(dataModel.getText()));
        values.put("board_checksum", dataModel.getBoardChecksum());
        // The map is flattened to one string column; loadFromCursor reverses it with
        // parseKeyValueString.
        values.put("custom_properties", this.serializeKeyValues(dataModel.getCustomProperties()));
        return values;
    }

    @Override
    protected String getTableName() {
        return "moves";
    }

    @Override
    protected String[] getColumns() { return LocalStorageConstants.moveColumns; }

    @Override
    protected String getServerKeyColumnName() {
        return "move_id";
    }

    /**
     * Find all moves in a game by Game Id
     */
    public List<Move> findByGameId(long inGameId) {
        // Ascending move_index returns the game's moves in play order, for example indexes 0, 1, 2
        // rather than insertion order.
        String query = "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + inGameId + " ORDER BY " + "move_index" + " ASC;";
        // Returns an empty list, never null, when the game has no moves or the query fails.
        return this.queryMoves(query);
    }

    /**
     * Find all moves by a user Id
     */
    public List<Move> findByUserId(long inUserId) {
        // Moves from different games are mixed in the result and ordered only by move_index, so
        // index 3 of one game can sit next to index 3 of another.
        String query = "SELECT * FROM " + getTableName() + " WHERE " + "user_id" + " = " + inUserId + " ORDER BY " + "move_index" + " ASC;";
        return this.queryMoves(query);
    }


    /**
     * Get a move by gameId and moveIndex
     * @throws MoveNotFoundException if no such move is stored
     */
    public Move get(long pGameId, int pMoveIndex) throws MoveNotFoundException {
        String query = "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " + pGameId + " AND " + "move_index" + " = " + pMoveIndex;
        // queryMove yields null both for no matching row and for a failed query, and both cases
        // become MoveNotFoundException.
        Move move = this.queryMove(query);
        if(move == null) {
            throw new MoveNotFoundException("Could not find " + Move.class.getSimpleName() + " for pGameId: '" + pGameId + "' and pMoveIndex: '" + pMoveIndex + "'.");
        }
        return move;
    }

    /**
     * Gets the first move in a game that has a move id == -1, indicating this move hasn't been confirmed by
     * the server yet.
     */
    public Move getNextLocalMove(long gameId) {
        // Picks the lowest-index move still carrying move_id -1, or null when every move of the
        // game is confirmed or the query fails.
        String query = "SELECT * FROM " + getTableName() + " WHERE " + "game_id" + " = " +
                gameId + " AND " + "move_id" + " = -1" + " ORDER BY " + "move_index" + " ASC LIMIT 1;";
        return this.queryMove(query);
    }

    /**
     * Shared runner for multi-row selects; the list starts empty so no-row and exception cases
     * return an empty list.
     */
    private List<Move> queryMoves(String query) {
        List<Move> moves = new ArrayList<Move>();
        Cursor cursor = null;

        try {
            cursor = databaseManager.getCursor(query);
            // moveToFirst both checks that a row exists and positions the cursor where loadList
            // starts reading.
            if(cursor.moveToFirst()) {
                moves = loadList(cursor);
            }
        }
        catch(Exception e) {
            // Exceptions are reported and swallowed, so callers cannot tell a failed query from an
            // empty result.
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            // The null check covers getCursor throwing before a cursor was assigned.
            if(cursor != null) cursor.close();
        }

        return moves;
    }

    /**
     * Single-row variant of queryMoves; only the first row is loaded and null is returned when
     * there is none or the query fails.
     */
    private Move queryMove(String query) {
        Move move = null;
        Cursor cursor = null;

        try {
            cursor = databaseManager.getCursor(query);
            if(cursor.moveToFirst()) {
                move = loadFromCursor(cursor);
            }
        }
        catch(Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if(cursor != null) cursor.close();
        }

        return move;
    }
    
    /**
     * Checks to see if we have a move with the specified index
     */
    public boolean hasMove(long pGameId, int pMoveIndex) {
        int count = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT COUNT(");
        sb.append("move_index");
        sb.append(") AS cnt FROM ");
        sb.append(getTableName());
        sb.append(" WHERE ");
        sb.append("game_id");
        sb.append(" = ");
        sb.append(pGameId);
        sb.append(" AND ");
        sb.append("move_index");
        sb.append(" = ");
        sb.append(pMoveIndex);
        
        Cursor cursor = null;

        try {
            cursor = databaseManager.getCursor(sb.toString());
            if(cursor.moveToFirst()) {
                // COUNT always yields one row, so a missing move reads as cnt 0 and the method
                // returns false.
                count = getIntColumn(cursor, "cnt");
            }
        }
        catch(Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if(cursor != null) cursor.close();
        }

        return count > 0;
    }
    
    /**
     * Obtain a count of the number of moves for the specified game id.
     */
    public int getMoveCountForGame(long pGameId) {
        int count = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT COUNT(");
        sb.append("move_index");
        sb.append(") AS cnt FROM ");
        sb.append(getTableName());
        sb.append(" WHERE ");
        sb.append("game_id");
        sb.append(" = ");
        sb.append(pGameId);
        
        Cursor cursor = null;

        try {
            cursor = databaseManager.getCursor(sb.toString());
            if(cursor.moveToFirst()) {
                count = getIntColumn(cursor, "cnt");
            }
        }
        catch(Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if(cursor != null) cursor.close();
        }
        
        return count;
    }
    
    /**
     * Obtain the moveIndex of the last move that has been confirmed in the specified game.
     * @throws MoveNotFoundException if the game has no confirmed move
     */
    public int getLastConfirmedMoveIndex(long pGameId) throws MoveNotFoundException {
        // Confirmed means move_id is not -1, so if indexes 0 to 4 are stored and only 0 to 2 have
        // server ids, this returns 2.
        return this.queryLastMoveIndex(pGameId, true);
    }
    
    /**
     * Obtain the moveIndex of the last move in the specified game.  Keep in mind
     * that this may return a move index that has not been confirmed with the server yet.
     * @throws MoveNotFoundException if the game has no move
     */
    public int getLastMoveIndex(long pGameId) throws MoveNotFoundException {
        // Counts unconfirmed moves too; with indexes 0 to 4 stored this returns 4 whether or not 3
        // and 4 have server ids.
        return this.queryLastMoveIndex(pGameId, false);
    }
    
    /**
     * This method is used to query the highest moveIndex from the local move database.  This can return
     * an unconfirmed move, too.
     * @param pGameId - Id of the game we're interested in.
     * @param pOnlyGetConfirmed - Set to true if the caller wishes to only obtain moveIndex's of moves that
     *  have been confirmed with the server.
     * @throws MoveNotFoundException if no matching move is found
     */
    private int queryLastMoveIndex(long pGameId, boolean pOnlyGetConfirmed) throws MoveNotFoundException {
        // The -1 start doubles as the not-found marker checked after the query, covering no rows,
        // a NULL maximum and a swallowed exception.
        int moveIndex = -1;
        
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT MAX(");
        sb.append("move_index");
        sb.append(") AS maxMoveIndex FROM ");
        sb.append(getTableName());
        sb.append(" WHERE ");
        sb.append("game_id");
        sb.append(" = ");
        sb.append(pGameId);
        // Excluding move_id -1 leaves only moves the server has acknowledged.
        if(pOnlyGetConfirmed) {
            sb.append(" AND ");
            sb.append("move_id");
            sb.append(" != -1");
        }
        
        Cursor cursor = null;
        try {
            cursor = databaseManager.getCursor(sb.toString());
            // MAX over no rows still returns one row whose value is NULL; the isNull check stops
            // that being read as index 0, so an empty game keeps -1 and throws instead of
            // reporting move 0.
            if(cursor.moveToFirst() && !cursor.isNull(cursor.getColumnIndex("maxMoveIndex"))) {
                moveIndex = getIntColumn(cursor, "maxMoveIndex");
            }
        }
        catch(Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if(cursor != null) cursor.close();
        }
        
        // Any negative result, including one from a failed query, is turned into
        // MoveNotFoundException for the caller.
        if(moveIndex < 0) {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("Could not find last ");
            messageBuilder.append(pOnlyGetConfirmed ? "confirmed " : "");
            messageBuilder.append(Move.class.getSimpleName());
            messageBuilder.append(" for pGameId: '");
            messageBuilder.append(pGameId);
            messageBuilder.append("'.");
            throw new MoveNotFoundException(messageBuilder.toString());
        }
        
        return moveIndex;
    }

    /**
     * Two lookups in sequence: the highest stored index, then get for that index; either step
     * throws MoveNotFoundException when nothing is found.
     */
    public Move getLastMove(long pGameId) throws MoveNotFoundException {
        int moveIndex = this.getLastMoveIndex(pGameId);
        if(moveIndex < 0) {
            throw new MoveNotFoundException(
                "Could not find last " + Move.class.getSimpleName() + " for pGameId: '" + pGameId + "'."
            );
        }

        return get(pGameId, moveIndex);
    }

    /**
     * Finds the user's most recent move across all games by createdAt, throwing
     * MoveNotFoundException when the user has none or the query fails.
     */
    public Move getLastMoveByUser(long pUserId) throws MoveNotFoundException {
        Move move = null;

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ");
        sb.append(getTableName());

        // select the move whose createdAt equals the latest createdAt of the user's moves
        sb.append(" WHERE ");
        sb.append("createdAt");
        sb.append(" = (SELECT MAX(");
        sb.append("createdAt");
        sb.append(") FROM ");
        sb.append(getTableName());
        sb.append(" WHERE ");
        sb.append("user_id");
        sb.append(" = ");
        sb.append(pUserId);
        sb.append(')');
        // The outer user_id filter is needed because another user's move could share the same
        // latest createdAt text; without it that move could be returned.
        sb.append(" AND ");
        sb.append("user_id");
        sb.append(" = ");
        sb.append(pUserId);

        Cursor cursor = null;
        try {
            cursor = this.databaseManager.getCursor(sb.toString());
            // Only the first returned row is loaded, so when two of the user's moves have the same
            // createdAt the query does not fix which one comes back.
            if(cursor.moveToFirst()) {
                move = this.loadFromCursor(cursor);
            }
        }
        catch(Exception e) {
            WFApplication.getInstance().caughtException(e);
        }
        finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        if(move == null) {
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append("Could not find last ");
            messageBuilder.append(Move.class.getSimpleName());
            messageBuilder.append(" for pUserId: '");
            messageBuilder.append(pUserId);
            messageBuilder.append("'.");
            throw new MoveNotFoundException(messageBuilder.toString());
        }

        return move;
    }

    /**
     * Deletes all moves associated with a specific game.
     */
    public void deleteMovesFromGame(long pGameId) {
        String tableName = this.getTableName();
        StringBuilder query = new StringBuilder();
        query.append("DELETE FROM ");
        query.append(tableName);
        query.append(" WHERE ");
        query.append("game_id");
        query.append(" = ");
        query.append(pGameId);
        
        this.databaseManager.executeSqlStatement(query.toString());
    }
    
    /**
     * Deletes all moves associated with a set of games.
     */
    public void deleteMovesFromGames(List<Long> pGameIds) {
        String tableName = this.getTableName();
        // Joiner renders the ids as a comma list, for example [4, 9] becomes "4, 9" and the clause
        // reads IN (4, 9); Guava's Joiner throws NullPointerException if the list holds a null
        // element.
        String commaSeparatedGameIds = Joiner.on(", ").join(pGameIds);
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("DELETE FROM ");
        queryBuilder.append(tableName);
        queryBuilder.append(" WHERE ");
        queryBuilder.append("game_id");
        queryBuilder.append(" IN (").append(commaSeparatedGameIds).append(")");

        this.databaseManager.executeSqlStatement(queryBuilder.toString());
    }
    
    /**
     * Deletes all moves in a game starting at moveIndex and greater/newer.
     */
    public void deleteMovesFromMoveIndex(long pGameId, int pMoveIndex) {
        String tableName = this.getTableName();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("DELETE FROM ");
        queryBuilder.append(tableName);
        queryBuilder.append(" WHERE ");
        queryBuilder.append("game_id");
        queryBuilder.append(" = ");
        queryBuilder.append(pGameId);
        queryBuilder.append(" AND ");
        queryBuilder.append("move_index");
        queryBuilder.append(" >= ");
        queryBuilder.append(pMoveIndex);

        this.databaseManager.executeSqlStatement(queryBuilder.toString());
    }

    /**
     * Updates the move id and timestamp of a move in the moves table.
     */
    public void updateMove(long pGameId, int pMoveIndex, long pMoveId, Date pModifiedDate) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("UPDATE ");
        queryBuilder.append(this.getTableName());
        queryBuilder.append(" SET ");
        queryBuilder.append("move_id");
        queryBuilder.append(" = ?, ");
        queryBuilder.append("createdAt");
        queryBuilder.append(" = ?");
        queryBuilder.append(" WHERE ");
        queryBuilder.append("game_id");
        queryBuilder.append(" = ? AND ");
        queryBuilder.append("move_index = ?");
        
        // Values go through bound arguments in placeholder order: move id, timestamp, game id,
        // move index.
        this.databaseManager.executeSqlStatement(queryBuilder.toString(), 
            new String[]{String.valueOf(pMoveId), DateUtils.dateToISO8601(pModifiedDate), 
                         String.valueOf(pGameId), String.valueOf(pMoveIndex)}
        );
    }
    
    /**
     * Replaces the stored custom properties of one move, found by game and index, with the map in
     * its serialized string form.
     */
    public void updateMoveCustomProperties(long pGameId, int pMoveIndex, Map<String, String> pCustomProperties) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("UPDATE ");
        queryBuilder.append(this.getTableName());
        queryBuilder.append(" SET ");
        queryBuilder.append("custom_properties");
        queryBuilder.append(" = ?");
        queryBuilder.append(" WHERE ");
        queryBuilder.append("game_id");
        queryBuilder.append(" = ? AND ");
        queryBuilder.append("move_index = ?");
        
        // The three bound values line up with the placeholders as custom properties, game id, move
        // index.
        this.databaseManager.executeSqlStatement(queryBuilder.toString(), 
            new String[]{String.valueOf(serializeKeyValues(pCustomProperties)), 
                         String.valueOf(pGameId), String.valueOf(pMoveIndex)});
    }
}
