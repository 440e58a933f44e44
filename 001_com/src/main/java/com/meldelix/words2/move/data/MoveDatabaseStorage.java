/*
 * Keeps game moves in a local "moves" table, turning rows into Move objects in loadFromCursor and
 * back in getContentValues, and answers lookups by game and by user that are built as SQL strings
 * over the shared mDatabaseManager. Each read helper opens a cursor, reads what it needs, reports
 * any exception to WFApplication's caughtException and closes the cursor in finally, so a failed
 * query returns an empty list, null, false, zero or -1 instead of throwing. A move_id of -1 marks
 * a move with no confirmed server id; getNextLocalMove and the confirmed-only index lookup filter
 * on it, and updateMove rewrites move_id and createdAt for one game and move index. Lookups that
 * must return a row throw MoveNotFoundException.
 */
package com.meldelix.words2.move.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DatabaseManager.DataType;
import com.meldelix.words2.game.domain.MoveGameSimulation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MoveDatabaseStorage extends DatabaseModelStorage<Move> {
  public MoveDatabaseStorage(DatabaseManager pDatabaseManager, String pOwnerId) {
    super(pDatabaseManager, pOwnerId);
  }

  @Override
  public String getTableName() {
    return "moves";
  }

  @Override
  public String getServerKeyColumnName() {
    return "move_id";
  }

  @Override
  public void createTable() {
    final String table = getTableName();
    mDatabaseManager.createTable(table);
    mDatabaseManager.addColumn("move_id", table, DataType.Long, true);
    mDatabaseManager.addColumn("x1", table, DataType.Int, false);
    mDatabaseManager.addColumn("x2", table, DataType.Int, false);
    mDatabaseManager.addColumn("y1", table, DataType.Int, false);
    mDatabaseManager.addColumn("y2", table, DataType.Int, false);
    mDatabaseManager.addColumn("game_id", table, DataType.Long, true);
    mDatabaseManager.addColumn("createdAt", table, DataType.Date, false);
    mDatabaseManager.addColumn("user_id", table, DataType.Long, false);
    mDatabaseManager.addColumn("move_index", table, DataType.Int, false);
    mDatabaseManager.addColumn("move_text", table, DataType.String, false);
    mDatabaseManager.addColumn("board_checksum", table, DataType.Int, false);
    mDatabaseManager.addColumn("custom_properties", table, DataType.String, false);
    // The index flagged unique pairs game_id with move_index, so a game holds at most one row per
    // index; get, hasMove, updateMove and updateMoveCustomProperties rely on that pair naming a
    // single row.
    mDatabaseManager.addIndexToColumn("game_id", "move_index", getTableName(), /* pIsUnique */ true);
    mDatabaseManager.addIndexToColumn("game_id", "move_id", getTableName(), /* pIsUnique */ false);
    // upgradeTable also adds this column for databases created before version 241, so new and
    // upgraded tables end up with the same columns.
    mDatabaseManager.addColumn("server_create_game_over_move", table, DataType.Bool, false);
  }

  @Override
  public void upgradeTable(int pOldVersion, int pNewVersion) {
    // The base upgrade runs before the version check; an old version of 240 adds the column, while
    // 241 or later skips it because createTable already made it.
    super.upgradeTable(pOldVersion, pNewVersion);

    if (pOldVersion < 241) {
      mDatabaseManager.addColumn("server_create_game_over_move", getTableName(), DataType.Bool, false);
    }
  }

  @Override
  protected Move loadFromCursor(Cursor pCursor) {
    int rowId = getInt(pCursor, "pk");
    long moveId = getLong(pCursor, "move_id");
    int x1 = getInt(pCursor, "x1");
    int x2 = getInt(pCursor, "x2");
    int y1 = getInt(pCursor, "y1");
    int y2 = getInt(pCursor, "y2");
    long gameId = getLong(pCursor, "game_id");
    Date creationDate = getDate(pCursor, "createdAt");
    long userId = getLong(pCursor, "user_id");
    int moveIndex = getInt(pCursor, "move_index");
    String word = getString(pCursor, "move_text");
    int boardId = getInt(pCursor, "board_checksum");
    boolean serverCreateGameOverMove = getBoolean(pCursor, "server_create_game_over_move");
    // custom_properties is a single text column; stringToMap reverses the mapToString used in
    // getContentValues and updateMoveCustomProperties.
    Map<String, String> customProperties = stringToMap(getString(pCursor, "custom_properties"));

    return new Move(rowId, moveId, gameId, creationDate, userId, moveIndex,
            x1, x2, y1, y2, word, boardId, serverCreateGameOverMove, customProperties);
  }

  @Override
  protected ContentValues getContentValues(Move pValueToSave) {
    ContentValues values = new ContentValues();
    values.put("move_id", pValueToSave.getMoveId());
    values.put("x1", pValueToSave.getX1());
    values.put("x2", pValueToSave.getX2());
    values.put("y1", pValueToSave.getY1());
    values.put("y2", pValueToSave.getY2());
    values.put("game_id", pValueToSave.getGameId());
    // Dates are written through dateToString and read back through getDate, so those two must
    // agree on the stored format.
    values.put("createdAt", dateToString(pValueToSave.getCreatedAt()));
    values.put("user_id", pValueToSave.getUserId());
    values.put("move_index", pValueToSave.getMoveIndex());
    values.put("move_text", escapeString(pValueToSave.getText()));
    values.put("board_checksum", pValueToSave.getBoardChecksum());
    values.put("server_create_game_over_move", pValueToSave.getServerCreateGameOverMove());
    values.put("custom_properties", mapToString(pValueToSave.getCustomProperties()));

    return values;
  }

  @Override
  public String[] getColumns() {
    // Column names here come from LocalStorageConstants.moveColumns rather than from the literals
    // in createTable.
    return LocalStorageConstants.moveColumns;
  }

  /**
   * Builds replay entries from only user_id and custom_properties, ordered by move_index so list
   * order follows play order; a failure partway through keeps the entries already added and
   * returns them.
   */
  public List<MoveGameSimulation> getMovesForGameSimulation(long pGameId) {
    String query = "SELECT user_id, custom_properties FROM " + getTableName() + " WHERE game_id = " + pGameId + " ORDER BY move_index ASC;";

    List<MoveGameSimulation> values = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = mDatabaseManager.getCursor(query);
      if (cursor.moveToFirst()) {
        do {
         long playerId = getLong(cursor, "user_id");
          Map<String, String> customProperties = stringToMap(getString(cursor, "custom_properties"));

          // A missing "points" key passes null to Integer.parseInt, which throws just as it does
          // for non-numeric text, so both cases leave points at 0; "12" gives 12.
          int points = 0;
          String pointsArg = customProperties.get("points");
          try {
            points = Integer.parseInt(pointsArg);
          } catch (Exception pException) {
            // Something went wrong with parsing the custom properties data for the points value.
          }

          // Only the first comma-separated entry of "words" is kept: "CAT,AT" becomes "CAT"; a
          // comma at index 0, as in ",AT", is not cut, and a null or empty value passes through
          // unchanged.
          String wordPlayed = customProperties.get("words");
          if (!TextUtils.isEmpty(wordPlayed)) {
            int wordsIndex = wordPlayed.indexOf(",");
            if (wordsIndex > 0) {
              wordPlayed = wordPlayed.substring(0, wordsIndex);
            }
          }

          values.add(
              MoveGameSimulation.builder()
                  .playerId(playerId)
                  .wordPlayed(wordPlayed)
                  .points(points)
                  .build());
        } while (cursor.moveToNext());
      }
    } catch (Exception pException) {
      WFApplication.getInstance().caughtException(pException);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return values;
  }

  /**
   * Rows come back in move_index order; an empty game or a failed query gives an empty list.
   */
  public List<Move> findByGameId(long pGameId) {
    String query = "SELECT * FROM " + getTableName() + " WHERE game_id = " + pGameId + " ORDER BY move_index ASC;";
    return queryMoves(query);
  }

  /**
   * Matches every game the user played, so move indices from different games interleave in the
   * ordering.
   */
  public List<Move> findByUserId(long pUserId) {
    String query = "SELECT * FROM " + getTableName() + " WHERE user_id = " + pUserId + " ORDER BY move_index ASC;";
    return queryMoves(query);
  }

  /**
   * querySingleMove returns null both for no matching row and for a caught query failure, so
   * either case surfaces here as MoveNotFoundException.
   */
  public Move get(long pGameId, int pMoveIndex) throws MoveNotFoundException {
    String query = "SELECT * FROM " + getTableName()
                   + " WHERE game_id = " + pGameId
                   + " AND move_index = " + pMoveIndex;

    Move move = querySingleMove(query);

    if (move == null) {
      String message = "Could not find " + Move.class.getSimpleName()
                       + " for pGameId: '" + pGameId + "'" +
                       " and pMoveIndex: '" + pMoveIndex + "'.";
      throw new MoveNotFoundException(message);
    }

    return move;
  }

  /**
   * Returns the lowest-indexed move of the game still holding move_id -1, or null when none is
   * left or the query failed.
   */
  public Move getNextLocalMove(long pGameId) {

    String query = "SELECT * FROM " + getTableName()
                   + " WHERE game_id = " + pGameId
                   + " AND move_id = -1 ORDER BY move_index ASC LIMIT 1;";

    return querySingleMove(query);
  }

  /**
   * moveToFirst positions the cursor on the first row before loadListFromCursor reads from it;
   * with no rows the initial empty list is returned.
   */
  private List<Move> queryMoves(String pQuery) {
    Cursor cursor = null;
    List<Move> values = new ArrayList<>();

    try {
      cursor = mDatabaseManager.getCursor(pQuery);
      if (cursor.moveToFirst()) {
        values = loadListFromCursor(cursor);
      }
    } catch (Exception pException) {
      WFApplication.getInstance().caughtException(pException);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return values;
  }

  /**
   * Only the first matching row is read, even if the query matches more.
   */
  private Move querySingleMove(String pQuery) {
    Cursor cursor = null;
    Move value = null;

    try {
      cursor = mDatabaseManager.getCursor(pQuery);
      if (cursor.moveToFirst()) {
        value = loadFromCursor(cursor);
      }
    } catch (Exception pException) {
      WFApplication.getInstance().caughtException(pException);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return value;
  }

  /**
   * COUNT yields one row, holding 0 when nothing matches; a failed query also leaves value at 0,
   * so the result is false.
   */
  public boolean hasMove(long pGameId, int pMoveIndex) {
    StringBuilder builder = new StringBuilder()
        .append("SELECT ")
        .append("COUNT(")
        .append("move_index")
        .append(") AS cnt")
        .append(" FROM ")
        .append(getTableName())
        .append(" WHERE ")
        .append("game_id")
        .append(" = ")
        .append(pGameId)
        .append(" AND ")
        .append("move_index")
        .append(" = ")
        .append(pMoveIndex);

    Cursor cursor = null;
    int value = 0;
    try {
      cursor = mDatabaseManager.getCursor(builder.toString());
      if (cursor.moveToFirst()) {
        value = getInt(cursor, "cnt");
      }
    } catch (Exception pException) {
      WFApplication.getInstance().caughtException(pException);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return value > 0;
  }

  /**
   * Counts the game's rows in one query; a failed query returns 0.
   */
  public int getMoveCountForGame(long pGameId) {
    StringBuilder builder = new StringBuilder()
        .append("SELECT ")
        .append("COUNT(")
        .append("move_index")
        .append(") AS cnt")
        .append(" FROM ")
        .append(getTableName())
        .append(" WHERE ")
        .append("game_id")
        .append(" = ")
        .append(pGameId);

    Cursor cursor = null;
    int value = 0;
    try {
      cursor = mDatabaseManager.getCursor(builder.toString());
      if (cursor.moveToFirst()) {
        value = getInt(cursor, "cnt");
      }
    } catch (Exception pException) {
      WFApplication.getInstance().caughtException(pException);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return value;
  }

  /**
   * Fetches the last move index that is 'confirmed'.
   * A move is usually considered 'confirmed' if
   * it has a valid move_id.
   *
   * @param pGameId The id of the game.
   * @return The highest move index for the game.
   * @throws MoveNotFoundException If no move was found.
   */
  public int getLastConfirmedMoveIndex(long pGameId) throws MoveNotFoundException {
    return queryLastMoveIndex(pGameId, true);
  }

  /**
   * Fetches the last move index, regardless of if it
   * is 'confirmed' or not.
   *
   * @param pGameId The id of the game.
   * @return The highest move index for the game.
   * @throws MoveNotFoundException If no move was found.
   */
  public int getLastMoveIndex(long pGameId) throws MoveNotFoundException {
    return queryLastMoveIndex(pGameId, false);
  }

  /**
   * MAX over no matching rows returns a single NULL row, hence the isNull check; value then stays
   * -1 and the method throws. For a game with indices 0 to 4 where only index 4 has move_id -1,
   * confirmed-only gives 3 and the other mode gives 4.
   */
  private int queryLastMoveIndex(long pGameId, boolean pConfirmedOnly) throws MoveNotFoundException {

    StringBuilder builder = new StringBuilder();
    builder.append("SELECT MAX(");
    builder.append("move_index");
    builder.append(") AS maxMoveIndex");

    builder.append(" FROM ");
    builder.append(getTableName());
    builder.append(" WHERE ");
    builder.append("game_id");
    builder.append(" = ");
    builder.append(pGameId);

    if (pConfirmedOnly) {
      builder.append(" AND ");
      builder.append("move_id");
      builder.append(" != -1"); // move_id col = -1 -> not a 'confirmed' move.
    }

    Cursor cursor = null;
    int value = -1;
    try {
      cursor = mDatabaseManager.getCursor(builder.toString());
      if (cursor.moveToFirst() && !isNull(cursor, "maxMoveIndex")) {
        value = getInt(cursor, "maxMoveIndex");
      }
    } catch (Exception pException) {
      WFApplication.getInstance().caughtException(pException);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    // A negative value here covers no rows, a NULL maximum and a caught query failure alike.
    if (value < 0) {
      StringBuilder errorMessageBuilder = new StringBuilder();
      errorMessageBuilder.append("Could not find last ");
      errorMessageBuilder.append(pConfirmedOnly ? "confirmed " : "");
      errorMessageBuilder.append(Move.class.getSimpleName());
      errorMessageBuilder.append(" for pGameId: '");
      errorMessageBuilder.append(pGameId);
      errorMessageBuilder.append("'.");
      throw new MoveNotFoundException(errorMessageBuilder.toString());
    }

    return value;
  }

  /**
   * Takes two queries: the highest index from getLastMoveIndex, then the full row through get,
   * which throws if that row cannot be read.
   */
  public Move getLastMove(long pGameId) throws MoveNotFoundException {
    int moveIndex = this.getLastMoveIndex(pGameId);
    if (moveIndex >= 0) {
      return this.get(pGameId, moveIndex);
    } else {
      throw new MoveNotFoundException("Could not find last " + Move.class.getSimpleName() + " for pGameId: '" + pGameId + "'.");
    }
  }

  /**
   * Returns the newest move's createdAt as milliseconds since the epoch; it falls back to 0 when
   * the row has no date, is gone by the second query, or the query fails.
   */
  public long getLastMoveCreationTime(long pGameId) throws MoveNotFoundException {
    int moveIndex = this.getLastMoveIndex(pGameId);
    if (moveIndex >= 0) {
      String query = "SELECT " + "createdAt"
          + " FROM " + getTableName()
          + " WHERE " + "game_id" + " = " + pGameId
          + " AND " + "move_index" + " = " + moveIndex;
      Cursor cursor = null;
      long creationTime = 0;
      try {
        cursor = mDatabaseManager.getCursor(query);
        if (cursor.moveToFirst()) {
          Date creationDate = getDate(cursor, "createdAt");
          if (creationDate != null) {
            creationTime = creationDate.getTime();
          }
        }
      } catch (Exception pException) {
        WFApplication.getInstance().caughtException(pException);
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }

      return creationTime;
    } else {
      throw new MoveNotFoundException("Could not find last " + Move.class.getSimpleName() + " for pGameId: '" + pGameId + "'.");
    }
  }

  /**
   * Finds the user's row at the user's newest createdAt; only the first row is returned.
   */
  public Move getLastMoveByUser(long pUserId) throws MoveNotFoundException {
    // The subquery finds the user's newest createdAt and the outer filter repeats user_id, since
    // other users' rows can share that timestamp. A user with no rows makes MAX return NULL, the
    // equality matches nothing and the method throws.
    StringBuilder queryStringBuilder = new StringBuilder()
        .append("SELECT * FROM ").append(getTableName())
        .append(" WHERE ").append("createdAt")
        .append(" = (SELECT MAX(").append("createdAt")
        .append(") FROM ").append(getTableName())
        .append(" WHERE ").append("user_id").append(" = ").append(pUserId)
        .append(')')
        .append(" AND ").append("user_id").append(" = ").append(pUserId);

    Move move = null;
    Cursor cursor = null;
    try {
      cursor = mDatabaseManager.getCursor(queryStringBuilder.toString());
      if (cursor.moveToFirst()) {
        move = loadFromCursor(cursor);
      }
    } catch (Exception pException) {
      WFApplication.getInstance().caughtException(pException);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    if (move != null) {
      return move;
    } else {
      throw new MoveNotFoundException("Could not find last " + Move.class.getSimpleName() + " for pUserId: '" + pUserId + "'.");
    }
  }

  /**
   * Removes every move of the game, confirmed or not.
   */
  public void deleteMovesFromGame(long pGameId) {
    String table = getTableName();
    String query = "DELETE FROM " + table
                   + " WHERE game_id = " + pGameId;
    mDatabaseManager.executeSqlStatement(query);
  }

  public void deleteMovesFromGames(List<Long> gameIds) {
    String table = getTableName();
    // Joiner writes the ids comma-separated, so [3, 7] becomes "WHERE game_id IN (3, 7)"; a null
    // id in the list makes Joiner throw NullPointerException.
    String gameIdQuery = Joiner.on(", ").join(gameIds);
    String query = "DELETE FROM " + table
        + " WHERE game_id IN ("+gameIdQuery+")";
    mDatabaseManager.executeSqlStatement(query);
  }

  /**
   * Deletion includes the given index: from 5, moves 5, 6 and later go while 0 to 4 stay.
   */
  public void deleteMovesFromMoveIndex(long pGameId, int pFromMoveIndex) {
    String table = getTableName();
    String query = "DELETE FROM " + table
                   + " WHERE game_id = " + pGameId
                   + " AND move_index >= " + pFromMoveIndex;
    mDatabaseManager.executeSqlStatement(query);
  }

  public void updateMove(long pGameId, int pMoveIndex, long pMoveId, Date pCreationDate) {
    String query = "UPDATE " + getTableName()
                   + " SET move_id = ?, createdAt = ?"
                   + " WHERE game_id = ? AND move_index = ?";

    // The values bind to the ? placeholders in order as strings, and the date uses the same
    // dateToString format as getContentValues.
    String[] selectionArgs = {String.valueOf(pMoveId), dateToString(pCreationDate),
                              String.valueOf(pGameId), String.valueOf(pMoveIndex)};
    mDatabaseManager.executeSqlStatement(query, selectionArgs);
  }

  public void updateMoveCustomProperties(long pGameId, int pMoveIndex, Map<String, String> pCustomPropertiesMap) {
    String query = "UPDATE " + getTableName()
        + " SET custom_properties = ?"
        + " WHERE game_id = ? AND move_index = ?";

    // The whole custom_properties text is replaced, so keys absent from the new map are lost
    // rather than merged.
    String[] selectionArgs = {String.valueOf(mapToString(pCustomPropertiesMap)),
        String.valueOf(pGameId), String.valueOf(pMoveIndex)};
    mDatabaseManager.executeSqlStatement(query, selectionArgs);
  }
}
