/*
 * Persists Challenge objects in a SQLite table named challenge, one row per challenge keyed by
 * challenge_id, by filling in the hooks of DatabaseModelStorage. createTable and upgradeTable
 * shape the schema, getContentValues turns a Challenge into column values and loadFromCursor turns
 * a row back. Dates are stored as ISO 8601 strings, the hidden flag as "1" or "0" and custom
 * attributes as Gson JSON. The public queries open a cursor, load the rows through loadList, close
 * the cursor in finally and report exceptions to WFApplication instead of throwing.
 * saveServerFields and saveAllFields update an existing row or insert a new one.
 */
package com.meldelix.wfframework.localstorage.datamodel.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.toybox.gson.GsonProvider;
import com.meldelix.toybox.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManager.DataType;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.localstorage.LocalStorageConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeDatabaseStorage extends DatabaseModelStorage<Challenge> {
  public ChallengeDatabaseStorage(DatabaseManager databaseManager, String packagePrefix) {
    super(databaseManager, packagePrefix);
  }

  @Override
  public void createTable() {
    String tableName = getTableName();
    databaseManager.createTable(tableName);
    // challenge_id is the only column given true as the last addColumn argument, and it is also
    // the column getServerKeyColumnName returns for lookups by id.
    databaseManager.addColumn("challenge_id", tableName,
        DataType.Long, true);
    databaseManager.addColumn("challenge_type", tableName,
        DataType.Int, false);
    databaseManager.addColumn("challenge_state", tableName,
        DataType.Int, false);
    // Although named state_time, this column holds the start time; both loadFromCursor and
    // getContentValues map it to startTime.
    databaseManager.addColumn("state_time", tableName, DataType.Date,
        false);
    databaseManager.addColumn("end_time", tableName, DataType.Date,
        false);
    databaseManager.addColumn("updated_time", tableName,
        DataType.Date, false);
    databaseManager.addColumn("is_hidden", tableName,
        DataType.Bool, false);
    databaseManager.addColumn("custom_attributes", tableName,
        DataType.String, false);
    databaseManager.addColumn("visible_time", tableName,
        DataType.Date, false);
  }

  @Override
  protected Challenge loadFromCursor(Cursor cursor) {
    long challengeId = getLongColumn(cursor, "challenge_id");
    ChallengeState state =
        ChallengeState.fromValue(getIntColumn(cursor, "challenge_state"));
    ChallengeType type =
        ChallengeType.fromValue(getIntColumn(cursor, "challenge_type"));
    Date startTime = getDateColumn(cursor, "state_time");
    Date endTime = getDateColumn(cursor, "end_time");
    Date updatedTime = getDateColumn(cursor, "updated_time");
    boolean isHidden = getBooleanColumn(cursor, "is_hidden");
    // custom_attributes holds the JSON written by getContentValues and is parsed back into a
    // LinkedTreeMap.
    LinkedTreeMap customAttributes = GsonProvider.getInstance()
        .fromJson(getStringColumn(cursor, "custom_attributes"),
          LinkedTreeMap.class);
    Date visibleTime = getDateColumn(cursor, "visible_time");
    return new Challenge(challengeId, state, type, startTime, endTime, updatedTime, isHidden,
        customAttributes, visibleTime);
  }

  @Override
  protected ContentValues getContentValues(Challenge challenge) {
    ContentValues values = new ContentValues();

    values.put("challenge_id", challenge.getChallengeId());
    values.put("challenge_type", challenge.getType().getValue());
    values.put("challenge_state", challenge.getState().getValue());
    values.put("state_time",
        DateUtils.dateToISO8601(challenge.getStartTime()));
    values.put("end_time",
        DateUtils.dateToISO8601(challenge.getEndTime()));
    values.put("updated_time",
        DateUtils.dateToISO8601(challenge.getUpdatedTime()));
    // These are the same strings updateIsHidden writes, so both paths store the flag in one
    // format.
    values.put("is_hidden", challenge.isHidden() ? "1" : "0");
    values.put("custom_attributes",
        GsonProvider.getInstance().toJson(
            challenge.getCustomViewData(), LinkedTreeMap.class).toString());
    values.put("visible_time",
        DateUtils.dateToISO8601(challenge.getVisibleTime()));

    return values;
  }

  @Override
  protected String getTableName() {
    return "challenge";
  }

  @Override
  protected String[] getColumns() {
    return LocalStorageConstants.challengeColumns;
  }

  @Override
  protected String getServerKeyColumnName() {
    return "challenge_id";
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);

    // Anything below 222 gets the full current schema from createTable, while 222 to 226 already
    // has the table and only swaps badge_id for visible_time. For example oldVersion 225 drops
    // badge_id and adds visible_time; 227 or later changes nothing here.
    if (oldVersion < 222) {
      createTable();
    } else if (oldVersion < 227) {
      // remove this column
      databaseManager.dropColumn("badge_id", getTableName());
      // add this column
      databaseManager.addColumn("visible_time", getTableName(),
          DataType.Date, false);
    }
  }

  /** Returns a list of all challenges in the specified state. */
  public synchronized List<Challenge> findChallenges(@NonNull ChallengeState state) {
    return findChallenges(state, null);
  }

  /** Returns a list of all challenges of the specified type. */
  public synchronized List<Challenge> findChallenges(@NonNull ChallengeType type) {
    return findChallenges(null, type);
  }
  /**
   * With an empty table, or when the query throws, the freshly created empty list is returned, any
   * exception having been passed to WFApplication.
   */
  public synchronized List<Challenge> findAllChallenges() {
    List<Challenge> challengeList = new ArrayList<>();
    Cursor cursor = null;
    try {

      cursor = databaseManager.getCursor(getTableName(), getColumns());

      if (cursor.moveToFirst()) {
        challengeList = loadList(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return challengeList;
  }

  /**
   * Updates every column except challenge_state and is_hidden, so the stored values of those two
   * are kept; a challenge not yet stored is inserted through create instead.
   */
  public synchronized void saveServerFields(@NonNull Challenge challenge) {
    saveFields(challenge, false, false);
  }

  public synchronized void saveAllFields(@NonNull Challenge challenge) {
    saveFields(challenge, true, true);
  }

  /**
   * An existing row is updated from a String map built out of getContentValues, minus the columns
   * the flags exclude; a missing row goes through create, where the flags play no part.
   */
  private void saveFields(@NonNull Challenge challenge, boolean inSaveState, boolean inSaveHidden) {
    if (hasChallenge(challenge.getChallengeId())) {
      ContentValues contentValues = getContentValues(challenge);
      Map<String, String> fieldArgsMap = new HashMap<>();

      for (String key : contentValues.keySet()) {
        fieldArgsMap.put(key, contentValues.getAsString(key));
      }

      if (!inSaveState) {
        fieldArgsMap.remove("challenge_state");
      }
      if (!inSaveHidden) {
        fieldArgsMap.remove("is_hidden");
      }
      // An empty map would be written as empty JSON over the stored attributes, so the column is
      // left out and the previous attributes stay.
      if (challenge.getCustomViewData().size() == 0) {
        fieldArgsMap.remove("custom_attributes");
      }

      updateFields(fieldArgsMap, challenge.getChallengeId());
    } else {
      create(challenge);
    }
  }

  /**
   * Not synchronized itself; only saveFields calls it, under the lock of its public callers.
   * Cursor exceptions propagate.
   */
  private boolean hasChallenge(long challengeId) {
    Cursor cursor = null;
    try {
      cursor = getCursorByServerId(challengeId);
      return (cursor.getCount() > 0);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public synchronized boolean updateState(@NonNull long challengeId,
      ChallengeState inNewChallengeState) {
    return updateFieldByServerId(challengeId, "challenge_state",
        Integer.toString(inNewChallengeState.getValue()));
  }

  public synchronized boolean updateIsHidden(@NonNull long challengeId, boolean isHidden) {
    return updateFieldByServerId(challengeId, "is_hidden",
        isHidden ? "1" : "0");
  }

  /** Returns a list of all challenges of the specified state and type. */
  public synchronized List<Challenge> findChallenges(@Nullable ChallengeState inChallengeState,
                                                     @Nullable ChallengeType inChallengeType) {
    // A null state or type removes that condition from the WHERE clause in getFilteredCursor; with
    // both null every row is returned.
    List<Challenge> challengeList = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = getFilteredCursor(inChallengeState, inChallengeType);

      if (cursor.moveToFirst()) {
        challengeList = loadList(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return challengeList;
  }

  /**
   * Returns the challenge of the given type that is in none of the given states and ends first,
   * or null if there is none.
   */
  public synchronized Challenge findActiveChallenge(ChallengeType inChallengeType,
      ChallengeState ...inChallengeState) {
    List<Challenge> challenges = new ArrayList<>();
    Cursor cursor = null;
    try {
      cursor = getActiveCursor(inChallengeType, inChallengeState);
      if (cursor.moveToFirst()) {
        challenges = loadList(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    if (challenges.size() == 0) {
      return null;
    }
    // Picks the earliest end time by linear scan; the strict before check keeps the first of equal
    // times. For end times 10, 5, 5 the second row is returned.
    Challenge oldestChallenge = challenges.get(0);
    for (int i = 1, len = challenges.size(); i < len; i++) {
      if (challenges.get(i).getEndTime().before(oldestChallenge.getEndTime())) {
        oldestChallenge = challenges.get(i);
      }
    }
    return oldestChallenge;
  }

  /**
   * Collects the ids of every EXPIRED row, deletes them with the inherited delete(long[]) and
   * returns them, never null: the array is empty when nothing matched or an exception occurred. It
   * fits deleteGoalsForChallenges in ChallengeGoalDatabaseStorage, which removes goal rows by
   * challenge_id.
   */
  @NonNull
  public synchronized long[] deleteExpiredChallenges() {
    Cursor cursor = null;
    long[] outChallengeIds;
    try {
      cursor = getFilteredCursor(ChallengeState.EXPIRED, null);
      if (cursor.moveToFirst()) {
        // The array is sized from the cursor count, and the do-while fills one slot per row,
        // starting with the row moveToFirst already selected.
        outChallengeIds = new long[cursor.getCount()];
        int index = 0;
        do {
          outChallengeIds[index] = getLongColumn(cursor, "challenge_id");
          index++;
        } while (cursor.moveToNext());
        delete(outChallengeIds);
      } else {
        outChallengeIds = new long[]{};
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
      outChallengeIds = new long[]{};
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return outChallengeIds;
  }

  /**
   * Builds a raw query from the configured columns, the given type and one != condition per
   * excluded state. With columns a, b, c, type 2 and states 3 and 4 it yields SELECT a, b, c  FROM
   * challenge WHERE challenge_type = '2' AND challenge_state != '3' AND challenge_state != '4';
   * with no states it filters by type alone.
   */
  private Cursor getActiveCursor(ChallengeType inChallengeType,
      ChallengeState... inStates) {
    StringBuilder query = new StringBuilder();
    query.append("SELECT ");

    // Every column but the last is followed by a separator and the last is appended alone, so
    // challengeColumns must hold at least one entry.
    for (int i = 0; i < LocalStorageConstants.challengeColumns.length - 1; i++) {
      query.append(LocalStorageConstants.challengeColumns[i])
          .append(", ");
    }
    query.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1])
        .append(" ");

    query.append(" FROM ").append(getTableName());
    query.append(" WHERE challenge_type")
        .append(" = '")
        .append(inChallengeType.getValue())
        .append("'");

    for (int i = 0; i < inStates.length; i++) {
      query.append(" AND challenge_state")
          .append(" != '")
          .append(inStates[i].getValue())
          .append("'");
    }
    return databaseManager.getCursor(query.toString());
  }

  private Cursor getFilteredCursor(@Nullable ChallengeState challengeState, @Nullable
      ChallengeType inChallengeType) {
    StringBuilder query = new StringBuilder();
    query.append("SELECT ");

    for (int i = 0; i < LocalStorageConstants.challengeColumns.length - 1; i++) {
      query.append(LocalStorageConstants.challengeColumns[i])
          .append(", ");
    }
    query.append(LocalStorageConstants.challengeColumns[LocalStorageConstants.challengeColumns.length - 1]);
    query.append(" ");

    query.append(" FROM ").append(getTableName());

    boolean hasChallengeState = challengeState != null;
    boolean hasChallengeType = inChallengeType != null;

    // Each non-null argument adds one equality on its enum's integer value; with both null no
    // WHERE clause is added and the whole table is selected.
    if (hasChallengeState && hasChallengeType) {
      query.append(" WHERE challenge_state")
          .append(" = '")
          .append(challengeState.getValue())
          .append("'");

      query.append(" AND challenge_type")
          .append(" = '")
          .append(inChallengeType.getValue())
          .append("'");
    } else if (hasChallengeState && !hasChallengeType) {
      query.append(" WHERE challenge_state")
          .append(" = '")
          .append(challengeState.getValue())
          .append("'");
    } else if (!hasChallengeState && hasChallengeType) {
      query.append(" WHERE challenge_type")
          .append(" = '")
          .append(inChallengeType.getValue())
          .append("'");
    }

    return databaseManager.getCursor(query.toString());
  }
}
