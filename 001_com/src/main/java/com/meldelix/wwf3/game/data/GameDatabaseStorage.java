/*
 * Stores Game models as rows of the "games" table through a DatabaseManager: getContentValues
 * turns a Game into a row and loadFromCursor turns a row back into a Game. Read methods build SQL
 * text from GameDisplayState indices, which equal the enum ordinals, open a cursor and read either
 * its first row or every row. Each read method closes its cursor in a finally block and reports
 * failures to the application instead of throwing, returning an empty list, zero, false or null.
 * Partial updates put column-to-string pairs into a map and hand them, with the game id, to the
 * inherited doUpdate. createTable builds the full schema, while upgradeTable adds columns for
 * older versions and purges the moves of long offline solo games.
 */
package com.meldelix.wwf3.game.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.common.utils.ApplicationUtils;
import com.meldelix.wwf3.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.move.data.MoveNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers such as getInt, getLong, getDate, getBoolean, doUpdate, mapToString, stringToMap,
 * dateToString and escapeString are inherited from DatabaseModelStorage, since nothing in this
 * class declares them.
 */
public class GameDatabaseStorage extends DatabaseModelStorage<Game>
{
  public GameDatabaseStorage(DatabaseManager databaseManager, String tableName)
  {
    super(databaseManager, tableName);
  }

  /**
   * Returns only a WHERE fragment. With includeSolo false and states MOVE_USER, MOVE_OPPONENT the
   * result is "create_type NOT IN (...) AND (display_state = 2 OR display_state = 3)", so the
   * solo filter applies to every state. With no states and includeSolo false the clause ends in a
   * dangling "AND ".
   */
  private static String buildFindGamesWhereClause(boolean includeSolo, GameDisplayState... displayStates) {
    StringBuilder whereClause = new StringBuilder();

    // When solo games are excluded, this prefix must be followed by at least one display state,
    // because the loop below supplies the other operand of the trailing AND.
    if(!includeSolo) {
      whereClause.append("create_type")
        .append(" NOT IN ('")
        .append(GameCreateType.OfflineSoloMode.toString())
        .append("', '")
        .append(GameCreateType.FastSoloGame.toString())
        .append("', '")
        .append(GameCreateType.FastSoloMode.toString())
        .append("') AND ");
    }

    // The first state opens the parenthesis and the last one closes it, so a single MOVE_USER
    // yields "(display_state = 2)". The parentheses keep the OR terms from binding looser than the
    // solo-exclusion AND.
    for(int i=0; i<displayStates.length; i++) {
      GameDisplayState displayState = displayStates[i];
      whereClause.append(i == 0 ? "(" : "").append("display_state").append(" = ").append(displayState.ordinal());
      if(i < displayStates.length-1) {
        whereClause.append(" OR ");
      } else {
        whereClause.append(")");
      }
    }

    return whereClause.toString();
  }

