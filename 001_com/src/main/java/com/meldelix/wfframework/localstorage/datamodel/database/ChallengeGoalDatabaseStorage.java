/*
 * Stores ChallengeGoal objects in a challenge_goal table keyed by the string unique_id, with
 * challenge_id linking each goal to a row of the challenge table. It fills in the
 * DatabaseModelStorage hooks and overrides lookup, delete and update so they all match on
 * unique_id. saveServerFields and saveAllFields check for the row through getCursor, then either
 * run doUpdate with a map of columns or insert through create. Goals can also be read or removed
 * in bulk by challenge id, for example with the ids returned by
 * ChallengeDatabaseStorage.deleteExpiredChallenges.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.exception.ChallengeGoalNotFoundException;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeGoalDatabaseStorage extends DatabaseModelStorage<ChallengeGoal> {
  public ChallengeGoalDatabaseStorage(DatabaseManager databaseManager, String packagePrefix) {
    super(databaseManager, packagePrefix);
  }

  @Override
  public void createTable() {
    String tableName = getTableName();
    databaseManager.createTable(tableName);
    // unique_id is the only column given true as the last addColumn argument and is the value
    // getServerKeyColumnName returns; challenge_id is an ordinary column, so many goals can share
    // it.
    databaseManager.addColumn("unique_id", tableName,
        DataType.String, true);
    databaseManager.addColumn("goal_index", tableName, DataType.Int,
        false);
    databaseManager.addColumn("challenge_id", tableName, DataType.Long,
        false);
    databaseManager.addColumn("goal_state", tableName, DataType.Int,
        false);
    databaseManager.addColumn("goal_type", tableName, DataType.Int,
        false);
    databaseManager.addColumn("current_progress", tableName,
        DataType.Long, false);
    databaseManager.addColumn("target_progress", tableName,
        DataType.Long, false);
    databaseManager.addColumn("custom_attributes", tableName,
        DataType.String, false);
    databaseManager.addColumn("subtype", tableName, DataType.String,
        false);
    databaseManager.addColumn("completed", tableName, DataType.Bool,
        false);
    databaseManager.addColumn("attempts_may_fail", tableName,
        DataType.Bool, false);
    databaseManager.addColumn("next_attempt_at", tableName,
        DataType.String, false);
    databaseManager.addColumn("attempt_wait_interval", tableName,
        DataType.Long, false);
    databaseManager.addColumn("last_attempt_failed", tableName,
        DataType.Bool, false);
    databaseManager.addColumn("completes_with", tableName,
        DataType.String, false);
  }

  @Override
  protected ChallengeGoal loadFromCursor(Cursor cursor) {
    int index = getIntColumn(cursor, "goal_index");
    long challengeId = getLongColumn(cursor, "challenge_id");
    ChallengeGoalState state =
        ChallengeGoalState.fromValue(getIntColumn(cursor, "goal_state"));
    ChallengeGoalType type =
        ChallengeGoalType.fromValue(getIntColumn(cursor, "goal_type"));
    long currentProgress =
        getLongColumn(cursor, "current_progress");
    long targetProgress = getLongColumn(cursor, "target_progress");

    // unique_id is not read back; the goal receives its index and challenge id instead. Both
    // custom_attributes and completes_with hold Gson JSON parsed into LinkedTreeMap.
    LinkedTreeMap customAttributes = GsonProvider.getInstance().fromJson(
        getStringColumn(cursor, "custom_attributes"),
        LinkedTreeMap.class);
    String subtype = getStringColumn(cursor, "subtype");
    boolean completed = getBooleanColumn(cursor, "completed");
    boolean attemptsMayFail =
        getBooleanColumn(cursor, "attempts_may_fail");
    String nextAttemptAt =
        getStringColumn(cursor, "next_attempt_at");
    long attemptWaitInterval =
        getLongColumn(cursor, "attempt_wait_interval");
    boolean lastAttemptFailed =
        getBooleanColumn(cursor, "last_attempt_failed");

    LinkedTreeMap completesWith = GsonProvider.getInstance().fromJson(
        getStringColumn(cursor, "completes_with"),
        LinkedTreeMap.class);

    return new ChallengeGoal(index, challengeId, type, subtype, state, currentProgress,
        targetProgress, customAttributes, completed, attemptsMayFail, nextAttemptAt,
        attemptWaitInterval, lastAttemptFailed, completesWith);
  }

  @Override
  protected ContentValues getContentValues(ChallengeGoal challengeGoal) {
    ContentValues values = new ContentValues();

    // Written from getUniqueIdentifier, the same value that get, hasGoal and doUpdate match on.
    values.put("unique_id",
        challengeGoal.getUniqueIdentifier());
    values.put("goal_index", challengeGoal.getIndex());
    values.put("challenge_id", challengeGoal.getChallengeId());
    values.put("goal_type", challengeGoal.getType().getValue());
    values.put("goal_state", challengeGoal.getState().getValue());
    values.put("current_progress",
        challengeGoal.getCurrentProgress());
    values.put("target_progress",
        challengeGoal.getTargetProgress());
    values.put("custom_attributes",
        GsonProvider.getInstance().toJson(challengeGoal.getCustomViewData(),
            LinkedTreeMap.class));
    values.put("subtype", challengeGoal.getSubtype());
    values.put("completed", challengeGoal.getCompleted());
    values.put("attempts_may_fail",
        challengeGoal.getAttemptsMayFail());
    values.put("next_attempt_at", challengeGoal.getNextAttemptAt());
    values.put("attempt_wait_interval",
        challengeGoal.getAttemptWaitInterval());
    values.put("last_attempt_failed",
        challengeGoal.getLastAttemptFailed());
    values.put("completes_with",
        GsonProvider.getInstance().toJson(challengeGoal.getCompletesWithData(),
            LinkedTreeMap.class));

    return values;
  }

  @Override
  protected String getTableName() {
    return "challenge_goal";
  }

  @Override
  protected String[] getColumns() {
    return LocalStorageConstants.challengeGoalColumns;
  }

  @Override
  protected String getServerKeyColumnName() {
    return "unique_id";
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);

    // justCreated keeps the later steps from adding columns createTable has just made. oldVersion
    // 220 runs createTable only; 222 adds subtype plus the six columns of the 227 step; 225 adds
    // only those six; 227 or later changes nothing.
    boolean justCreated = false;

    if (oldVersion < 222) {
      createTable();
      justCreated = true;
    }

    if (oldVersion < 223 && !justCreated) {
      databaseManager.addColumn("subtype", getTableName(),
          DataType.String, false);
    }

    if (oldVersion < 227 && !justCreated) {
      databaseManager.addColumn("completed", getTableName(),
          DataType.Bool, false);
      databaseManager.addColumn("attempts_may_fail", getTableName(),
          DataType.Bool, false);
      databaseManager.addColumn("next_attempt_at", getTableName(),
          DataType.String, false);
      databaseManager.addColumn("attempt_wait_interval", getTableName(),
          DataType.Long, false);
      databaseManager.addColumn("last_attempt_failed", getTableName(),
          DataType.Bool, false);
      databaseManager.addColumn("completes_with", getTableName(),
          DataType.String, false);
    }
  }

  /**
   * Removes rows whose unique_id equals the given string and returns the result of
   * DatabaseManager.remove.
   */
  @Override
  public boolean delete(@NonNull String uniqueIdentifier) {
    return databaseManager.remove(getTableName(), getServerKeyColumnName(), uniqueIdentifier);
  }

  /**
   * The not-found exception thrown inside try is caught by the catch below, reported to
   * WFApplication and replaced with a new one, so every missing goal is both reported and thrown;
   * finally closes the cursor either way.
   */
  @Override
  public synchronized ChallengeGoal get(@NonNull String uniqueIdentifier)
      throws ChallengeGoalNotFoundException {
    Cursor cursor = null;
    try {
      cursor = getCursor(uniqueIdentifier);

      if (cursor.moveToFirst()) {
        return loadFromCursor(cursor);
      } else {
        throw new ChallengeGoalNotFoundException(uniqueIdentifier);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
      throw new ChallengeGoalNotFoundException(uniqueIdentifier);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Builds one parameterized UPDATE: each map key becomes a column = ? pair and its value fills
   * the matching slot of updateArgs, with the key in the last slot. For {completed: "1", subtype:
   * "x"} it runs UPDATE challenge_goal SET completed = ?,subtype = ? WHERE unique_id = ? with args
   * "1", "x" and the key. Keys and args come from one iteration, so they stay aligned whatever
   * order the HashMap yields.
   */
  @Override
  protected void doUpdate(@NonNull Map<String, String> args, @NonNull String uniqueIdentifier) {
    // An empty map would leave SET with no assignments, so nothing is run.
    if (args.size() == 0) {
      return;
    }

    StringBuilder query = new StringBuilder();
    query.append("UPDATE ")
        .append(getTableName())
        .append(" SET ");

    String[] updateArgs = new String[args.size() + 1];
    int i = 0;
    for (Map.Entry<String, String> arg : args.entrySet()) {
      if (i > 0) {
        query.append(',');
      }

      query.append(arg.getKey())
          .append(" = ?");

      updateArgs[i] = arg.getValue();

      i++;
    }

    query.append(" WHERE ")
        .append(getServerKeyColumnName())
        .append(" = ? ");

    updateArgs[updateArgs.length - 1] = uniqueIdentifier;

    databaseManager.executeSqlStatement(query.toString(), updateArgs);
  }

  /**
   * Updates all columns but goal_state, so the stored goal state is kept; a goal not yet stored is
   * inserted through create.
   */
  public synchronized void saveServerFields(@NonNull ChallengeGoal challengeGoal) {
    saveFields(challengeGoal, false);
  }

  public synchronized void saveAllFields(@NonNull ChallengeGoal challengeGoal) {
    saveFields(challengeGoal, true);
  }

  /**
   * An existing row is rewritten from getContentValues converted to strings; goal_state is dropped
   * unless inSaveState, and each JSON column is dropped when its map is empty so the stored JSON
   * is kept.
   */
  private void saveFields(@NonNull ChallengeGoal challengeGoal, boolean inSaveState) {
    if (hasGoal(challengeGoal.getUniqueIdentifier())) {
      ContentValues contentValues = getContentValues(challengeGoal);
      Map<String, String> argsMap = new HashMap<>();

      for (String key : contentValues.keySet()) {
        argsMap.put(key, contentValues.getAsString(key));
      }

      if (!inSaveState) {
        argsMap.remove("goal_state");
      }
      if (challengeGoal.getCustomViewData().size() == 0) {
        argsMap.remove("custom_attributes");
      }
      if (challengeGoal.getCompletesWithData().size() == 0) {
        argsMap.remove("completes_with");
      }

      doUpdate(argsMap, challengeGoal.getUniqueIdentifier());
    } else {
      create(challengeGoal);
    }
  }

  /**
   * Not synchronized itself; only saveFields calls it, under the lock of its public callers. The
   * cursor is closed even if counting throws.
   */
  private boolean hasGoal(@NonNull String uniqueIdentifier) {
    Cursor cursor = null;
    try {
      cursor = getCursor(uniqueIdentifier);
      return (cursor.getCount() > 0);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Writes the new state's integer value as a string into goal_state for the row with this
   * unique_id.
   */
  public synchronized boolean updateState(@NonNull String uniqueIdentifier,
      ChallengeGoalState inNewChallengeGoalState) {
    return updateFieldByKey(uniqueIdentifier, "goal_state",
        Integer.toString(inNewChallengeGoalState.getValue()));
  }

  /**
   * Selects goals with a bound challenge_id parameter; no match or an exception yields an empty
   * list, the exception being reported to WFApplication.
   */
  public synchronized List<ChallengeGoal> findChallengeGoalsForChallenge(long inChallengeId) {
    List<ChallengeGoal> goalList = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = databaseManager.getCursor(getTableName(), getColumns(),
          "challenge_id = ? ",
          new String[] {
            Long.toString(inChallengeId)
          });

      if (cursor.moveToFirst()) {
        goalList = loadList(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return goalList;
  }

  public synchronized void deleteGoalsForChallenge(long inChallengeId) {
    databaseManager.remove(getTableName(), "challenge_id",
        Long.toString(inChallengeId));
  }

  /**
   * An empty array returns without touching the database; otherwise the ids become strings and are
   * removed with one removeAll call on challenge_id.
   */
  public synchronized void deleteGoalsForChallenges(long[] inChallengeIds) {
    if (inChallengeIds.length > 0) {
      String[] challengeIds = new String[inChallengeIds.length];

      for (int i = 0; i < inChallengeIds.length; i++) {
        challengeIds[i] = String.valueOf(inChallengeIds[i]);
      }

      databaseManager.removeAll(getTableName(), "challenge_id",
          challengeIds);
    }
  }

  /**
   * Looks up a row by unique_id with a bound parameter; get and hasGoal both read through it.
   */
  @Override
  protected Cursor getCursor(@NonNull String uniqueIdentifier) {
    return databaseManager.getCursor(getTableName(), getColumns(),
        "unique_id = ? ",
        new String[] { uniqueIdentifier });
  }
}
