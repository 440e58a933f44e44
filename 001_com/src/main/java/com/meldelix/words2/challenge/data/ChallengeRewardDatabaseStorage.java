/*
 * Persists ChallengeReward objects in the challenge_reward table, one row per reward, keyed by the
 * unique_id column that holds the reward's composite identifier. getContentValues and
 * loadFromCursor are the two halves of the column mapping: enums are stored as their int codes and
 * custom view data as Gson JSON. Saving goes through saveReward, which checks exists() and then
 * either inserts via create or updates through updateReward and doUpdate. A server save leaves
 * reward_state untouched, so a state written by updateState or saveAllFields survives later server
 * saves.
 */
package com.meldelix.words2.challenge.data;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.DatabaseModelStorage;
import com.meldelix.words2.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.wwf3.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeRewardDatabaseStorage extends DatabaseModelStorage<ChallengeReward> {
  public ChallengeRewardDatabaseStorage(@NonNull DatabaseManager databaseManager, String user) {
    super(databaseManager, user);
  }

  /**
   * unique_id, the column getServerKeyColumnName names, is the only one added with the last flag
   * true. The column names must match those used in getContentValues, loadFromCursor and the query
   * strings.
   */
  public void createTable() {
    String tableName = this.getTableName();
    this.mDatabaseManager.createTable(tableName);
    this.mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.String, true);
    this.mDatabaseManager.addColumn("reward_index", tableName, DatabaseManager.DataType.Int, false);
    this.mDatabaseManager.addColumn("challenge_id", tableName, DatabaseManager.DataType.Long, false);
    this.mDatabaseManager.addColumn("challenge_goal_id", tableName, DatabaseManager.DataType.Long, false);
    this.mDatabaseManager.addColumn("reward_type", tableName, DatabaseManager.DataType.Int, false);
    this.mDatabaseManager.addColumn("unique_id_for_reward_type", tableName, DatabaseManager.DataType.String, false);
    this.mDatabaseManager.addColumn("reward_state", tableName, DatabaseManager.DataType.Int, false);
    this.mDatabaseManager.addColumn("custom_attributes", tableName, DatabaseManager.DataType.String, false);
  }

  /**
   * Rebuilds a reward from the current cursor row. Stored codes with no matching enum constant
   * come back as INVALID, and custom_attributes is parsed by Gson into a LinkedTreeMap.
   */
  protected ChallengeReward loadFromCursor(@NonNull Cursor cursor) {
    int rewardIndex = this.getInt(cursor, "reward_index");
    long challengeId = this.getLong(cursor, "challenge_id");
    long challengeGoalIndex = this.getLong(cursor, "challenge_goal_id");
    ChallengeRewardType rewardType = ChallengeRewardType.fromValue(this.getInt(cursor, "reward_type"));
    String uniqueIdForRewardType = this.getString(cursor, "unique_id_for_reward_type");
    ChallengeRewardState rewardState = ChallengeRewardState.fromValue(this.getInt(cursor, "reward_state"));
    String customAttributesString = this.getString(cursor, "custom_attributes");
    LinkedTreeMap<String, Object> customAttributes = GsonProvider.getInstance().fromJson(customAttributesString, LinkedTreeMap.class);
    return new ChallengeReward(rewardIndex, challengeId, challengeGoalIndex, rewardType, uniqueIdForRewardType, rewardState, customAttributes);
  }

  @Override
  protected ContentValues getContentValues(@NonNull ChallengeReward challengeReward) {
    ContentValues cv = new ContentValues();
    cv.put("unique_id", challengeReward.getUniqueIdentifier());
    cv.put("reward_index", challengeReward.getIndex());
    cv.put("challenge_id", challengeReward.getChallengeId());
    cv.put("challenge_goal_id", challengeReward.getChallengeGoalIndex());
    cv.put("reward_type", challengeReward.getRewardType().getValue());
    cv.put("unique_id_for_reward_type", challengeReward.getUniqueIdForRewardType());
    cv.put("reward_state", challengeReward.getRewardState().getValue());
    cv.put("custom_attributes", GsonProvider.getInstance().toJson(challengeReward.getCustomViewData(), LinkedTreeMap.class));
    return cv;
  }

  public String[] getColumns() {
    return LocalStorageConstants.challengeGoalRewardColumns;
  }

  public String getServerKeyColumnName() {
    return "unique_id";
  }

  public String getTableName() {
    return "challenge_reward";
  }

  /**
   * Runs the base upgrade first, then creates the table only when upgrading from a schema version
   * below 227; from 227 on, this class adds nothing to the upgrade.
   */
  public void upgradeTable(int oldVersion, int newVersion) {
    super.upgradeTable(oldVersion, newVersion);
    if (oldVersion < 227) {
      this.createTable();
    }
  }

  @Override
  public synchronized boolean delete(@NonNull String uniqueIdentifier) {
    return this.mDatabaseManager.remove(this.getTableName(), this.getServerKeyColumnName(), uniqueIdentifier);
  }

  @Override
  public synchronized ChallengeReward get(@NonNull String uniqueIdentifier) throws ChallengeRewardNotFoundException {
    Cursor cursor = null;
    try {
      cursor = this.getCursor(uniqueIdentifier);
      if (!cursor.moveToFirst()) {
        throw new ChallengeRewardNotFoundException(uniqueIdentifier);
      }
      return this.loadFromCursor(cursor);
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
      throw new ChallengeRewardNotFoundException(uniqueIdentifier);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Column names are written into the SQL text, and their values go into bindVars at the same
   * position, with the last slot holding the key. For {reward_index=2, reward_type=3} this gives
   * "UPDATE challenge_reward SET reward_index = ?,reward_type = ? WHERE unique_id = ? " with three
   * bind values, in the map's iteration order. An empty map runs nothing.
   */
  public void doUpdate(@NonNull Map<String, String> valuesMap, @NonNull String uniqueIdentifier) {
    if (valuesMap.size() != 0) {
      StringBuilder query = new StringBuilder();
      query.append("UPDATE ");
      query.append(this.getTableName());
      query.append(" SET ");
      boolean firstColumn = true;
      String[] bindVars = new String[valuesMap.size() + 1];
      int index = 0;

      for (Map.Entry<String, String> pair : valuesMap.entrySet()) {
        if (!firstColumn) {
          query.append(',');
        }

        query.append(pair.getKey());
        query.append(" = ?");
        bindVars[index] = pair.getValue();
        if (firstColumn) {
          firstColumn = false;
        }
        ++index;
      }

      query.append(" WHERE ").append(this.getServerKeyColumnName()).append(" = ? ");
      bindVars[bindVars.length - 1] = uniqueIdentifier;
      this.mDatabaseManager.executeSqlStatement(query.toString(), bindVars);
    }

  }

  public synchronized void saveServerFields(@NonNull ChallengeReward challengeReward) {
    this.saveReward(challengeReward, false);
  }

  public synchronized void saveAllFields(@NonNull ChallengeReward challengeReward) {
    this.saveReward(challengeReward, true);
  }

  /**
   * This is an upsert keyed by the reward's unique identifier: an existing row is updated column
   * by column, otherwise create() inserts the full row, including reward_state.
   */
  private void saveReward(@NonNull ChallengeReward challengeReward, boolean saveAllFields) {
    if (this.exists(challengeReward.getUniqueIdentifier())) {
      this.updateReward(challengeReward, saveAllFields);
    } else {
      this.create(challengeReward);
    }

  }

  private boolean exists(@NonNull String uniqueIdentifier) {
    Cursor cursor = null;
    try {
      cursor = this.getCursor(uniqueIdentifier);
      // Any row count above zero counts as present, and the cursor is closed even if getCount
      // throws.
      return cursor.getCount() > 0;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  private void updateReward(@NonNull ChallengeReward challengeReward, boolean saveAllFields) {
    Map<String, String> valuesMap = new HashMap<>();
    ContentValues contentValues = this.getContentValues(challengeReward);

    for (String contentValueKey : contentValues.keySet()) {
      valuesMap.put(contentValueKey, contentValues.getAsString(contentValueKey));
    }

    // Server saves drop reward_state so that the locally tracked state is kept.
    if (!saveAllFields) {
      valuesMap.remove("reward_state");
    }

    // An empty custom map is not written, which keeps the JSON already stored instead of replacing
    // it with an empty object.
    if (challengeReward.getCustomViewData().size() == 0) {
      valuesMap.remove("custom_attributes");
    }

    this.doUpdate(valuesMap, challengeReward.getUniqueIdentifier());
  }

  /**
   * Writes only the state column, as its int code, through updateField.
   */
  public synchronized boolean updateState(@NonNull String uniqueIdentifier, ChallengeRewardState rewardState) {
    return this.updateField(uniqueIdentifier, "reward_state", Integer.toString(rewardState.getValue()));
  }

  /**
   * Returns an empty list when nothing matches or when the query throws, and the exception is
   * reported through caughtException. Rows are loaded only after moveToFirst confirms there is at
   * least one.
   */
  public synchronized List<ChallengeReward> findChallengeRewardsForChallengeGoal(long challengeId, long challengeGoalIndex) {
    List<ChallengeReward> outputList = new ArrayList<>();
    Cursor cursor = null;

    try {
      cursor = this.mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), "challenge_id = ? AND challenge_goal_id = ? ", new String[]{Long.toString(challengeId), Long.toString(challengeGoalIndex)});
      if (cursor.moveToFirst()) {
        outputList = this.loadListFromCursor(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }

    }

    return outputList;
  }

  public synchronized List<ChallengeReward> findChallengeRewardsForChallenge(long challengeId) {
    // Goal index -1 is what the six-argument ChallengeReward constructor sets, so this finds only
    // the challenge-level rewards.
    return this.findChallengeRewardsForChallengeGoal(challengeId, -1L);
  }

  /**
   * Unlike the method above, this matches every goal index of the challenge, including -1.
   */
  public synchronized List<ChallengeReward> findAllChallengeRewardsForChallenge(long challengeId) {
    List<ChallengeReward> outputList = new ArrayList<>();
    Cursor cursor = null;

    try {
      cursor = this.mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), "challenge_id = ? ", new String[]{Long.toString(challengeId)});
      if (cursor.moveToFirst()) {
        outputList = this.loadListFromCursor(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }

    }

    return outputList;
  }

  public synchronized void deleteRewardsForChallenge(long challengeId) {
    this.mDatabaseManager.remove(this.getTableName(), "challenge_id", Long.toString(challengeId));
  }

  public synchronized void deleteRewardsForChallenges(long[] challengeIds) {
    // An empty array returns without calling removeAll; the ids are converted to strings first.
    if (challengeIds.length > 0) {
      String[] challengeIdsStrs = new String[challengeIds.length];

      for (int i = 0; i < challengeIds.length; ++i) {
        challengeIdsStrs[i] = String.valueOf(challengeIds[i]);
      }

      this.mDatabaseManager.removeAll(this.getTableName(), "challenge_id", challengeIdsStrs);
    }

  }

  /**
   * Removes rows whose challenge_id is not in the given list; unlike the other delete methods,
   * this one is not synchronized.
   */
  public void deleteRewardsForChallengesNotIn(List<Long> challengeIds) {
    this.mDatabaseManager.removeAllNotIn(this.getTableName(), "challenge_id", challengeIds, null);
  }

  @NonNull
  @Override
  public Cursor getCursor(@NonNull String uniqueIdentifier) {
    return this.mDatabaseManager.getCursor(this.getTableName(), this.getColumns(), "unique_id = ? ", new String[]{uniqueIdentifier});
  }
}