  /**
   * A new table gets every column that upgradeTable adds piecemeal, so both paths produce the same
   * set of columns.
   */
  public void createTable()
  {
    String tableName = getTableName();
    mDatabaseManager.createTable(tableName);
    mDatabaseManager.addColumn("game_id", tableName, DatabaseManager.DataType.Long, true);
    mDatabaseManager.addColumn("opponent_id", tableName, DatabaseManager.DataType.Long, false);
    mDatabaseManager.addColumn("created_by_user_id", tableName, DatabaseManager.DataType.Long, false);
    mDatabaseManager.addColumn("game_version", tableName, DatabaseManager.DataType.Long, false);
    mDatabaseManager.addColumn("created_at", tableName, DatabaseManager.DataType.Date, false);
    mDatabaseManager.addColumn("updated_at", tableName, DatabaseManager.DataType.Date, false);
    mDatabaseManager.addColumn("display_state", tableName, DatabaseManager.DataType.Int, false);
    mDatabaseManager.addColumn("num_nudges_sent_since_last_display_state_change", tableName, DatabaseManager.DataType.Int, false);
    mDatabaseManager.addColumn("opponent_name", tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn("random_seed", tableName, DatabaseManager.DataType.Long, false);
    mDatabaseManager.addColumn("accepted_invite", tableName, DatabaseManager.DataType.Bool, false);
    mDatabaseManager.addColumn("game_data", tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn("custom_data", tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn("create_type", tableName, DatabaseManager.DataType.String, false);
    mDatabaseManager.addColumn("game_language", tableName, DatabaseManager.DataType.String, false);
  }

  public void deleteGames(List<Long> listOfIds)
  {
    // A null list is a no-op. Ids are unboxed into a primitive array so removeAll can delete every
    // matching game_id in one call.
    if (listOfIds == null) {
      return;
    }
    long[] ids = ListUtils.toLongArray(listOfIds);
    mDatabaseManager.removeAll(getTableName(), "game_id", ids);
  }

  public List<Game> findGamesByCreateType(String offlineSoloMode) {
    List<Game> foundGameList = null;
    Cursor cursor = null;

    try {
      // The create-type string is passed as a bound argument to LIKE rather than concatenated, so
      // it is matched as a pattern value and never parsed as SQL.
      cursor = mDatabaseManager.getCursor(
          getTableName(),
          getColumns(),
          "create_type" + " LIKE ? ",
          new String[]{offlineSoloMode});

      if (cursor.moveToFirst()) {
        foundGameList = loadListFromCursor(cursor);
      }
    } catch (Exception | OutOfMemoryError e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    // Callers never receive null: no match or any failure gives an empty list.
    return foundGameList == null ? new ArrayList<>() : foundGameList;
  }

  public List<Game> findNonHiddenGames()
  {
    List<Game> foundGameList = null;
    Cursor cursor = null;

    // ORDER BY travels inside the condition string, so getCursor must append the condition
    // verbatim. Rows come newest-updated first, with ties broken by newest-created.
    String condition = "display_state" + " != " + GameDisplayState.HIDDEN.ordinal() + " ORDER BY " + "updated_at" + " DESC, " + "created_at" + " DESC";

    try
    {
      cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), condition);
      if (cursor.moveToFirst())
      {
        foundGameList = loadListFromCursor(cursor);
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

    return foundGameList == null ? new ArrayList<>() : foundGameList;
  }

  public List<Game> findYourMoveGames()
  {
    List<Game> foundGameList = null;
    Cursor cursor = null;

    // Only MOVE_USER (index 2) rows match, and they use the same newest-first ordering as
    // findNonHiddenGames.
    String condition = "display_state" + " = " + GameDisplayState.MOVE_USER.ordinal() + " ORDER BY " + "updated_at" + " DESC, " + "created_at" + " DESC";

    try
    {
      cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), condition);
      if (cursor.moveToFirst())
      {
        foundGameList = loadListFromCursor(cursor);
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

    return foundGameList == null ? new ArrayList<>() : foundGameList;
  }

  public String[] getColumns()
  {
    return LocalStorageConstants.gameColumns;
  }

  public int getCompletedGameCount()
  {
    // Finished games are those in DRAW, WON_OPPONENT, WON_USER, RESIGNED_USER or
    // RESIGNED_OPPONENT, which are indices 7, 5, 4, 10 and 11. The table name is written literally
    // and must stay equal to getTableName.
    String sqlStatement = "SELECT COUNT(pk) AS gameCount FROM " + "games" + " WHERE " +
        "display_state" + " IN ('" +
        GameDisplayState.DRAW.index() + "', '" + GameDisplayState.WON_OPPONENT.index() + "', '" +
        GameDisplayState.WON_USER.index() + "', '" + GameDisplayState.RESIGNED_USER.index() + "', '" +
        GameDisplayState.RESIGNED_OPPONENT.index() + "')";
    int gameCount = 0;
    Cursor cursor = null;

    try
    {
      cursor = mDatabaseManager.getCursor(sqlStatement);
      if (cursor.moveToFirst())
      {
        // COUNT always yields exactly one row, so moveToFirst fails only on an empty cursor, and
        // the count then stays 0.
        gameCount = getInt(cursor, "gameCount");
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

    return gameCount;
  }

  /**
   * The WHERE text comes from buildFindGamesWhereClause, so callers must pass at least one state
   * when includeSolo is false.
   */
  public List<Long> getGameIds(boolean includeSolo, GameDisplayState... displayStates) {
    String whereClause = buildFindGamesWhereClause(includeSolo, displayStates);

    ArrayList<Long> foundGameIds = new ArrayList<>();
    Cursor cursor = null;

    try
    {
      cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), whereClause);
      if (cursor.moveToFirst())
      {
        do  {
          // The id is read by position, index 1 of the getColumns projection, not by column name.
          // Reordering LocalStorageConstants.gameColumns would therefore change which value is
          // collected.
          foundGameIds.add(cursor.getLong(1));
        } while(cursor.moveToNext());
      }
    }
    catch (Exception e)
    {
      // On failure, the ids gathered before the exception are still returned.
      WFApplication.getInstance().caughtException(e);
    }
    finally
    {
      if (cursor != null)
      {
        cursor.close();
      }
    }

    return foundGameIds;
  }

  public Date getMostRecentGameUpdatedAt()
  {
    Date mostRecentGame = null;

    // The query fetches every non-hidden row sorted by updated_at descending, and only the first
    // row is read. It returns null when every game is hidden, when the table is empty, or when the
    // query fails.
    String condition = "SELECT " + "updated_at" + " FROM " +
        "games" + " WHERE " +
        "display_state" + " != " + GameDisplayState.HIDDEN.ordinal() +
        " ORDER BY " + "updated_at" + " DESC";
    Cursor cursor = null;

    try
    {
      cursor = mDatabaseManager.getCursor(condition);
      if (cursor.moveToFirst())
      {
        mostRecentGame = getDate(cursor, "updated_at");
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

    return mostRecentGame;
  }

  public int getNumberOfActiveGames()
  {
    int activeGameCount = 0;
    // A game counts as active while it is either side's turn: MOVE_OPPONENT (3) or MOVE_USER (2).
    String sqlStatement = "SELECT COUNT(pk) AS gameCount FROM " + "games" + " WHERE " +
        "display_state" + " IN ('" +
        GameDisplayState.MOVE_OPPONENT.index() + "', '" +
        GameDisplayState.MOVE_USER.index() + "')";
    Cursor cursor = null;

    try
    {
      cursor = mDatabaseManager.getCursor(sqlStatement);
      if (cursor.moveToFirst())
      {
        activeGameCount = getInt(cursor, "gameCount");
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

    return activeGameCount;
  }

  public int getNumberOfActiveGamesAgainstUser(long opponentId)
  {
    StringBuilder sqlStatement = new StringBuilder("SELECT COUNT(");
    sqlStatement
        .append("pk")
        .append(") AS ")
        .append("activeGames")
        .append(" FROM ")
        .append("games")
        .append(" WHERE (")
        .append("display_state").append(" = ").append(GameDisplayState.MOVE_USER.index())
        .append(" OR ")
        .append("display_state").append(" = ").append(GameDisplayState.MOVE_OPPONENT.index())
        .append(") AND ")
        .append("opponent_id")
        .append(" = ")
        .append(opponentId);

    int activeGameCount = 0;
    Cursor cursor = null;

    try
    {
      cursor = mDatabaseManager.getCursor(sqlStatement.toString());
      if (cursor.moveToFirst())
      {
        activeGameCount = getInt(cursor, "activeGames");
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

    return activeGameCount;
  }

  public int getTheirMoveGameCount() {
    Cursor cursor = null;
    // Counts MOVE_OPPONENT (index 3) games without excluding solo games.
    String sqlStatement = "SELECT COUNT(pk) AS gameCount FROM " + "games" + " WHERE " +
        "display_state" + " = " + GameDisplayState.MOVE_OPPONENT.index();
    int c = 0;
    try {
      cursor = mDatabaseManager.getCursor(sqlStatement);
      if (cursor.moveToFirst()) {
        c = getInt(cursor, "gameCount");
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    }finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return c;
  }

  public int getYourMoveGameCount() {

    int c = 0;
    Cursor cursor = null;
    // Counts MOVE_USER (index 2) games, the same set findYourMoveGames returns, but without
    // loading the rows.
    String sqlStatement = "SELECT COUNT(pk) AS gameCount FROM " + "games" + " WHERE " +
        "display_state" + " = " + GameDisplayState.MOVE_USER.index();

    try {
      cursor = mDatabaseManager.getCursor(sqlStatement);
      if (cursor.moveToFirst()) {
        c = getInt(cursor, "gameCount");
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    }finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return c;
  }

  public boolean hasGame(long game_id)
  {
    // EXISTS yields a single row holding 0 or 1 under the alias hasGame. LIMIT 1 lets the inner
    // scan stop at the first match.
    StringBuilder sqlStatement = new StringBuilder("SELECT EXISTS(SELECT 1 FROM ");
    sqlStatement
        .append(getTableName())
        .append(" WHERE ")
        .append("game_id")
        .append(" = ")
        .append(game_id)
        .append(" LIMIT 1) AS hasGame;");

    boolean gameExists = false;
    Cursor cursor = null;

    try
    {
      cursor = mDatabaseManager.getCursor(sqlStatement.toString());
      if (cursor.moveToFirst())
      {
        gameExists = getBoolean(cursor, "hasGame");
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

    return gameExists;
  }

  public void recordSentNudge(long id)
  {
    StringBuilder sqlStatement = new StringBuilder("UPDATE ");
    // The increment happens inside SQL, so it needs no prior read of the current count. The game
    // id is bound as a string argument. Unlike the read methods, this call has no try/catch around
    // it.
    sqlStatement
        .append(getTableName())
        .append(" SET ")
        .append("num_nudges_sent_since_last_display_state_change")
        .append(" = ")
        .append("num_nudges_sent_since_last_display_state_change")
        .append(" + 1 WHERE ")
        .append("game_id")
        .append(" = ?");

    mDatabaseManager.executeSqlStatement(sqlStatement.toString(), new String[]{String.valueOf(id)});
  }

  public void updateAcceptInvite(long id)
  {
    Map<String, String> updateParams = new HashMap<>();
    // The value "1" matches the encoding getContentValues uses for accepted_invite ("1" or "0").
    updateParams.put("accepted_invite", "1");

    doUpdate(updateParams, id);
  }

  public void updateGameCustomData(long id, Map<String, String> customData)
  {
    // A null map leaves custom_data untouched rather than clearing it.
    if (customData == null)
    {
      return;
    }

    Map<String, String> updateParams = new HashMap<>();
    updateParams.put("custom_data", mapToString(customData));

    doUpdate(updateParams, id);
  }

  public void updateGameData(long id, long version, GameData gameData)
  {
    // A null gameData skips the whole update, so game_version is not changed on its own either.
    if (gameData == null)
    {
      return;
    }

    Map<String, String> updateParams = new HashMap<>();
    updateParams.put("game_data", gameData.toJson());
    updateParams.put("game_version", String.valueOf(version));

    doUpdate(updateParams, id);
  }

  public void updateGameDisplayState(long id, long createdByUserId, GameDisplayState displayState, Date updatedAt, long opponentId, String opponentUserName, GameData gameData)
  {
    // Every display-state change resets the nudge counter to 0, which recordSentNudge then
    // increments.
    Map<String, String> updateParams = new HashMap<>();
    updateParams.put("display_state", String.valueOf(displayState.index()));
    updateParams.put("num_nudges_sent_since_last_display_state_change", "0");
    if (updatedAt != null)
    {
      updateParams.put("updated_at", dateToString(updatedAt));
    }

    // A value of -1 for opponentId or createdByUserId means "leave the column as is". A null
    // updatedAt, opponentUserName or gameData likewise leaves its column unchanged. So the purge
    // in upgradeTable, which passes -1, null, -1 and null, writes only display_state, the nudge
    // reset and game_data.
    if (opponentId != -1)
    {
      updateParams.put("opponent_id", String.valueOf(opponentId));
    }

    if (opponentUserName != null)
    {
      updateParams.put("opponent_name", opponentUserName);
    }

    if (createdByUserId != -1)
    {
      updateParams.put("created_by_user_id", String.valueOf(createdByUserId));
    }

    if (gameData != null)
    {
      updateParams.put("game_data", gameData.toJson());
    }

    doUpdate(updateParams, id);
  }


  public void updateGameVersion(long id, long gameVersion)
  {
    Map<String, String> updateParams = new HashMap<>();
    updateParams.put("game_version", String.valueOf(gameVersion));

    doUpdate(updateParams, id);
  }

  /**
   * Each branch runs for every step at or above the old version. An upgrade from 140 therefore
   * applies all branches in order, and the 215 purge runs after the 213, 217 and 225 steps have
   * added create_type, game_language and game_version, which it queries.
   */
  public void upgradeTable(int versionNumber, int toVersionNumber)
  {
    // The base class upgrades first, so its changes are in place before this table adds its own
    // columns.
    super.upgradeTable(versionNumber, toVersionNumber);
    if (versionNumber < 141)
    {
      mDatabaseManager.addColumn("game_data", getTableName(), DatabaseManager.DataType.String, false);
      mDatabaseManager.addColumn("custom_data", getTableName(), DatabaseManager.DataType.String, false);
    }

    if (versionNumber < 180)
    {
      // The extra argument gives existing rows a starting count of "0" for the new column.
      mDatabaseManager.addColumn("num_nudges_sent_since_last_display_state_change", getTableName(),
          DatabaseManager.DataType.Int, false, String.valueOf(0));
    }

    if (versionNumber < 213){
      mDatabaseManager.addColumn("create_type", getTableName(), DatabaseManager.DataType.String, false);
    }

    if (versionNumber < 217)
    {
      mDatabaseManager.addColumn("game_language", getTableName(), DatabaseManager.DataType.String, false);
    }

    if (versionNumber < 225)
    {
      mDatabaseManager.addColumn("game_version", getTableName(), DatabaseManager.DataType.Long, false);
    }

    if(versionNumber < 215) {
      // Only games whose create_type matches the OfflineSoloMode tracking string are examined.
      for(Game game : findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString())) {
        int lastMoveIndex = 0;
        String oosReason = null;

        try {
          // lastMoveIndex stays 0 when the repository throws MoveNotFoundException, so a game
          // without moves is purged only if it is already OUT_OF_SYNC.
          lastMoveIndex = W2ComponentProvider.get().provideMoveRepository().getLastMoveIndex(game.getGameId());
        } catch (MoveNotFoundException moveNotFoundException) { /* keep 0 when the game has no moves */ }

        // Example: a MOVE_USER game with last move index 151 is marked LAST_MOVE_INDEX_OOS and
        // forced to OUT_OF_SYNC. One with index 150 is left alone, because the test is strictly
        // greater than 150.
        if(game.getGameDisplayState() == GameDisplayState.OUT_OF_SYNC) {
          oosReason = "ALREADY_MARKED_OOS";
        } else if (lastMoveIndex > 150) {
          // force game out of sync, then delete
          oosReason = "LAST_MOVE_INDEX_OOS";
          game.setLocalOutOfSyncReason(oosReason);
          updateGameDisplayState(game.getGameId(), -1L, GameDisplayState.OUT_OF_SYNC, null, -1L, null, game.getGameData());
        }

        // Purging deletes the game's moves through the move repository. It then reports a
        // Throwable carrying the reason, the move index and the game, and records a tracking count
        // with the same reason and index.
        if(oosReason != null) {
          W2ComponentProvider.get().provideMoveRepository().deleteMovesFromGame(game.getGameId());
          final String errorMessage = "WWFT-7520 PURGED SOLO PLAY GAME! MSG: " + oosReason + " LAST_MOVE_INDEX " + lastMoveIndex + " GAME: " + game;
          final Throwable throwable = new Throwable(errorMessage);
          WFApplication.getInstance().caughtException(throwable);

          W2ComponentProvider.get().provideZTrackManager()
              .ztCount ("wf_dev", ApplicationUtils.getVersionName(), "solo_play", "oos_purge",
                  oosReason, String.valueOf(lastMoveIndex), null);
        }

      }
    }
  }

  public ContentValues getContentValues(Game model)
  {
    ContentValues values = new ContentValues();
    // The pk column is not written here. game_version receives getGameModeVersion, and
    // model.getGameData() must be non-null because toJson is called on it directly.
    values.put("game_id", model.getGameId());
    values.put("created_at", dateToString(model.getCreatedAt()));
    values.put("updated_at", dateToString(model.getUpdatedAt()));
    values.put("created_by_user_id", model.getCreatedByUserId());
    values.put("game_version", model.getGameModeVersion());
    values.put("opponent_id", model.getOpponentId());
    // display_state is stored as the enum index. GameDisplayState's constructor makes that index
    // equal to the ordinal, so WHERE clauses built with ordinal() match the stored values.
    values.put("display_state", model.getGameDisplayState().index());
    values.put("opponent_name", escapeString(model.getOpponentName()));
    values.put("random_seed", model.getRandomSeed());
    values.put("accepted_invite", model.isAcceptedInvite() ? "1" : "0");
    values.put("game_data", model.getGameData().toJson());
    // custom_data is serialized with mapToString and read back with stringToMap in loadFromCursor,
    // so the two must stay symmetric.
    values.put("custom_data", mapToString(model.getCustomData()));
    values.put("create_type", model.getCreateTypeString());
    values.put("game_language", model.getLocale());

    return values;
  }

  public Game loadFromCursor(Cursor cursor)
  {
    int pk = getInt(cursor, "pk");
    long gameId = getLong(cursor, "game_id");
    Date createdAt = getDate(cursor, "created_at");
    Date updatedAt = getDate(cursor, "updated_at");
    long createdByUserId = getLong(cursor, "created_by_user_id");
    long gameVersion = getLong(cursor, "game_version");
    long opponentId = getLong(cursor, "opponent_id");
    String opponentName = getString(cursor, "opponent_name");
    long randomSeed = getLong(cursor, "random_seed");
    // valueByIndex returns null for a stored index of 12 or more, so such a row yields a Game with
    // a null display state.
    GameDisplayState displayState = GameDisplayState.valueByIndex(getInt(cursor, "display_state"));
    int numberOfNudgesSinceLastStateChange = getInt(cursor, "num_nudges_sent_since_last_display_state_change");
    boolean acceptedInvite = getBoolean(cursor, "accepted_invite");
    String gameDataJson = getString(cursor, "game_data");
    Map<String, String> customData = stringToMap(getString(cursor, "custom_data"));
    String createType = getString(cursor, "create_type");
    String gameLocale = getString(cursor, "game_language");
    // game_data is stored as JSON text by getContentValues and parsed back here. The Game
    // constructor takes its arguments in a different order than the reads above, so insert new
    // fields in constructor order.
    GameData gameData = GameData.fromJson(gameDataJson);

    return new Game(pk, gameId, createdAt, updatedAt, createdByUserId, gameVersion, opponentId, opponentName, displayState, numberOfNudgesSinceLastStateChange, randomSeed, acceptedInvite, gameData, customData, createType, gameLocale);
  }

  public String getServerKeyColumnName()
  {
    // Rows are matched to server objects by game_id, the column deleteGames, hasGame and the
    // update methods all key on.
    return "game_id";
  }

  public String getTableName()
  {
    return "games";
  }
}
